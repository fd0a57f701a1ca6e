/*
 * Checks that Send wraps the typed text in a share chooser, shows its dialog and then, on the
 * delayed task, closes both the dialog and the screen.
 */
package com.prineto.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alonedonegame.slot.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendTest {
    @Test
    public void messageIsHandedOnAndScreenCloses() {
        Send send = Robolectric.buildActivity(Send.class).setup().get();
        ((TextView) send.findViewById(R.id.message)).setText("Hello there");
        send.findViewById(R.id.btnSend).performClick();
        // performClick has run onClick, so the chooser is the next started activity.
        Intent chooser = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent under EXTRA_INTENT.
        Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, message.getAction());
        assertEquals("Hello there", message.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.dialog.isShowing());

        // Advances Robolectric's clock by the 2000 ms given to postDelayed, so SendDismissTask
        // runs; without it the dialog would still show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(send.dialog.isShowing());
        assertTrue(send.isFinishing());
    }
}
