/*
 * Sets up and runs a computer-versus-computer chess game on a 64-square array indexed
 * row*8+column. Black starts on squares 0-15 and White on 48-63. startGame builds the mover,
 * places the pieces through initialise and archives the starting position into buf. autoplay then
 * makes one White move and one Black move, and endGame clears every actor.
 */
package com.sun.mep.bench.Chess;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Initialises and runs the chess game.
 */
class ChessGame extends Game implements cgm {

    static int depths[]= { 2, 3, 2, 2, 2, 2 }, num_games=3, num_moves=10;
    CompMover compMover;
    King WKing, BKing;
    Vector WPs, BPs, WRs, BRs, WKs, BKs,
          WBs, BBs, WQs, BQs;
    byte[] typeAtSquare = new byte[64];
    int pValue = 100;
    int bValue = 330;
    int kValue = 300;
    int rValue = 500;
    int qValue = 900;
    /**
     * Half of Integer.MAX_VALUE, so two such values added together stay within int range.
     */
    int kingValue = Integer.MAX_VALUE/2;
    int moveNumber = 0;
    boolean checkMate;
    StringBuffer buf;

    static final boolean DEBUG=false;
    static final boolean BOARDS=false;


    ChessGame(PrintStream out, PrintStream ref) {
        super(out, ref);
        init();
        buf = new StringBuffer();
    }

    public void startGame() {
        super.startGame();

        compMover = new CompMover(this);

        // Initialise variables
        materialValue = 0;
        // materialValue is zeroed first because piece constructors shift it. For example, Bishop
        // adds bValue for White and subtracts it for Black, so matching sides cancel out.
        initialise();
        whiteToMove = true; // white makes first move
        checkMate = false;

        //used in tracking
        moveListManager.reset();
        moveNumber = 0;

        arrayListManager.reset();

        debugTextManager.reset();
        GameState GS = new GameState(this);
        // The fresh board is archived into buf, which ChessBenchmark later prints to its reference
        // stream.
        GS.setToBoard();
        GS.archive(buf);

    }

    /**
     * Autoplay the chess game, the computer versus the computer:
     * one move for each side at the given search depth.
     */
    public void autoplay(int ply) {
        this.ply = ply;
        // AlphaBeta reads human to choose the side: with 'b' it generates and maximises over
        // White's moves, so White moves first. Setting 'w' then gives Black the move.
        human = 'b';
        compMover.MakeMove();
        human = 'w';
        compMover.MakeMove();
    }

    public void endGame(char p) {
        checkMate = true;
        // Also empties the pending add and remove queues.
        actorManager.removeAllActors();
        gameOver();
    }

    /**
     * Sets up the initial board and creates the pieces.
     */
    public void initialise() {
        int i;
        for (i = 0; i < 64; i++)
            typeAtSquare[i] = ChessPiece.NONE; // empty square

        int type = ChessPiece.WHITE_PAWN;
        WPs = new Vector();
        for (int col = 0; col < 8; col++)
            new Pawn(this, (byte) type, 48+col);

        type = ChessPiece.WHITE_KNIGHT;
        WKs = new Vector();
        new Knight(this, (byte) type, 57);
        new Knight(this, (byte) type, 62);

        type = ChessPiece.WHITE_BISHOP;
        // Each list is created just before its pieces, because the Bishop constructor adds itself
        // to WBs or BBs.
        WBs = new Vector();
        new Bishop(this, (byte) type, 58);
        new Bishop(this, (byte) type, 61);

        type = ChessPiece.WHITE_ROOK;
        WRs = new Vector();
        new Rook(this, (byte) type, 56);
        new Rook(this, (byte) type, 63);

        type = ChessPiece.WHITE_QUEEN;
        WQs = new Vector();
        new Queen(this, (byte) type, 59);

        type = ChessPiece.WHITE_KING;
        WKing = new King(this, (byte) type, 60);


        type = ChessPiece.BLACK_PAWN;
        BPs = new Vector();
        for (int col = 0; col < 8; col++)
            new Pawn(this, (byte) type, 8+col);

        type = ChessPiece.BLACK_KNIGHT;
        BKs = new Vector();
        new Knight(this, (byte) type, 1);
        new Knight(this, (byte) type, 6);


        type = ChessPiece.BLACK_BISHOP;
        BBs = new Vector();
        new Bishop(this, (byte) type, 2);
        new Bishop(this, (byte) type, 5);

        type = ChessPiece.BLACK_ROOK;
        BRs = new Vector();
        new Rook(this, (byte) type, 0);
        new Rook(this, (byte) type, 7);

        type = ChessPiece.BLACK_QUEEN;
        BQs = new Vector();
        new Queen(this, (byte) type, 3);

        type = ChessPiece.BLACK_KING;
        BKing = new King(this, (byte) type, 4);
    }

    public void addQueen(byte t, int square) {
        new Queen(this, t, square);
    }
}
