/*
 * Runs the chess benchmark against in-memory log and ref streams, then checks the boards it prints
 * and the message it logs for a depth that is not a number.
 */
package com.sun.mep.bench.Chess;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class ChessBenchmarkTest {
    ByteArrayOutputStream log = new ByteArrayOutputStream(), ref = new ByteArrayOutputStream();

    ChessBenchmark benchmark() {
        ChessBenchmark b = new ChessBenchmark();
        b.log = new PrintStream(log);
        b.ref = new PrintStream(ref);
        return b;
    }

    @Test
    public void playsAWhiteMoveAndABlackReplyAndPrintsTheBoards() {
        ChessBenchmark b = benchmark();
        b.setup("2", null);
        b.bench(false);
        b.cleanupAndVerify();
        // Each board ends in a blank line, so splitting the trimmed text on \n\n gives one string
        // per board: the start position, then one after each of the two moves.
        String[] boards = ref.toString().trim().split("\n\n");
        assertEquals(3, boards.length);
        assertEquals("rnbqkbnr\npppppppp\n........\n........\n........\n........\nPPPPPPPP\nRNBQKBNR",
                boards[0]);
        assertOneMove("PNBRQK", boards[0], boards[1]);
        assertOneMove("pnbrqk", boards[1], boards[2]);
    }

    /** Exactly one piece of the side left one square for another. */
    static void assertOneMove(String side, String before, String after) {
        // A plain move or a capture changes exactly two squares: the source turns to '.', and the
        // target takes the moving letter.
        int changed = 0;
        char left = 0, arrived = 0;
        for (int i = 0; i < before.length(); i++) {
            if (before.charAt(i) != after.charAt(i)) {
                changed++;
                if (after.charAt(i) == '.')
                    left = before.charAt(i);
                else
                    arrived = after.charAt(i);
            }
        }
        assertEquals(2, changed);
        // The same letter leaving and arriving rules out a promotion or two different pieces
        // changing.
        assertEquals(left, arrived);
        assertTrue(side.indexOf(left) >= 0);
    }

    @Test
    public void aDepthThatIsNotANumberIsLogged() {
        benchmark().setup("two", null);
        assertTrue(log.toString().contains("ChessBenchmark: error parsing depth argument!"));
    }
}
