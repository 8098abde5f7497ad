/*
 * Keeps the board geometry, turn flags and the managers that one game shares, and drives its
 * actors from a clock. init must run before startGame, because each clock tick calls
 * actorManager.tick and that manager exists only after init; gameOver stops the clock.
 */
package com.sun.mep.bench.Chess;

import java.io.PrintStream;

/**
 * The game's shared state and managers. The game watches its own clock, which ticks every actor.
 */
class Game implements ClockWatcher {
    PrintStream log;
    ActorManager actorManager;
    ChessBBCollisionDetector detector;
    DebugTextManager debugTextManager;
    MoveListManager moveListManager;
    ArrayListManager arrayListManager;
    Clock clock;

    int boardSize = 400;
    /**
     * 400 / 8 = 50 per square, so square s lies at column s % 8 and row s / 8, each times 50.
     */
    int squareSize = boardSize / 8;
    char human;
    boolean whiteToMove, justCaptured, castling, readyForMove, promoting;
    int materialValue;
    int ply;
    int quiescentDepth = 2;

    Game(PrintStream out, PrintStream ref) {
        log = out;
    }

    void init() {
        actorManager = new ActorManager(this);
        detector = new ChessBBCollisionDetector(this, actorManager);
        debugTextManager = new DebugTextManager(this);
        moveListManager = new MoveListManager(this);
        arrayListManager = new ArrayListManager(this);
    }

    public void startGame() {
        clock = new Clock(this, 50);
        clock.start();
    }

    public void tick(Clock ticker) {
        actorManager.tick();
    }

    void gameOver() {
        clock.stop();
    }
}
