package com.sun.mep.bench.Chess;

/**
 * A move from square x to square y, both 0..63.
 */
class Point {
    int x, y;

    Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
