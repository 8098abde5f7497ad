/*
 * Finds the first actor in the manager's list whose bounding box overlaps the moved piece and
 * whose colour differs. It calls that actor's hit with the moved piece and itself, then stops. Any
 * exception while fetching or testing an actor is written to the debug text, and the scan moves
 * on.
 */
package com.sun.mep.bench.Chess;

/**
 * Collision detection between a moved piece and the pieces on the board.
 */
public class ChessBBCollisionDetector {
    Game theGame;
    ActorManager actorManager;
    Actor a1;

    ChessBBCollisionDetector(Game g, ActorManager m) {
        this.theGame = g;
        this.actorManager = m;
    }

    public void detectCollisions(Actor a) {
        int n = actorManager.numActors();
        boolean stop = false;

        int i = 0;
        while (i < n && !stop) {
            try {
                // If this throws, a1 keeps the previous actor's value.
                a1 = actorManager.actor(i);
            } catch (Exception e) {
                theGame.debugTextManager.set(e.toString() +
                    "\nin coll det loop(" + i + "\n");
            }
            //only pieces of the other colour count
            try {
                if (a1.getBoundingBox().intersects(a.getBoundingBox())) {
                        if (((ChessPiece)a1).getColour() !=
                            ((ChessPiece)a).getColour()) {
                            stop = true;
                            a1.hit(a, a1);
                        }
                }
            } catch (Exception e) {
                theGame.debugTextManager.set(e.toString() + "\n in hit\n");
            }
            i++;
        }

    }
}
