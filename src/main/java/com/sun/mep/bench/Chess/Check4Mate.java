package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * Checking whether any side is in check.
 */
public class Check4Mate {
    ChessGame cGame;
    GameState gState;

    public Check4Mate(GameState state, ChessGame cGame) {
        gState = state;
        this.cGame = cGame;
    }

    /**
     * Checks whether any possible move of the given side (1 = White)
     * lands on the opposing king.
     */
    public boolean check4check(int side) {
        int kingType;
        Vector  moves;

        // side 1 generates white moves and looks for the black king type 11; otherwise white moves
        // are replaced by black ones and the target is type 5.
        if (side == 1) { // 1 <--> White
            kingType = ChessPiece.BLACK_KING;
            moves = cGame.compMover.getPossibleWMoves(gState);
        } else {
            kingType = ChessPiece.WHITE_KING;
            moves = cGame.compMover.getPossibleBMoves(gState);
        }
        int nummoves = moves.size(), i;
        Point square;
        // Order does not matter; any destination on the king square means check.
        for ( i = --nummoves; i >= 0; i--) {
            square = (Point)moves.elementAt(i);
            if (gState.typeAtSquare[square.y] == kingType)
                return true; //in Check!
        }
        return false;
    }
}
