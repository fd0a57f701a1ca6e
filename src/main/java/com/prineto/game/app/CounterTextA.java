/*
 * nextCounter returns the shared counter, starting at 6, then increments it.
 */
package com.prineto.game.app;

public final class CounterTextA {
    static int counter = 6;
    static String text = "sdficqmjdpjopdpgcbiiosanb";

    public static int nextCounter() {
        return counter++;
    }
}
