package com.sun.mep.bench.Chess;

/**
 * A copy of the board's types, 0..63, that the search can change without touching the pieces.
 */
class GameState {
    ChessGame cGame;
    byte[] typeAtSquare = new byte[64];

    GameState(ChessGame g) {
        cGame = g;
    }

    void setToBoard() {
        System.arraycopy(cGame.typeAtSquare, 0, typeAtSquare, 0, 64);
    }

    void myClone(GameState s) {
        System.arraycopy(s.typeAtSquare, 0, typeAtSquare, 0, 64);
    }

    byte getPieceType(int square) {
        return typeAtSquare[square];
    }

    /**
     * Appends the board from rank 8 down, PNBRQK for white, pnbrqk for black, . for empty.
     */
    void archive(StringBuffer buf) {
        for (int i = 0; i < 64; i++) {
            byte t = typeAtSquare[i];
            buf.append(t == ChessPiece.NONE ? '.' : "PNBRQKpnbrqk".charAt(t));
            if (i % 8 == 7)
                buf.append('\n');
        }
        buf.append('\n');
    }
}
