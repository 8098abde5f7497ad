/*
 * Sets up small positions and checks the computer's move choice, mate detection, each kind's move
 * list, the capture list and applyMove on a search copy. targets sorts the squares reached from
 * one square, so expectations read as plain lists.
 */
package com.sun.mep.bench.Chess;

import static com.sun.mep.bench.Chess.GameTest.game;
import static com.sun.mep.bench.Chess.GameTest.move;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;
import org.junit.Test;

public class SearchTest {
    @Test
    public void theComputerTakesAnUndefendedQueen() {
        // The computer plays white; the rook on 56 runs up the empty column and takes the black
        // queen on 16, leaving a balance of rValue because kings add nothing.
        ChessGame g = game(5, 60, 11, 4, 3, 56, 10, 16);
        g.ply = 2;
        g.human = 'b';
        g.compMover.MakeMove();
        assertEquals(3, g.typeAtSquare[16]);
        assertTrue(g.BQs.isEmpty());
        assertEquals(3, g.actorManager.numActors());
        assertEquals(g.rValue, g.materialValue);

        // Mirror case: the computer plays black, and its rook on 0 takes the white queen on 40.
        g = game(5, 60, 11, 4, 9, 0, 4, 40);
        g.ply = 2;
        g.human = 'w';
        g.compMover.MakeMove();
        assertEquals(9, g.typeAtSquare[40]);
        assertTrue(g.WQs.isEmpty());
        assertEquals(3, g.actorManager.numActors());
        assertEquals(-g.rValue, g.materialValue);
    }

    @Test
    public void aMateEndsTheGameAndACheckDoesNot() {
        // Rook 56 to 0 checks along the back rank, and the pawns on 14 and 15 fill the king's
        // remaining flight squares, so it is mate; all actors are removed and a later MakeMove
        // changes nothing.
        ChessGame g = game(5, 62, 3, 56, 11, 7, 6, 13, 6, 14, 6, 15);
        move(g, 56, 0);
        assertTrue(g.checkMate);
        assertEquals(0, g.actorManager.numActors());
        byte[] board = g.typeAtSquare.clone();
        g.ply = 2;
        g.human = 'w';
        g.compMover.MakeMove();
        assertArrayEquals(board, g.typeAtSquare);

        // Without the pawn on 15 the king can step there, so the game goes on with all five
        // pieces.
        g = game(5, 62, 3, 56, 11, 7, 6, 13, 6, 14);
        move(g, 56, 0);
        assertFalse(g.checkMate);
        assertEquals(5, g.actorManager.numActors());
    }

    /** The squares that the moves of the piece on a square lead to. */
    static String targets(ChessGame g, int from) {
        GameState s = new GameState(g);
        s.setToBoard();
        Vector moves = s.typeAtSquare[from] < 6 ? g.compMover.getPossibleWMoves(s)
                : g.compMover.getPossibleBMoves(s);
        TreeSet to = new TreeSet();
        for (Object o : moves)
            if (((Point) o).x == from)
                to.add(((Point) o).y);
        return to.toString();
    }

    @Test
    public void knightsAndKingsDoNotWrapAroundTheEdge() {
        ChessGame g = game(5, 39, 1, 31, 11, 32, 7, 24);
        // From 39 on the right edge, 40 and 32 lie in column 0 of another row and must be
        // excluded; 31 holds the king's own knight.
        assertEquals("[30, 38, 46, 47]", targets(g, 39));
        assertEquals("[14, 21, 37, 46]", targets(g, 31));
        assertEquals("[25, 33, 40, 41]", targets(g, 32));
        assertEquals("[9, 18, 34, 41]", targets(g, 24));
    }

    @Test
    public void castlingNeedsEmptySquaresAndUnmovedKingAndRook() {
        ChessGame g = game(5, 60, 3, 56, 3, 63, 11, 4, 9, 0, 9, 7);
        // 58 and 62 are the castling squares; a knight on 57 then blocks the long side, and a
        // moved rook blocks the short side.
        assertEquals("[51, 52, 53, 58, 59, 61, 62]", targets(g, 60));
        assertEquals("[2, 3, 5, 6, 11, 12, 13]", targets(g, 4));
        new Knight(g, (byte) 1, 57);
        ((Rook) g.actorManager.getPiece(63)).moved = true;
        assertEquals("[51, 52, 53, 59, 61]", targets(g, 60));
        ((King) g.actorManager.getPiece(4)).moved = true;
        assertEquals("[3, 5, 11, 12, 13]", targets(g, 4));
    }

    @Test
    public void aPawnStepsTwoOnlyFromItsStartRank() {
        ChessGame g = game(5, 63, 11, 7, 0, 52, 0, 43, 6, 11, 6, 20);
        // The pawns on 52 and 11 stand on their start rows and also reach two squares ahead, while
        // those on 43 and 20 get one step.
        assertEquals("[36, 44]", targets(g, 52));
        assertEquals("[35]", targets(g, 43));
        assertEquals("[19, 27]", targets(g, 11));
        assertEquals("[28]", targets(g, 20));
    }

    @Test
    public void theUnstableMovesAreTheCapturesOfThePlayersSide() {
        ChessGame g = game(5, 60, 11, 4, 3, 56, 10, 16);
        GameState s = new GameState(g);
        s.setToBoard();
        g.human = 'b';
        // Player 1 is the side opposite the human: with 'b' it is white, whose rook takes the
        // queen on 16, and player -1 is black, whose queen takes the rook on 56.
        assertEquals(16, landing(g.compMover.quiesence.UnstableSearch(s, 1)));
        assertEquals(56, landing(g.compMover.quiesence.UnstableSearch(s, -1)));
        g.human = 'w';
        assertEquals(56, landing(g.compMover.quiesence.UnstableSearch(s, 1)));
    }

    /** The square of the only move. */
    static int landing(Vector moves) {
        assertEquals(1, moves.size());
        return ((Point) moves.elementAt(0)).y;
    }

    @Test
    public void applyMovePromotesAndCastlesInTheSearchPosition() {
        ChessGame g = game(5, 60, 3, 63, 0, 8, 11, 4, 9, 0, 6, 50);
        GameState s = new GameState(g);
        s.setToBoard();
        // Pawn 8 to 1 and pawn 50 to 58 promote, becoming types 4 and 10, and both kings castle,
        // the white rook landing on 61 and the black one on 3.
        int[][] moves = {{8, 1}, {60, 62}, {50, 58}, {4, 2}};
        for (int[] m : moves) {
            Move move = new Move();
            move.point = new Point(m[0], m[1]);
            g.compMover.applyMove(s, move, 1);
        }
        assertArrayEquals(new byte[] {99, 4, 11, 9, 99, 99, 99, 99}, Arrays.copyOfRange(s.typeAtSquare, 0, 8));
        assertArrayEquals(new byte[] {99, 99, 10, 99, 99, 3, 5, 99}, Arrays.copyOfRange(s.typeAtSquare, 56, 64));
    }
}
