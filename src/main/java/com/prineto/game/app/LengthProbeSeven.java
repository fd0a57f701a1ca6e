/*
 * lengthCode returns 47886 below minLength, else 91043; this 20-character text gives 91043.
 */
package com.prineto.game.app;

public final class LengthProbeSeven {
    static String text = "xctllihqwmfbjaohbjbv";

    static int minLength = 6;

    public static int lengthCode() {
        return text.length() < minLength
            ? 47886
            : 91043;
    }
}
