/*
 * textLength returns the character count of text, 16 for its value.
 */
package com.prineto.game.app;

public final class LengthProbeOne {
    static String text = "mmturxhtprynlgrc";
    static int minLength = 6;

    public static int textLength() {
        return text.length();
    }
}
