package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * List out all possible moves for all Black pieces
 */
public class BPossMoves {
    Vector moves;
    ChessGame g;
    GameState gState;

    BPossMoves(GameState state, ChessGame g) {
        gState = state;
        this.g = g;
        moves = new Vector();
    }

// Stores a single move if the target square is empty or holds a white piece;
// returns the target square only when it was empty
    private int checkMove(int loc, int colOffset, int rowOffset) {
        int	c, typ;
        int	nextSquare;
        // The column and target are bounds-checked with masks. A negative value or one past 7 or
        // 63 has high bits set. For example, loc 7 with colOffset 1 gives c = 8, which is rejected
        // instead of wrapping to square 8.
        c = (loc & 7) + colOffset;
        nextSquare = loc + colOffset + rowOffset;
        if (((c & ~7) | (nextSquare & ~63)) == 0) {
            typ = gState.typeAtSquare[nextSquare];
            // 99 marks an empty square and types below 6 are white. A capture is stored but ends a
            // run because -1 is returned.
            if (typ == ChessPiece.NONE) {	// empty square
                Store_Move(loc, nextSquare);
                return nextSquare;
            } else {
                if (typ < ChessPiece.BLACK_PAWN) {	// white piece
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
        // A slide continues only through empty squares, stopping after a capture or at any other
        // piece.
        while (checkMove(loc, colStep, rowStep) != -1) {
            colStep += colOffset;
            rowStep += rowOffset;
        }
    }

    // Generates king moves in all directions, including castling
    void BKing_Moves(int loc) {
        boolean kingSideBlocked = true, queenSideBlocked = true;

        // Castling is only possible if neither the king nor the rook has moved
        if (gState.typeAtSquare[4] == ChessPiece.BLACK_KING) {
            if (g.typeAtSquare[4] == ChessPiece.BLACK_KING) {
                King kk = (King) g.actorManager.getPiece(4);
                if (gState.typeAtSquare[0] == ChessPiece.BLACK_ROOK) {
                    if (g.typeAtSquare[0] == ChessPiece.BLACK_ROOK) {
                        Rook kr = (Rook) g.actorManager.getPiece(0);
                        queenSideBlocked = kk.moved || kr.moved;
                    }
                }
                if (gState.typeAtSquare[7] == ChessPiece.BLACK_ROOK) {
                    if (g.typeAtSquare[7] == ChessPiece.BLACK_ROOK) {
                        Rook kr = (Rook) g.actorManager.getPiece(7);
                        kingSideBlocked = kk.moved || kr.moved;
                    }
                }
            }
        }

        // A row offset of 8 is one rank; king steps cover all eight neighbours.
        checkMove(loc, 0, -8);
        checkMove(loc, 0, 8);
        checkMove(loc, -1, 0);
        checkMove(loc, 1, 0);
        checkMove(loc, 1, -8);
        checkMove(loc, 1, 8);
        checkMove(loc, -1, 8);
        checkMove(loc, -1, -8);

        // queenSideBlocked pairs with the rook on 0 and the king landing on 2, and needs squares
        // 1 to 3 empty.
        if (!queenSideBlocked) {
            if (gState.typeAtSquare[1] == ChessPiece.NONE) {
                if (gState.typeAtSquare[2] == ChessPiece.NONE) {
                    if (gState.typeAtSquare[3] == ChessPiece.NONE) {
                        Store_Move(loc, 2);
                    }
                }
            }
        }
        if (!kingSideBlocked) {
            if (gState.typeAtSquare[6] == ChessPiece.NONE) {
                if (gState.typeAtSquare[5] == ChessPiece.NONE) {
                    Store_Move(loc, 6);
                }
            }
        }
    }

    void BPawn_Moves(int loc) {
    // Special case -- move two for first move

    // Black == top of board
        if (loc < 16) {
            if (gState.typeAtSquare[loc + 8] == ChessPiece.NONE) {
                if (gState.typeAtSquare[loc + 16] == ChessPiece.NONE) {
                    Store_Move(loc, loc + 16);
                }
            }
        }

        // Now can move ahead
        if (gState.typeAtSquare[loc + 8] == ChessPiece.NONE) {
            Store_Move(loc, loc + 8);
        }
        int col = loc & 7;
        // Can capture left
        if (col < 7) {
            if (gState.typeAtSquare[loc + 9] != ChessPiece.NONE) {
                // It is a capture
                checkMove(loc, 1, 8);
            }
        }
        // Can capture right
        if (col > 0) {
            if (gState.typeAtSquare[loc + 7] != ChessPiece.NONE) {
                checkMove(loc, -1, 8);
            }
        }
    }

    /**
     * Offsets of 16 are two ranks; each knight jump is checked for wrap-around by checkMove.
     */
    void BKnight_Moves(int loc) {
        checkMove(loc, 1, -16);
        checkMove(loc, 2, -8);
        checkMove(loc, 2, 8);
        checkMove(loc, 1, 16);
        checkMove(loc, -1, 16);
        checkMove(loc, -2, 8);
        checkMove(loc, -2, -8);
        checkMove(loc, -1, -16);
    }

    void BRook_Moves(int loc) {
        checkRunOfMoves(loc, 0, -8);
        checkRunOfMoves(loc, 0, 8);
        checkRunOfMoves(loc, -1, 0);
        checkRunOfMoves(loc, 1, 0);
    }

    void BBishop_Moves(int loc) {
        checkRunOfMoves(loc, 1, -8);
        checkRunOfMoves(loc, 1, 8);
        checkRunOfMoves(loc, -1, 8);
        checkRunOfMoves(loc, -1, -8);
    }

    void BQueen_Moves(int loc) {
        BRook_Moves(loc);
        BBishop_Moves(loc);
    }

    /**
     * x is the origin square and y the destination; Check4Mate reads y.
     */
    void Store_Move(int start, int end) {
        moves.addElement(new Point(start,end));
    }
}
