package com.sun.mep.bench.Chess;

/**
 * Called on the Clock's own thread once per tick, in the order watchers were added.
 */
public interface ClockWatcher //objects notified on each clock tick
{
	void tick(Clock ticker);
}
