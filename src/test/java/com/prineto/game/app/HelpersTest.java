/*
 * Checks exact return values of several static helpers and the shared offset they change; the
 * counter and offset checks hold only for the first calls made in a fresh JVM, because both keep
 * state between calls.
 */
package com.prineto.game.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void helperCallsReturnWhatTheirCommentsSay() {
        assertEquals(6, CounterTextA.nextCounter());
        assertEquals(7, CounterTextA.nextCounter());
        assertEquals(16, LengthProbeOne.textLength());
        assertEquals(13, LengthProbeTwo.textLength());
        assertEquals(19, LengthProbeThree.textLength());
        assertEquals(49096, LengthProbeFour.lengthCode());
        assertEquals(67567, LengthProbeFive.lengthCode());
        assertEquals(47762, LengthProbeSix.lengthCode());
        assertEquals(91043, LengthProbeSeven.lengthCode());
        assertEquals(94731, LengthProbeEight.lengthCode());
        assertEquals(5, OffsetAdjuster.adjustOffset(5));
        assertEquals(-92859, OffsetState.instance.offset);
        // The second call lowers the shared offset again, to -185717.
        OffsetAdjuster.adjustOffset(5);
        assertEquals(-185717, OffsetState.instance.offset);
    }
}
