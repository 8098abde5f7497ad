package com.sun.mep.bench.Chess;

/**
 * The class for each Knight. Instantiate Knights using this class.
 */
public class Knight extends ChessPiece {
    Knight(Game game, byte type, int pos) {
        super(game, type, pos);
        if (type == 1) {
            cGame.WKs.addElement(this);
            theGame.materialValue += cGame.kValue;
        } else {
            cGame.BKs.addElement(this);
            theGame.materialValue -= cGame.kValue;
        }
    }

    public void destroyActor() {
        if (pieceTypeNumber == 1) {
            cGame.WKs.removeElement(this);
            theGame.materialValue -= cGame.kValue;
        } else {
            cGame.BKs.removeElement(this);
            theGame.materialValue += cGame.kValue;
        }
        super.destroyActor();
    }

    public void stopDrag(int newx, int newy) {
        cGame.typeAtSquare[position] = 99;
        cGame.typeAtSquare[getPosition(getRow(newx, newy),
                getColumn(newx, newy))] =
                pieceTypeNumber;

        super.stopDrag(newx, newy);
    }
}
