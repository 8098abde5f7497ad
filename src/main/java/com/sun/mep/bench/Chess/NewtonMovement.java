package com.sun.mep.bench.Chess;

/**
 * Moves an actor by its velocity once per tick.
 */
class NewtonMovement implements MovementHandler {
    Game theGame;

    NewtonMovement(Game g) {
        theGame = g;
    }

    public void update(Actor a) {
        a.oldx = a.x;
        a.oldy = a.y;
        a.x += a.vx;
        a.y += a.vy;
    }
}
