package com.sun.mep.bench.Chess;

/**
 * An actor that leaves the region comes back in on the opposite side.
 */
class WrapRectBoundary implements BoundaryHandler {
    Game theGame;
    int x, y, w, h;

    WrapRectBoundary(Game g, int x, int y, int w, int h) {
        theGame = g;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public boolean check(Actor a) {
        int oldx = a.x, oldy = a.y;
        if (a.x < x)
            a.x += w;
        else if (a.x >= x + w)
            a.x -= w;
        if (a.y < y)
            a.y += h;
        else if (a.y >= y + h)
            a.y -= h;
        return a.x != oldx || a.y != oldy;
    }
}
