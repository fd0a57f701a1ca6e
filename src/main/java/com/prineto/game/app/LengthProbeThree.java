/*
 * textLength returns the character count of text, 19 for its value.
 */
package com.prineto.game.app;

public final class LengthProbeThree {
    static String text = "ddryjgqqaddlkviumba";

    static int minLength = 6;

    public static int textLength() {
        return text.length();
    }
}
