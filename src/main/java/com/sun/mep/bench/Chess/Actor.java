/*
 * Base for movable board pieces. Each Actor holds a position, size, velocity and z-order, and
 * registers itself with its Game's ActorManager when constructed. tick runs the subclass hooks and
 * then the shared movement and boundary handlers. A drag runs startDrag, then dragMoveTo, then
 * stopDrag: the actor is raised to the top z-order while dragged and then settled just above
 * whatever it overlaps. After that the manager's list is re-sorted and the Game's collision
 * detector runs.
 */
package com.sun.mep.bench.Chess;

import java.util.Vector;

public class Actor {
    Game theGame;
    /**
     * Static, so the first Actor to be constructed builds one handler that every later Actor
     * shares, and it stays bound to that first actor's Game.
     */
    protected static MovementHandler masterMovement = null;
    protected static BoundaryHandler masterBoundary = null;
    protected MovementHandler movement = null;
    protected BoundaryHandler boundary = null;
    public Rectangle bb; // for collision detection
    protected int x, y; // location
    public int width, height;
    protected int oldx, oldy; // old location
    protected int vx, vy; // velocity
    public int zorder = 0;
    public static final int MAXZORDER = 1000;
    public boolean visible = true;
    protected boolean draggable = true;
    protected boolean fixed = true;
    public boolean justMoved = false;

    /**
     * Registration comes last so that the bounding box and handlers exist before the ActorManager
     * can tick the actor.
     */
    Actor(Game g) {
        theGame = g;
        bb = new Rectangle(0, 0, 0, 0);
        notifyForEvents();
        createMovementHandler();
        createBoundaryHandler();
        setFixed(fixed);
        registerActor();
    }

    public void destroyActor() {
        theGame.actorManager.removeActor(this);
    }

    public void setFixed(boolean f) {
        fixed = f;
    }

    //call addActor in the ActorManager of this Actor's Game
    protected void registerActor() {
        theGame.actorManager.addActor(this);
    }

    protected void createMovementHandler() {
        if (masterMovement == null) {
            masterMovement = new NewtonMovement(theGame);
        }
        movement = masterMovement;
    }

    protected void createBoundaryHandler() {
        if (masterBoundary == null) {
            masterBoundary = new WrapRectBoundary(theGame, 0, 0,
                    400, 400);
        }
        boundary = masterBoundary;
    }
    //write code in sub-class to
    //notify when mouse and key events occur
    //to pass to this actor

    protected void notifyForEvents() {
    }

    /**
     * Returns the single bb object, which each call overwrites. The box is inset by a tenth of a
     * square and sized to 70% of the actor, so width 50 gives a box 35 wide.
     */
    public Rectangle getBoundingBox() {
        bb.x = x + theGame.squareSize / 10;
        bb.y = y + theGame.squareSize / 10;
        int w = width * 7 / 10;
        int h = height * 7 / 10;
        bb.width = w;
        bb.height = h;
        return bb;
    }

    //update the position and check if we are still within the boundary
    public void tick() {
        setCell();
        setVelocity();
        if (movement != null) {
            movement.update(this);
        }
        if (boundary != null) {
            boundary.check(this);
        }
    }

    //set its own cell dimensions; called at every tick
    protected void setCell(){}
    //set its own velocity if autonomous; called at every tick
    protected void setVelocity(){}

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void moveTo(int x, int y) {
        // Unlike dragMoveTo, an explicit move also clears the Game's promoting flag.
        theGame.promoting = false;
        this.x = x;
        this.y = y;
    }

    public boolean canDrag() {
        return draggable;
    }

    public void startDrag() {
        setFixed(false);
        // MAXZORDER puts the dragged actor at the end of the ascending sort.
        zorder = MAXZORDER;
        theGame.actorManager.sortByZOrder();
    }

    public void stopDrag() {
        justMoved = true;

        zorder = 0;
        Vector v = theGame.actorManager.
                actorsOverlapped(getBoundingBox());
        Actor a;
        // Settles one above the highest overlapping actor: overlapping z-orders 0 and 3 give 4,
        // and with no overlap it stays 0. The actor's own box always overlaps itself, hence the a
        // != this test.
        for (int i = 0; i < v.size(); ++i) {
            a = (Actor) v.elementAt(i);
            if (a != this) {
                if (a.zorder > zorder) {
                    zorder = a.zorder + 1;
                }
            }
        }

        theGame.actorManager.sortByZOrder();
        // Check for collisions.
        theGame.detector.detectCollisions(this);
    }

    public void resetDrag(int x, int y) {
        moveTo(x, y);
        stopDrag();
    }

    public void dragMoveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    boolean containsPoint(int x, int y) {
        return getBoundingBox().inside(x, y);
    }

    public void hit(Actor a, Actor b) {
    }
}
