package com.sun.mep.bench.Chess;

/**
 * The chess game's type.
 */
interface cgm {
}
