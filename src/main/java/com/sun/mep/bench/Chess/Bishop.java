/*
 * Bishop piece that keeps its colour's bishop list and the game's material balance in step with
 * its life. Construction adds it to the list and moves materialValue by bValue, up for White and
 * down for Black; destroyActor reverses both. Ending a drag writes the move into the board array
 * before ChessPiece handles it.
 */
package com.sun.mep.bench.Chess;

/**
 * The class for each Bishop. Instantiate Bishops using this class.
 */
public class Bishop extends ChessPiece {
    Bishop(Game game, byte type, int pos) {
        super(game, type, pos);
        if (type == WHITE_BISHOP) {
            cGame.WBs.addElement(this);
            theGame.materialValue += cGame.bValue;
        } else {
            cGame.BBs.addElement(this);
            theGame.materialValue -= cGame.bValue;
        }
    }

    public void destroyActor() {
        if (pieceTypeNumber == WHITE_BISHOP) {
            cGame.WBs.removeElement(this);
            theGame.materialValue -= cGame.bValue;
        } else {
            cGame.BBs.removeElement(this);
            theGame.materialValue += cGame.bValue;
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
