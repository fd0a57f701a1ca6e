/*
 * lengthCode returns 66391 below minLength, else 67567; text has 25 characters, giving 67567.
 */
package com.prineto.game.app;

public final class LengthProbeFive {
    static String text = "geubgvolimhmxtwlafaoyoppn";

    static int minLength = 6;

    public static int lengthCode() {
        return text.length() < minLength
            ? 66391
            : 67567;
    }
}
