/*
 * Collects the text of each move in order, oldest first; reset, which the constructor also runs,
 * empties the list.
 */
package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * tracking the text of each move made
 */
class MoveListManager {
    Game theGame;
    Vector moves = new Vector();

    MoveListManager(Game aGame) {
        theGame = aGame;
        reset();
    }

    public void set(String move) {
        moves.addElement(move);
    }

    public void reset() {
        moves.removeAllElements();
    }
}
