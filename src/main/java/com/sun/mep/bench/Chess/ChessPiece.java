package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * Codes 0 to 5 are white and 6 to 11 black. canDrag and getColour rely on that split.
 */
public class ChessPiece extends Actor //the piece is an icon on the board
{

    public static final byte WHITE_PAWN = 0;
    public static final byte WHITE_KNIGHT = 1;
    public static final byte WHITE_BISHOP = 2;
    public static final byte WHITE_ROOK = 3;
    public static final byte WHITE_QUEEN = 4;
    public static final byte WHITE_KING = 5;

    public static final byte BLACK_PAWN = 6;
    public static final byte BLACK_KNIGHT = 7;
    public static final byte BLACK_BISHOP = 8;
    public static final byte BLACK_ROOK = 9;
    public static final byte BLACK_QUEEN = 10;
    public static final byte BLACK_KING = 11;

    public static final byte NONE = 99;


    int row, col, previousRow, previousCol; //positions of square in double form (not wrapped into a 1D array)
    byte pieceTypeNumber; //the actual piece (B-king, etc, etc.)  - one of the above constants up there =]
    /**
     * position = row * 8 + col, so row 2, col 3 is square 19. Row 0 is rank 8.
     */
    int position, oldPosition; //the position of the actual square in a 1D horizontal array: [0..63] (left to right, top to bottom)

    /**
     * This is integer arithmetic: a board size of 350 gives 6 pixels and 700 gives 12.
     */
    int offset = ((theGame.boardSize * 6) / 350); //scaled to the board size

    ChessGame cGame;

    ChessPiece(Game g, byte piece, int pos)
    {
        super(g);
        cGame = (ChessGame)g; //so we have easy access to methods...

        pieceTypeNumber = piece;
        position = pos;
        cGame.typeAtSquare[position] = piece; //store type value in the board array

        vx = 0; //xVelocity
        vy = 0; //yVelocity

        col = getColumn(position); //convert 1D position to 2D
        row = getRow(position);
        previousRow = row; //set previous values to current, 'cause we haven't moved any...
        previousCol = col;
        oldPosition = position;

        // Screen position is the square's corner plus offset. getColumn(int, int) and getRow(int,
        // int) subtract the same offset to map back.
        x = col * theGame.squareSize + offset; //determine the x,y positions from the dimensions of the board
        y = row * theGame.squareSize + offset;
    }

    public boolean canDrag()
    {
        //the pieces values are the constants defined above, so we just have to check for equality of color
        if ((getPieceType() < BLACK_PAWN) && theGame.whiteToMove && (theGame.human == 'w')) //human is white, white to move
            return true;
        if ((getPieceType() > WHITE_KING) && !theGame.whiteToMove && (theGame.human == 'b'))	//human is black, black to move
            return true;
        cGame.debugTextManager.set("\nIt's not your turn!\n");
        return false;
    }

    /**
     * The old square must be saved before the new one is computed, because EndMove writes the move
     * from previousRow/previousCol to row/col.
     */
    public void stopDrag(int x, int y)
    {
        previousRow = row;
        previousCol = col; //store the current location before we call super.stopDrag
        oldPosition = position;
        // Screen coordinates map to a square by integer division, so any drop point inside a
        // square lands on it.
        col = getColumn(x, y);
        row = getRow(x, y); //store the new position of the piece/board pos...
        position = getPosition(row, col);
        super.stopDrag();

        EndMove(this); //whenever a piece is released, we consider it a move...
        // This is cleared only after EndMove, which reads it to choose the capture notation.
        theGame.justCaptured = false;
    }

    public void hit(Actor hitter, Actor target) //hitter and target properly set when hit is called...
    {
        // This is set before the target is removed so the following EndMove records the move with
        // " x ".
        theGame.justCaptured = true;
        target.destroyActor();
    }


    public void destroyActor() //clear the square the piece stood on
    {
        cGame.typeAtSquare[position] = NONE; //store type value in the board array
        super.destroyActor();
    }

