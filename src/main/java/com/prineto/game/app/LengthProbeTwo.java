/*
 * textLength returns the character count of text, 13 for its value.
 */
package com.prineto.game.app;

public final class LengthProbeTwo {
    static String text = "mblfkodbghhfu";

    static int minLength = 6;

    public static int textLength() {
        return text.length();
    }
}
