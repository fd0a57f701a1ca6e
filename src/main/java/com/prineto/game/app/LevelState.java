/*
 * Holds one int field, starting at -1, and a static instance slot.
 */
package com.prineto.game.app;

public final class LevelState {
    static LevelState instance;
    int value = -1;
}
