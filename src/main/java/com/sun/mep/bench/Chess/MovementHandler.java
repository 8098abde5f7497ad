/*
 * Moves one actor a step; NewtonMovement adds the actor's velocity to its position.
 */
package com.sun.mep.bench.Chess;

interface MovementHandler {
    void update(Actor a);
}
