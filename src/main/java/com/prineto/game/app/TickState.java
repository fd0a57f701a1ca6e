/*
 * Holds one int field, starting at -1, and a static instance slot.
 */
package com.prineto.game.app;

public final class TickState {
    int value = -1;
    static TickState instance;
}
