/*
 * Each run plays a fresh game with one autoplayed move per side at the configured depth. The
 * game's recorded text is kept and printed to ref at cleanup.
 */
package com.sun.mep.bench.Chess;

import com.sun.mep.bench.benchmark;

public class ChessBenchmark extends benchmark {
    private StringBuffer buf;
    private int depth;
    public ChessBenchmark() {
    }

    public void setup(String a, String b) {
        try {
             // If parsing fails, depth keeps its earlier value, which is zero if it was never set.
             depth = Integer.parseInt(a);
        }catch (NumberFormatException e) {
            log.println("ChessBenchmark: error parsing depth argument!");
        }
    }
    public void bench(boolean warmup) {
        ChessGame game=new ChessGame(log, ref);
        if (game !=null) {
            game.startGame();
            game.autoplay(depth);
            game.endGame('b');
        }
        buf = game.buf;
    }
    public void cleanupAndVerify() {
        ref.println(buf);
    }

    public java.lang.String getName() {
        return "Chess";
    }
}
