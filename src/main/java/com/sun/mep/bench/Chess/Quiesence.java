package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * Finds the unstable moves of a position, the captures, which the search follows past its depth.
 */
class Quiesence {
    CompMover compMover;

    Quiesence(CompMover cm) {
        compMover = cm;
    }

    /**
     * player 1 moves white when the human plays black, as in AlphaBeta.
     */
    Vector UnstableSearch(GameState GS, int player) {
        char human = compMover.cGame.human;
        Vector moves;
        if ((player == 1 && human == 'b') ||
            (player == -1 && human == 'w'))
            moves = compMover.getPossibleWMoves(GS);
        else
            moves = compMover.getPossibleBMoves(GS);
        Vector captures = new Vector();
        for (int i = 0; i < moves.size(); i++) {
            Point p = (Point) moves.elementAt(i);
            if (GS.typeAtSquare[p.y] != ChessPiece.NONE)
                captures.addElement(p);
        }
        return captures;
    }
}
