package com.sun.mep.bench.Chess;

/**
 * Material balance of a position: white counts positive and black negative.
 */
class Evaluator {
    ChessGame cGame;
    int[] values;

    Evaluator(ChessGame g) {
        cGame = g;
        // Indexed by the white type codes 0 to 5; black type t uses values[t - 6].
        values = new int[] {g.pValue, g.kValue, g.bValue, g.rValue, g.qValue, g.kingValue};
    }

    int GetValue(GameState GS) {
        int value = 0;
        for (int i = 0; i < 64; i++) {
            byte t = GS.typeAtSquare[i];
            if (t < ChessPiece.BLACK_PAWN)
                value += values[t];
            else if (t < 12)
                value -= values[t - ChessPiece.BLACK_PAWN];
        }
        return value;
    }
}
