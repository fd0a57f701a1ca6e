/*
 * lengthCode first calls LengthProbeOne.textLength and discards it, then returns 49096 for this
 * 12-character text.
 */
package com.prineto.game.app;

public final class LengthProbeFour {
    static String text = "nsqxdhfwxrhg";

    static int minLength = 6;

    public static int lengthCode() {
        LengthProbeOne.textLength();
        return text.length() < minLength
            ? 33439
            : 49096;
    }
}
