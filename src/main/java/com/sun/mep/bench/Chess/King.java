package com.sun.mep.bench.Chess;

/**
 * The class for each King. ChessGame keeps the two kings itself.
 */
public class King extends ChessPiece {
    boolean moved = false; // no castling once set
    String castlingSide; // "q" or "k", read when the game is castling

    King(Game game, byte type, int pos) {
        super(game, type, pos);
    }

    /**
     * A move of two squares is castling: the rook of that side jumps to the square the king
     * crossed.
     */
    public void stopDrag(int newx, int newy) {
        int newCol = getColumn(newx, newy);
        cGame.typeAtSquare[position] = NONE;
        cGame.typeAtSquare[getPosition(getRow(newx, newy), newCol)] =
                pieceTypeNumber;
        if (newCol == col - 2 || newCol == col + 2) {
            boolean queenSide = newCol < col;
            castlingSide = queenSide ? "q" : "k";
            Rook rook = (Rook) cGame.actorManager.getPiece(position + (queenSide ? -4 : 3));
            cGame.typeAtSquare[rook.position] = NONE;
            rook.position = position + (queenSide ? -1 : 1);
            cGame.typeAtSquare[rook.position] = rook.pieceTypeNumber;
            rook.row = getRow(rook.position);
            rook.col = getColumn(rook.position);
            rook.moveTo(rook.col * theGame.squareSize + offset,
                    rook.row * theGame.squareSize + offset);
            rook.moved = true;
            theGame.castling = true;
        }
        moved = true;

        super.stopDrag(newx, newy);
    }
}
