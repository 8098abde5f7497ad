/*
 * Builds real games, either the opening position or a board emptied and refilled with chosen
 * pieces, and checks the clock thread, actor caching, dragging, castling and promotion. move
 * places a piece on the target and then ends a drag there, so each test runs the pieces' own
 * stopDrag logic.
 */
package com.sun.mep.bench.Chess;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class GameTest {
    static ChessGame started() {
        PrintStream quiet = new PrintStream(new ByteArrayOutputStream());
        ChessGame g = new ChessGame(quiet, quiet);
        g.startGame();
        return g;
    }

    /** A started game whose board holds only the given pieces: type, square, type, square... */
    static ChessGame game(int... typesAndSquares) {
        ChessGame g = started();
        // Destroying actor 0 until none remain empties the board; the loop ends only because
        // destroyActor removes the piece from the actor manager.
        while (g.actorManager.numActors() > 0)
            ((ChessPiece) g.actorManager.actor(0)).destroyActor();
        for (int i = 0; i < typesAndSquares.length; i += 2) {
            byte type = (byte) typesAndSquares[i];
            int square = typesAndSquares[i + 1];
            // Types 0 to 5 and 6 to 11 hold the same kinds in the same order, so type % 6 picks
            // the class: 9 gives 3, a rook, and 11 gives 5, a king.
            switch (type % 6) {
                case 0: new Pawn(g, type, square); break;
                case 1: new Knight(g, type, square); break;
                case 2: new Bishop(g, type, square); break;
                case 3: new Rook(g, type, square); break;
                case 4: new Queen(g, type, square); break;
                default: new King(g, type, square);
            }
        }
        return g;
    }

    /** Moves a piece as CompMover.MakeMove does. */
    static void move(ChessGame g, int from, int to) {
        ChessPiece p = g.actorManager.getPiece(from);
        // Square 62 gives column 6 and row 7, so x = 300 + offset and y = 350 + offset.
        int x = (to % 8) * g.squareSize + p.offset, y = (to / 8) * g.squareSize + p.offset;
        p.moveTo(x, y);
        p.stopDrag(x, y);
    }

    @Test
    public void theClockTicksEveryActorUntilTheGameEnds() throws Exception {
        ChessGame g = started();
        ChessPiece rook = g.actorManager.getPiece(56);
        rook.vx = -10;
        long end = System.currentTimeMillis() + 5000;
        // The rook starts near the left edge and moves left by 10 each tick; the loop ends once it
        // is seen to the right of its start, which happens when it wraps back in from the right,
        // or after five seconds.
        while (rook.x <= 6 && System.currentTimeMillis() < end)
            Thread.sleep(5);
        assertTrue("left at x 0, back in at 400", rook.x > 300);

        // With caching, what changes between two ticks shows only after the second.
        ActorManager m = g.actorManager;
        m.setUseCaching(true);
        int n = m.numActors();
        int[] seen = new int[4], step = {0};
        ChessPiece[] knight = new ChessPiece[1];
        CountDownLatch done = new CountDownLatch(1);
        // The watcher runs on the clock thread; the new knight is not yet counted on its own tick,
        // is still counted on the next even after it is destroyed, and is gone on the one after,
        // giving n, n+1, n+1, n.
        g.clock.addClockWatcher(c -> {
            if (step[0] == 0) {
                knight[0] = new Knight(g, (byte) 1, 40);
                seen[0] = m.numActors();
            } else if (step[0] == 1) {
                seen[1] = m.numActors();
                knight[0].destroyActor();
                seen[2] = m.numActors();
            } else if (step[0] == 2) {
                seen[3] = m.numActors();
                done.countDown();
            }
            step[0]++;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new int[] {n, n + 1, n + 1, n}, seen);

        // The ticker thread is captured before endGame and then joined, which shows that ending
        // the game stops it.
        Thread ticker = g.clock.ticker;
        g.endGame('w');
        ticker.join(1000);
        assertFalse(ticker.isAlive());
    }

    @Test
    public void aClockStoppedAndStartedAgainTicksOnOneThread() throws Exception {
        Set<Thread> tickers = Collections.synchronizedSet(new HashSet<>());
        Clock clock = new Clock(c -> tickers.add(Thread.currentThread()), 50);
        clock.start();
        Thread.sleep(20);
        // Stopping and restarting within one period must not leave a second thread ticking; after
        // a settling pause the set gathers every thread that still ticks.
        clock.stop();
        clock.start();
        Thread.sleep(100);
        tickers.clear();
        Thread.sleep(300);
        clock.stop();
        assertEquals(1, tickers.size());
    }

    @Test
    public void aDraggedPieceTakesTheSquareAndPassesTheTurn() {
        ChessGame g = started();
        ChessPiece knight = g.actorManager.getPiece(62);
        g.human = 'b';
        assertFalse(knight.canDrag());
        assertFalse(g.actorManager.getPiece(6).canDrag());
        g.human = 'w';
        assertTrue(knight.canDrag());
        knight.startDrag();
        // 270 / 50 = 5 for both column and row, so the drop lands on square 45, f3.
        knight.dragMoveTo(270, 270);
        knight.stopDrag(270, 270);
        assertEquals(1, g.typeAtSquare[45]);
        assertEquals(99, g.typeAtSquare[62]);
        assertEquals("W-Knight: g1  f3", g.moveListManager.moves.lastElement());
        assertFalse(g.whiteToMove);
    }

    @Test
    public void theKingCastlesWithTheRookOfItsSide() {
        // White king 60 with rooks on 56 and 63, black king 4 with rooks on 0 and 7; white castles
        // short to 62 and black castles long to 2.
        ChessGame g = game(5, 60, 3, 56, 3, 63, 11, 4, 9, 0, 9, 7);
        ChessPiece whiteKing = g.actorManager.getPiece(60), blackRook = g.actorManager.getPiece(0);
        move(g, 60, 62);
        move(g, 4, 2);
        assertEquals("W-King: o-o\n", g.moveListManager.moves.elementAt(0));
        assertEquals("B-King: o-o-o\n", g.moveListManager.moves.elementAt(1));
        assertArrayEquals(new byte[] {99, 99, 11, 9, 99, 99, 99, 9}, Arrays.copyOfRange(g.typeAtSquare, 0, 8));
        assertArrayEquals(new byte[] {3, 99, 99, 99, 99, 3, 5, 99}, Arrays.copyOfRange(g.typeAtSquare, 56, 64));
        Rook rook = (Rook) g.actorManager.getPiece(61);
        assertEquals(5, rook.col);
        assertEquals(5 * 50 + rook.offset, rook.x);
        assertTrue(rook.moved && ((King) whiteKing).moved);
        // The same rook object now stands on 3, moved rather than replaced.
        assertSame(blackRook, g.actorManager.getPiece(3));
        assertEquals(3 * 50 + rook.offset, blackRook.x);
        assertTrue(((Rook) blackRook).moved);
    }

    @Test
    public void aPawnOnTheFarRankBecomesAQueen() {
        // A lone white pawn on 8 steps to 0, and a queen takes its place, so the actor count stays
        // at three.
        ChessGame g = game(5, 60, 11, 31, 0, 8);
        int before = g.materialValue;
        move(g, 8, 0);
        assertEquals(4, g.typeAtSquare[0]);
        assertTrue(g.actorManager.getPiece(0) instanceof Queen);
        assertEquals(3, g.actorManager.numActors());
        assertTrue(g.WPs.isEmpty());
        assertEquals(before + g.qValue - g.pValue, g.materialValue);
    }
}
