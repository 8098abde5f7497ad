package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * List out all possible moves for all White pieces
 */
public class WPossMoves {
    Vector moves;
    ChessGame g;
    GameState gState;

    WPossMoves(GameState state, ChessGame g) {
        gState = state;
        this.g = g;
        moves = new Vector();
    }

// Stores a single move if the target square is empty or holds a black piece;
// returns the target square only when it was empty
    private int checkMove(int loc, int colOffset, int rowOffset) {
        int	c, typ;
        int	nextSquare;
        c = (loc & 7) + colOffset;
        nextSquare = loc + colOffset + rowOffset;
        if (((c & ~7) | (nextSquare & ~63)) == 0) {
            typ = gState.typeAtSquare[nextSquare];
            if (typ == ChessPiece.NONE) {	// empty square
                Store_Move(loc, nextSquare);
                return nextSquare;
            } else {
                if (typ > ChessPiece.WHITE_KING) {	// black piece
                    Store_Move(loc, nextSquare);
                }
            }
        }
        return -1;
    }

    /*Generates moves along a line until a capture is possible
      occurs then ends the series of checkings of moves. */
    private void checkRunOfMoves(int loc, int colOffset, int rowOffset) {
        int rowStep = rowOffset, colStep = colOffset;
        while (checkMove(loc, colStep, rowStep) != -1) {
            colStep += colOffset;
            rowStep += rowOffset;
        }
    }

    // Generates king moves in all directions, including castling
    void WKing_Moves(int loc) {
        boolean kingSideBlocked = true, queenSideBlocked = true;

        // Castling is only possible if neither the king nor the rook has moved
        if (gState.typeAtSquare[60] == ChessPiece.WHITE_KING) {
            if (g.typeAtSquare[60] == ChessPiece.WHITE_KING) {
                King kk = (King) g.actorManager.getPiece(60);
                if (gState.typeAtSquare[56] == ChessPiece.WHITE_ROOK) {
                    if (g.typeAtSquare[56] == ChessPiece.WHITE_ROOK) {
                        Rook kr = (Rook) g.actorManager.getPiece(56);
                        queenSideBlocked = kk.moved || kr.moved;
                    }
                }
                if (gState.typeAtSquare[63] == ChessPiece.WHITE_ROOK) {
                    if (g.typeAtSquare[63] == ChessPiece.WHITE_ROOK) {
                        Rook kr = (Rook) g.actorManager.getPiece(63);
                        kingSideBlocked = kk.moved || kr.moved;
                    }
                }
            }
        }

        checkMove(loc, 0, -8);
        checkMove(loc, 0, 8);
        checkMove(loc, -1, 0);
        checkMove(loc, 1, 0);
        checkMove(loc, 1, -8);
        checkMove(loc, 1, 8);
        checkMove(loc, -1, 8);
        checkMove(loc, -1, -8);

        if (!queenSideBlocked) {
            if (gState.typeAtSquare[57] == ChessPiece.NONE) {
                if (gState.typeAtSquare[58] == ChessPiece.NONE) {
                    if (gState.typeAtSquare[59] == ChessPiece.NONE) {
                        Store_Move(loc, 58);
                    }
                }
            }
        }
        if (!kingSideBlocked) {
            if (gState.typeAtSquare[62] == ChessPiece.NONE) {
                if (gState.typeAtSquare[61] == ChessPiece.NONE) {
                    Store_Move(loc, 62);
                }
            }
        }
    }

    void WPawn_Moves(int loc) {
    // Special case -- move two for first move

    // White == bottom of board
        if (loc > 47) {
            if (gState.typeAtSquare[loc - 8] == ChessPiece.NONE) {
                if (gState.typeAtSquare[loc - 16] == ChessPiece.NONE) {
                    Store_Move(loc, loc - 16);
                }
            }
        }

        // Now can move ahead
        if (gState.typeAtSquare[loc - 8] == ChessPiece.NONE) {
            Store_Move(loc, loc - 8);
        }
        int col = loc & 7;
        // Can capture right
        if (col < 7) {
            if (gState.typeAtSquare[loc - 7] != ChessPiece.NONE) {
                // It is a capture
                checkMove(loc, 1, -8);
            }
        }
        // Can capture left
        if (col > 0) {
            if (gState.typeAtSquare[loc - 9] != ChessPiece.NONE) {
                checkMove(loc, -1, -8);
            }
        }
    }

    void WKnight_Moves(int loc) {
        checkMove(loc, 1, -16);
        checkMove(loc, 2, -8);
        checkMove(loc, 2, 8);
        checkMove(loc, 1, 16);
        checkMove(loc, -1, 16);
        checkMove(loc, -2, 8);
        checkMove(loc, -2, -8);
        checkMove(loc, -1, -16);
    }

    void WRook_Moves(int loc) {
        checkRunOfMoves(loc, 0, -8);
        checkRunOfMoves(loc, 0, 8);
        checkRunOfMoves(loc, -1, 0);
        checkRunOfMoves(loc, 1, 0);
    }

    void WBishop_Moves(int loc) {
        checkRunOfMoves(loc, 1, -8);
        checkRunOfMoves(loc, 1, 8);
        checkRunOfMoves(loc, -1, 8);
        checkRunOfMoves(loc, -1, -8);
    }

    void WQueen_Moves(int loc) {
        WRook_Moves(loc);
        WBishop_Moves(loc);
    }

    void Store_Move(int start, int end) {
        moves.addElement(new Point(start,end));
    }
}
