/*
 * Builds the Text info screen through Robolectric's full lifecycle and checks that clicking
 * btnBack puts it into finishing.
 */
package com.prineto.game.app;

import static org.junit.Assert.assertTrue;

import com.alonedonegame.slot.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    @Test
    public void backClosesInfo() {
        Text text = Robolectric.buildActivity(Text.class).setup().get();
        text.findViewById(R.id.btnBack).performClick();
        assertTrue(text.isFinishing());
    }
}
