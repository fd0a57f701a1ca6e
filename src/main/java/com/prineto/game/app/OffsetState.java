/*
 * Holds the offset that OffsetAdjuster lowers, starting at -1, plus its shared instance.
 */
package com.prineto.game.app;

public final class OffsetState {
    int offset = -1;
    static OffsetState instance;
}
