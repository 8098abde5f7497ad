/*
 * Calls tick on each registered ClockWatcher from its own thread, in registration order, about
 * every sleepTime milliseconds, while recording tick times and a tick count. start launches the
 * thread. The run loop continues only while ticker is that thread.
 */
package com.sun.mep.bench.Chess;

import java.util.Vector;

public class Clock implements Runnable
{
    volatile Thread ticker = null;
    int sleepTime;
    public long currentTickTime = 0;
    public long lastTickTime = 0;
    public long startTickTime = 0;
    public long tickCount = 0;
    Vector cws = new Vector();

    Clock(int i)
    {
        sleepTime = i;
    }

    Clock(ClockWatcher cw, int i)
    {
        sleepTime = i;
        addClockWatcher(cw);
    }

    synchronized void addClockWatcher(ClockWatcher cw)
    {
        cws.addElement(cw);
    }

    synchronized void removeClockWatcher(ClockWatcher cw)
    {
        cws.removeElement(cw);
    }

    public void start()
    {
        if (ticker == null)
        {
            ticker = new Thread(this);
        }
        ticker.start();
        long mytime = System.currentTimeMillis();
        currentTickTime = mytime;
        lastTickTime = mytime;
        startTickTime = mytime;
    }

    /**
     * run exits at its next loop check once ticker is no longer its own thread.
     */
    public void stop()
    {
        ticker = null;
    }

    public void run()
    {
        while (ticker == Thread.currentThread())
        {
            currentTickTime = System.currentTimeMillis();
            tickCount++;
            executeTick();
            lastTickTime = currentTickTime;
            // Subtracts this pass's elapsed time from sleepTime so ticks stay evenly spaced; with
            // sleepTime 50 and watchers taking 20 ms, i is 30, and past 50 ms no sleep happens.
            long i = sleepTime - System.currentTimeMillis() + currentTickTime;
            if (i > 0)
            {
                try
                {
                    Thread.sleep(i);
                } catch (InterruptedException e) //interrupted
                {
                }
            }
        } //while
    }

    void executeTick()
    {
        for (int i = 0; i < cws.size(); i++ ) //notify watchers
        {
            ((ClockWatcher)cws.elementAt(i)).tick(this);
        }
    }

    /**
     * Inside a watcher's tick this is the gap since the previous tick, because lastTickTime
     * updates only after executeTick.
     */
    long timeSinceLastTick()
    {
        return (currentTickTime - lastTickTime);
    }

    long getTickCount()
    {
        return tickCount;
    }
}
