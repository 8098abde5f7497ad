/*
 * Keeps the Game's actors in a Vector sorted by z-order and answers lookups by point, rectangle or
 * board square. With caching on, addActor and removeActor only queue changes in newActors and
 * deadActors. tick then applies those changes, additions first and removals second, before ticking
 * each actor. With caching off, changes go straight to the list. Lookups scan the list in order,
 * so actors with a lower z-order are found first.
 */
package com.sun.mep.bench.Chess;

import java.util.Vector;

public class ActorManager {
    protected Game theGame;
    private Vector actors = new Vector();
    private Vector newActors = new Vector();
    private Vector deadActors = new Vector();
    boolean useCaching = false;

    public ActorManager(Game g) {
        theGame = g;
    }

    public ActorManager(Game g, int initcap) {
        theGame = g;
        actors = new Vector(initcap);
    }

    public void setUseCaching(boolean flag) {
        useCaching = flag;
    }

    public synchronized void addActor(Actor a) {
        if (useCaching)
            newActors.addElement(a);
        else
            actors.addElement(a);
    }

    public synchronized void removeActor(Actor a) {
        if (useCaching)
            deadActors.addElement(a);
        else
            actors.removeElement(a);
    }
    //Intentionally typecast to a ChessPiece from an Actor,
    //cos this is the only use and Actor need not know about
    //ChessPiece, which is a specialized version only for the
    //Chess Game

    public ChessPiece getPiece(int pos) {
        ChessPiece p;
        Actor a;
        // Every actor must be a ChessPiece or the cast throws. Returns the first piece whose
        // position matches, or null for an empty square.
        for (int i = 0; i < actors.size(); i++) {
            a = (Actor) actors.elementAt(i);
            p = (ChessPiece) a;
            if (p.position == pos)
                return (p);
        }
        return null;
    }

    public int getPieceType(int pos) {
        // getPiece returns null for an empty square, so pos must hold a piece.
        return getPiece(pos).pieceTypeNumber;
    }

    public synchronized void removeAllActors() {
        newActors.removeAllElements();
        deadActors.removeAllElements();
        actors.removeAllElements();
    }

    public int numActors() {
        return actors.size();
    }

    public Actor actor(int i) {
        return (Actor) actors.elementAt(i);
    }

    /**
     * Returns the first hit in list order, which after sortByZOrder is the lowest z-order.
     */
    Actor actorAt(int x, int y) {
        Actor a;
        for (int i = 0; i < actors.size(); i++) {
            a = (Actor) actors.elementAt(i);
            if (a.containsPoint(x, y))
                return a;
        }
        return null;
    }

    Vector actorsAt(int x, int y) {
        Vector v = new Vector();
        Actor a;
        for (int i = 0; i < actors.size(); i++) {
            a = (Actor) actors.elementAt(i);
            if (a.containsPoint(x, y))
                v.addElement(a);
        }
        return v;
    }

    Vector actorsOverlapped(int x, int y, int w, int h) {
        Vector v = new Vector();
        Actor a;
        Rectangle r = new Rectangle(x, y, w, h);
        for (int i = 0; i < actors.size(); i++) {
            a = (Actor) actors.elementAt(i);
            if (r.intersects(a.getBoundingBox()))
                v.addElement(a);
        }
        return v;
    }

    Vector actorsOverlapped(Rectangle r) {
        Vector v = new Vector();
        Actor a;
        for (int i = 0; i < actors.size(); i++) {
            a = (Actor) actors.elementAt(i);
            if (r.intersects(a.getBoundingBox()))
                v.addElement(a);
        }
        return v;
    }

    /**
     * Insertion sort, ascending by zorder. The >= break keeps equal z-orders in their existing
     * order. For example, [0,5,2] becomes [0,2,5]: at i=2 the 5 shifts right and the 2 lands at
     * index 1.
     */
    public final void sortByZOrder() {
        Actor a, b;
        for (int i = 1, n = actors.size(), j; i < n; i++) {
            a = (Actor) actors.elementAt(i);
            for (j = i - 1; j >= 0; j--) {
                b = (Actor) actors.elementAt(j);
                if (a.zorder >= b.zorder)
                    break;
                actors.setElementAt(b, j + 1);
            }
            if (i != j + 1)
                actors.setElementAt(a, j + 1);
        }
    }


    public synchronized void tick() {
        // Additions are applied before removals, so an actor queued for both ends up removed.
        for (int i = 0; i < newActors.size(); i++)
            actors.addElement(newActors.elementAt(i));
        newActors.removeAllElements();
        for (int i = 0; i < deadActors.size(); i++)
            actors.removeElement(deadActors.elementAt(i));
        deadActors.removeAllElements();

        for (int i = 0; i < actors.size(); i++)
            ((Actor) actors.elementAt(i)).tick();
    }


}
