/*
 * Contract for keeping an Actor in bounds, checked after each movement update.
 */
package com.sun.mep.bench.Chess;

public interface BoundaryHandler {
public boolean check(Actor a);
};
