/*
 * Rook piece that joins its colour's list when built and moves the material balance by rValue,
 * plus for white and minus for black; destroyActor undoes both. stopDrag moves its type on the
 * shared board like the other pieces.
 */
package com.sun.mep.bench.Chess;

/**
 * The class for each Rook. Instantiate Rooks using this class.
 */
public class Rook extends ChessPiece {
    boolean moved = false; // no castling with this rook once set

    Rook(Game game, byte type, int pos) {
        super(game, type, pos);
        if (type == WHITE_ROOK) {
            cGame.WRs.addElement(this);
            theGame.materialValue += cGame.rValue;
        } else {
            cGame.BRs.addElement(this);
            theGame.materialValue -= cGame.rValue;
        }
    }

    public void destroyActor() {
        if (pieceTypeNumber == WHITE_ROOK) {
            cGame.WRs.removeElement(this);
            theGame.materialValue -= cGame.rValue;
        } else {
            cGame.BRs.removeElement(this);
            theGame.materialValue += cGame.rValue;
        }
        super.destroyActor();
    }

    public void stopDrag(int newx, int newy) {
        cGame.typeAtSquare[position] = NONE;
        cGame.typeAtSquare[getPosition(getRow(newx, newy),
                getColumn(newx, newy))] =
                pieceTypeNumber;
        // Set on every drop; King.stopDrag sets it itself for the rook it moves while castling,
        // because that rook is never dragged.
        moved = true;

        super.stopDrag(newx, newy);
    }
}
