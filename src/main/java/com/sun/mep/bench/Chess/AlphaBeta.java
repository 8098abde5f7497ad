package com.sun.mep.bench.Chess;

import java.util.Vector;

/**
 * A simple alpha-beta search.
 * At the top level this acts really like a min-max search.
 * Does a depth-first search to given depth of moves, with lots of pruning.
 */
public class AlphaBeta {
    CompMover compMover; // use for getting moves etc. & evaluating them
    int defaultMin;
    int defaultMax;
    ChessGame cGame;
    int cnt = 0;
    int player;
    Vector bestMoves;
    boolean quiescent;
    boolean noCaptures;
    char human;
    long startTime;
    long tempTime;
    long totalSearchTime;
    long time;
    Vector nextMoves = null;

    public AlphaBeta(ChessGame g, CompMover cm, int min, int max) {
        compMover = cm;
        defaultMin = min;
        defaultMax = max;
        cGame = g;
    }

    public Move getBestMove(GameState initialPos) {
        totalSearchTime = 0;
        time = 0;
        noCaptures = false;
        quiescent = false;
        // player 1 is the maximising side. Whether it moves white or black depends on human.
        player = 1; // set to max (white)
        human = cGame.human; // affects computer's choice
        startTime = System.currentTimeMillis();
        // The window is passed with defaultMax as vmax and defaultMin as vmin.
        Move move = findLocalBest(initialPos, 1, defaultMax, defaultMin);
        cGame.debugTextManager.set("Total Time taken = " +
                (System.currentTimeMillis() - startTime) + " msecs");
        cGame.debugTextManager.set("to look at " + cnt + " moves");

        return move;
    }

    private Vector cloneVector(Vector source) {
        Vector receiver = new Vector(source.size());
        for (int i = 0; i < source.size(); i++) {
            receiver.addElement(source.elementAt(i));
        }
        return receiver;
    }


    /*
     * findLocalBest() returns the local best, or
     * next best move for the side to move.
     * Note that this follows the minimax algorithm.
     */


    public Move findLocalBest(GameState GS, int nextply, int vmax, int vmin) {
        // The running best values start at the opposite bounds, so the first eligible move always
        // becomes the candidate.
        int localBestMaxVal = defaultMin;
        int localBestMax = defaultMax;
        GameState localGS = new GameState(cGame);
        // Returned with default fields when no move is chosen, for example when moves is empty.
        Move CandidateMove = new Move();
        Move newMove;
        Vector moves;

        boolean localFoundMax = false, localFoundMin = false;
        int size;
        // Past the nominal depth, only unstable moves from the quiescence search are expanded.
        if (nextply > cGame.ply)
            moves = compMover.quiesence.UnstableSearch(GS, player);
        else {
            if ((player == 1 && human == 'b') || 
                (player == -1 && human == 'w'))
                moves = compMover.getPossibleWMoves(GS);
            else
                moves = compMover.getPossibleBMoves(GS);
        }
        size = moves.size();
        //set quiescent mode for next ply
        quiescent = (nextply + 1 > cGame.ply && (nextply + 1 <= (cGame.ply +cGame.quiescentDepth) ) );
        for (int i = 0; i < size && !localFoundMax && !localFoundMin; i++) {
            cnt++;
            // cnt is never reset, so the counts reported add up across searches.
            if (cnt % 1000 == 0) {
                cGame.debugTextManager.set("Reached the " +
                    cnt + "th move" + "\n");
            }
            newMove = new Move();
            // The position is copied before the move is applied so it can be put back after
            // scoring.
            localGS.myClone(GS);
            newMove.point = (Point) moves.elementAt(i);
            //apply and set newMove's value
            GameState newPos = compMover.applyMove(GS, newMove, player);
            // Recomputed for each move because the recursive call overwrites this shared field.
            // For example, with ply 2 and quiescentDepth 2, nextply 2 and 3 may extend and nextply
            // 4 always scores.
            quiescent = (nextply + 1 > cGame.ply && (nextply + 1 <= (cGame.ply +cGame.quiescentDepth) ) );
            if (quiescent){
                // The search extends only if the opponent has unstable replies; otherwise the
                // position is scored as a leaf.
                nextMoves = compMover.quiesence.UnstableSearch(newPos, -1*player);
                if (nextMoves.size() == 0)
                    quiescent = false;
            }

            if (nextply <cGame.ply || quiescent) {
                // player is a shared field, so it is flipped for the child search and restored
                // afterwards.
                player = player * -1;
                newMove.setValue(findLocalBest(newPos,
                        nextply + 1, vmax, vmin).value);
                player = player * -1; //now reset it back to original
                newPos.myClone(localGS);
            } else {
                newMove.value = compMover.evaluator.GetValue(newPos);
                newPos.myClone(localGS);
            }

            // compare for min or max
            if (newMove.value > localBestMaxVal &&
                    ((player == 1 && human == 'b') ||
                     (player == -1 && human == 'w')) &&
                newMove.point.x != 99) {
                    // okay - it might be the local best
                CandidateMove = newMove;
                localBestMaxVal = newMove.value;
                // Narrowing the window. Once a value passes the opposite bound, the remaining
                // moves are skipped.
                vmin = localBestMaxVal;
                if (localBestMaxVal > vmax)
                    localFoundMax = true;
            } else if (newMove.value < localBestMax &&
                    ((player == -1 && human == 'b') ||
                     (player == 1 && human == 'w')) &&
                newMove.point.x != 99) {
                CandidateMove = newMove;
                localBestMax = newMove.value;
                vmax = localBestMax;
                if (localBestMax < vmin)
                    localFoundMin = true;
            }
        }
        // we got through the list of possible moves
        // and found the best move that we can make
        return CandidateMove;
    }
}
