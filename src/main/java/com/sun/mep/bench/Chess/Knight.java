/*
 * Knight piece that joins its colour's list in the game when built and moves the material balance
 * by kValue, up for white and down for black; destroyActor reverses both before the base teardown.
 * stopDrag clears the knight's old square on the shared board and writes its type on the dropped
 * square before the base stopDrag runs.
 */
package com.sun.mep.bench.Chess;

/**
 * The class for each Knight. Instantiate Knights using this class.
 */
public class Knight extends ChessPiece {
    Knight(Game game, byte type, int pos) {
        super(game, type, pos);
        if (type == WHITE_KNIGHT) {
            cGame.WKs.addElement(this);
            theGame.materialValue += cGame.kValue;
        } else {
            cGame.BKs.addElement(this);
            theGame.materialValue -= cGame.kValue;
        }
    }

    public void destroyActor() {
        if (pieceTypeNumber == WHITE_KNIGHT) {
            cGame.WKs.removeElement(this);
            theGame.materialValue -= cGame.kValue;
        } else {
            cGame.BKs.removeElement(this);
            theGame.materialValue += cGame.kValue;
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
