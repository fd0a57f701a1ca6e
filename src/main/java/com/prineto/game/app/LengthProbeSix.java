/*
 * lengthCode first runs LengthProbeSeven.lengthCode and drops its result, then returns 47762 for
 * 16 characters.
 */
package com.prineto.game.app;

public final class LengthProbeSix {
    static String text = "pbxwivpacwsgtlui";

    static int minLength = 6;

    public static int lengthCode() {
        LengthProbeSeven.lengthCode();
        return text.length() < minLength
            ? 68635
            : 47762;
    }
}
