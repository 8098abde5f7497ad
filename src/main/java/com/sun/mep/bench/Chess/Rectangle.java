/*
 * Axis-aligned box whose right and bottom edges are open.
 */
package com.sun.mep.bench.Chess;

class Rectangle {
    int x, y, width, height;

    Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * With x 0 and width 50, px 0 to 49 are inside and 50 is not.
     */
    boolean inside(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /**
     * Boxes that only touch along an edge do not count as intersecting.
     */
    boolean intersects(Rectangle r) {
        return r.x < x + width && x < r.x + r.width
                && r.y < y + height && y < r.y + r.height;
    }
}
