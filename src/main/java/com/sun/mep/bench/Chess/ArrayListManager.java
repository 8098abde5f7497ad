package com.sun.mep.bench.Chess;

/**
 * tracking the GameState as String arrays of characters
 */
class ArrayListManager {
    Game theGame;
    StringBuffer buffer;
    //intentionally declared as String
    //so that calling toString on a StringBuffer
    //is only done if we are really going to use it
    //if not we just assign it to this String variable
    String array;
    int size = 64;
    boolean clear = false;

    ArrayListManager(Game aGame) {
        theGame = aGame;
        reset();
    }

    //starts a new snapshot headed by the piece type

    public void set(int[][] theGameState, ChessPiece cp) {
        // Each call discards the previous buffer and starts a new one headed by the piece type
        // name.
        buffer = new StringBuffer(ChessPiece.getPieceType(cp.pieceTypeNumber) + ":\n");
    }

    public void set(String a) {
        array = a;
    }

    public void reset() {
        // Only sets the flag; buffer and array keep their contents.
        clear = true;
    }
}
