/*
 * Queen piece that joins its colour's list when built and shifts the material balance by qValue,
 * plus for white and minus for black, while destroyActor undoes both. A promotion destroys the
 * pawn and then builds a Queen, so a white promotion changes the balance by qValue minus pValue,
 * as GameTest checks.
 */
package com.sun.mep.bench.Chess;

/**
 * The class for each Queen. Instantiate Queens using this class.
 */
public class Queen extends ChessPiece {
    Queen(Game game, byte type, int pos) {
        super(game, type, pos);
        if (type == WHITE_QUEEN) {
            cGame.WQs.addElement(this);
            theGame.materialValue += cGame.qValue;
        } else {
            cGame.BQs.addElement(this);
            theGame.materialValue -= cGame.qValue;
        }
    }

    public void destroyActor() {
        if (pieceTypeNumber == WHITE_QUEEN) {
            cGame.WQs.removeElement(this);
            theGame.materialValue -= cGame.qValue;
        } else {
            cGame.BQs.removeElement(this);
            theGame.materialValue += cGame.qValue;
        }
        super.destroyActor();
    }

    public void stopDrag(int newx, int newy) {
        cGame.typeAtSquare[position] = NONE;
        cGame.typeAtSquare[getPosition(getRow(newx, newy),
                getColumn(newx, newy))] =
                pieceTypeNumber;

        super.stopDrag(newx, newy);
    }
}
