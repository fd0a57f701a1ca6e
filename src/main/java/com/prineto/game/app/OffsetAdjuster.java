/*
 * adjustOffset returns base unchanged after lowering the shared OffsetState offset by 92858,
 * creating OffsetState first if needed.
 */
package com.prineto.game.app;

public final class OffsetAdjuster {
    public static int adjustOffset(int base) {
        if (OffsetState.instance == null) {
            OffsetState.instance = new OffsetState();
        }

        // Starting from -1, the first call leaves -92859.
        OffsetState.instance.offset -= 92858;

        return base;
    }
}
