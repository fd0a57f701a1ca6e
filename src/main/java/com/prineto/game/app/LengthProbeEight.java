/*
 * lengthCode returns 94731 when text is shorter than minLength; "xgcii" has 5 characters, so
 * 94731.
 */
package com.prineto.game.app;

public final class LengthProbeEight {
    static String text = "xgcii";

    static int minLength = 6;

    public static int lengthCode() {
        return text.length() < minLength
            ? 94731
            : 12322;
    }
}
