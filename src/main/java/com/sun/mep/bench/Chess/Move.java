/*
 * Pairs a move's from and to squares with a score that setValue stores.
 */
package com.sun.mep.bench.Chess;

class Move {
    Point point;
    int value;

    Move() {
    }

    void setValue(int v) {
        value = v;
    }
}