    /**
     * Logs the move and tests whether the mover gave check or mate. It then hands the turn to the
     * other side.
     */
    void EndMove(ChessPiece piece) //the piece argument is the piece that moved
    {
        String tempMove = this.getPieceType(piece.getPieceType()) + ": ";
        GameState tempState = new GameState(cGame);

        if (theGame.castling)
        {
            // Assumes the moving piece is a King whenever castling is set. "q" means queenside.
            if (((King)piece).castlingSide.equals("q"))
                tempMove += "o-o-o\n";
            else
                tempMove += "o-o\n";
            theGame.castling = false;
        } else if (theGame.justCaptured)
            tempMove += piece.getColLetter(piece.previousCol) + "" + (8 - piece.previousRow) + " x " + piece.getColLetter(piece.col) + "" + (8 - piece.row);
        else
            tempMove += piece.getColLetter(piece.previousCol) + "" + (8 - piece.previousRow) + "  " + piece.getColLetter(piece.col) + "" + (8 - piece.row);

        cGame.moveListManager.set(tempMove);

        tempState.setToBoard();
        tempState.archive(cGame.buf);

        //check4mate, and since we move after, everything prepared for other's move...
        boolean checkmate = true;
        Check4Mate chk4mate = new Check4Mate(tempState, cGame);
        Move move = new Move();
        if (piece.getColour() == 'w')
        {
            int side = 1; //set the side to check for check

            if (chk4mate.check4check(side))
            {
                //if no move gets black out of check, it's checkmate
                Vector p_moves = cGame.compMover.getPossibleBMoves(tempState);
                int numMoves = p_moves.size();

                // The loop stops at the first reply that leaves the side out of check. It is mate
                // only if no reply does.
                for (int i = 0; i < numMoves && checkmate; i++)
                {
                    // applyMove changes the state it is given, so the state must be restored from
                    // the board before every trial.
                    tempState.setToBoard(); //reset to the board before each trial move
                    Point thePt = (Point)p_moves.elementAt(i);
                    move.point = thePt;
                    GameState tmpSt = cGame.compMover.applyMove(tempState, move, side);
                    checkmate = (new Check4Mate(tmpSt, cGame)).check4check(side);
                    if (!checkmate) //a move that escapes check means no mate
                        cGame.debugTextManager.set("\nHint:\n" + thePt + "\n" + i + "th move\n");
                }
                if (checkmate)
                {
                    cGame.debugTextManager.set("CheckMate!\n\n\n");
                    cGame.endGame(piece.getColour()); //pass in the colour that gave mate
                } else
                    cGame.debugTextManager.set("check!\n");
            }
        } //w
        else if (piece.getColour() == 'b')
        {
            int side = -1; //set the side to check for check

            if (chk4mate.check4check(side))
            {
                //if no move gets white out of check, it's checkmate
                Vector p_moves = cGame.compMover.getPossibleWMoves(tempState);
                int numMoves = p_moves.size();
                for (int i = 0; i < numMoves && checkmate; i++)
                {
                    tempState.setToBoard(); //reset to the board before each trial move
                    Point thePt = (Point)p_moves.elementAt(i);
                    move.point = thePt;
                    GameState tmpSt = cGame.compMover.applyMove(tempState, move, side);
                    checkmate = (new Check4Mate(tmpSt, cGame).check4check(side));
                    if (!checkmate)
                        cGame.debugTextManager.set("\nHint:\n" + thePt + "\n" + i + "th move\n");
                }
                if (checkmate)
                {
                    cGame.debugTextManager.set("CheckMate!\n\n\n");
                    cGame.endGame(piece.getColour());
                }
                else
                    cGame.debugTextManager.set("check!\n");
            }
        } //b
        else
        {
            cGame.debugTextManager.set("error in cp.endMove.check4mate\n"); //must be a new colour?!
        }

        // The turn flips after every released drag, so canDrag then accepts only the other colour.
        cGame.whiteToMove = !theGame.whiteToMove; //switch turn (so we don't violate drag)

        cGame.debugTextManager.set("Material balance is " + theGame.materialValue + "\n\n");
        justMoved = false;
        theGame.readyForMove = true;
    }

    int getPosition(int a, int b)
    {
        return ((a * 8) + b);
    }	//a=row,b=col ( [0..63])

    int getColumn(int pos)
    {
        return (pos % 8);
    }

    int getRow(int pos)
    {
        return (pos / 8);
    }

    int getColumn(int a, int b)
    {
        return ((a - offset)/theGame.squareSize);
    } //from screen coordinates

    int getRow(int a, int b)
    {
        return ((b - offset)/theGame.squareSize);
    }

    int getPieceType()
    {
        return pieceTypeNumber;
    }

    char getColLetter(int pos)
    {
        // Adds the code of 'a' (97), so column 0 gives 'a' and 7 gives 'h'.
        return ((char)((pos) + 97));
    } //int to char

    char getColLetter()
    {
        return (getColLetter(this.col));
    }

    char getColour()
    {
        // Any value of 6 or more counts as black, including NONE.
        if (pieceTypeNumber < BLACK_PAWN)
            return 'w';
        else return 'b';
    }

    /**
     * Returns the text label for a type code. Unknown codes give an error string rather than an
     * exception.
     */
    static String getPieceType(int piece)
    {
        if (piece == WHITE_PAWN) return "W-Pawn";
        if (piece == WHITE_KNIGHT) return "W-Knight";
        if (piece == WHITE_BISHOP) return "W-Bishop";
        if (piece == WHITE_ROOK) return "W-Rook";
        if (piece == WHITE_QUEEN) return "W-Queen";
        if (piece == WHITE_KING) return "W-King";
        if (piece == BLACK_PAWN) return "B-Pawn";
        if (piece == BLACK_KNIGHT) return "B-Knight";
        if (piece == BLACK_BISHOP) return "B-Bishop";
        if (piece == BLACK_ROOK) return "B-Rook";
        if (piece == BLACK_QUEEN) return "B-Queen";
        if (piece == BLACK_KING) return "B-King";
        return "Error - no such piece!";
    }
}//class
