package com.sun.mep.bench.Chess;

/**
 * The class for each Pawn. Instantiate Pawns using this class.
 */
public class Pawn extends ChessPiece {
    Pawn(Game game, byte type, int pos) {
        super(game, type, pos);
        if (type == WHITE_PAWN) {
            cGame.WPs.addElement(this);
            theGame.materialValue += cGame.pValue;
        } else {
            cGame.BPs.addElement(this);
            theGame.materialValue -= cGame.pValue;
        }
    }

    public void destroyActor() {
        if (pieceTypeNumber == WHITE_PAWN) {
            cGame.WPs.removeElement(this);
            theGame.materialValue -= cGame.pValue;
        } else {
            cGame.BPs.removeElement(this);
            theGame.materialValue += cGame.pValue;
        }
        super.destroyActor();
    }

    public void stopDrag(int newx, int newy) {
        int square = getPosition(getRow(newx, newy), getColumn(newx, newy));
        cGame.typeAtSquare[position] = NONE;
        cGame.typeAtSquare[square] = pieceTypeNumber;
        // On the far rank the pawn gives way to a queen of its colour before the move is logged.
        if (square < 8 || square > 55) {
            destroyActor();
            cGame.addQueen((byte) (pieceTypeNumber + 4), square);
        }

        super.stopDrag(newx, newy);
    }
}
