/*
 * Drives ShowGame through its views: betting, spinning, the payout on three matching stops, the
 * low-credit toast, the table overlay, back handling and the music across pause, resume and
 * destroy. Art is checked by the mipmap resource each ImageView was built from.
 */
package com.prineto.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alonedonegame.slot.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowGameTest {
    static String text(ShowGame game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the resource the drawable was loaded from, so it compares directly
     * with R.mipmap ids.
     */
    static int art(ShowGame game, int id) {
        return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void betsSpinsAndRunsOutOfCredit() throws Exception {
        // Id 2 selects the second game's art; the other tests pass no id and get the first game's.
        ShowGame game = Robolectric.buildActivity(ShowGame.class, new Intent().putExtra("id", 2)).setup().get();
        assertEquals(R.mipmap.game2_slot_bg, art(game, R.id.bg));
        assertEquals("$500 $10 $0", text(game, R.id.txtCredit) + " " + text(game, R.id.txtBet) + " " + text(game, R.id.txtWin));
        // Each btnOne click raises the bet by $10 from $10 and wraps after $30; btnMax jumps
        // straight to $30.
        for (String bet : new String[] {"$20", "$30", "$10"}) {
            game.findViewById(R.id.btnOne).performClick();
            assertEquals(bet, text(game, R.id.txtBet));
        }
        game.findViewById(R.id.btnMax).performClick();
        assertEquals("$30", text(game, R.id.txtBet));

        // Exactly enough credit spins.
        game.credit = 30;
        View spin = game.findViewById(R.id.btnSpin);
        // Credit equal to the $30 bet is still enough: the bet is taken at once and all three
        // buttons stay disabled while the reels run.
        spin.performClick();
        assertEquals("$0", text(game, R.id.txtCredit));
        assertFalse(spin.isEnabled() || game.findViewById(R.id.btnOne).isEnabled() || game.findViewById(R.id.btnMax).isEnabled());
        // The spin runs on a timer, so this waits in real time until btnSpin is enabled again.
        Launch.idleUntil(spin::isEnabled);
        assertTrue(game.findViewById(R.id.btnOne).isEnabled() && game.findViewById(R.id.btnMax).isEnabled());
        assertEquals(17, game.spinStep);
        boolean threeAlike = game.stopIndex0 == game.stopIndex1 && game.stopIndex0 == game.stopIndex2;
        // With the $30 bet, three matching stops pay from payouts row 2; any other result shows
        // $0.
        assertEquals("$" + (threeAlike ? game.payouts[2][game.stopIndex0] : 0), text(game, R.id.txtWin));
        assertEquals(R.mipmap.game2_item0 + game.stopIndex2, art(game, R.id.item2));

        // Too little credit: the toast, and nothing spins.
        spin.performClick();
        assertEquals("Not enough credit", ShadowToast.getTextOfLatestToast());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The mask checks both the horizontal and vertical centre bits of the view that
        // ShadowTextToast supplies.
        assertEquals(Gravity.CENTER, message.getGravity() & Gravity.CENTER);
        assertEquals("$0", text(game, R.id.txtCredit));
        assertTrue(spin.isEnabled());
    }

    @Test
    public void threeAlikePayTheBetsRow() {
        ShowGame game = Robolectric.buildActivity(ShowGame.class).setup().get();
        game.findViewById(R.id.btnOne).performClick();
        // The task is set by hand because btnSpin is never clicked; putting spinStep one short of
        // spinSteps lets a single tick end the spin and pick new stops.
        game.spinTask = new SpinTimerTask(game);
        do {
            game.spinStep = game.spinSteps - 1;
            new SpinTickRunnable((SpinTimerTask) game.spinTask).run();
        } while (game.stopIndex0 != game.stopIndex1 || game.stopIndex0 != game.stopIndex2);
        // One btnOne click made the bet $20, so row 1 pays; no bet was taken, and the credit still
        // reads $500.
        assertEquals("$" + game.payouts[1][game.stopIndex0], text(game, R.id.txtWin));
        assertEquals("$500", text(game, R.id.txtCredit));
    }

    @Test
    public void tableBackAndSound() {
        // Gives every media source a 2000 ms duration so ShadowMediaPlayer can prepare and play
        // the music.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<ShowGame> controller = Robolectric.buildActivity(ShowGame.class).setup();
        ShowGame game = controller.get();
        assertTrue(game.mediaPlayer.isPlaying() && game.mediaPlayer.isLooping());
        assertEquals(R.mipmap.game1_slot_bg, art(game, R.id.bg));
        assertEquals(R.mipmap.game1_table_bg, art(game, R.id.imgTable));
        View table = game.findViewById(R.id.table);
        game.findViewById(R.id.btnTable).performClick();
        assertEquals(View.VISIBLE, table.getVisibility());
        table.performClick();
        assertEquals(View.GONE, table.getVisibility());
        game.findViewById(R.id.btnTable).performClick();
        // While the table shows, back only hides it and asks nothing.
        game.onBackPressed();
        assertEquals(View.GONE, table.getVisibility());

        game.onBackPressed();
        MainActivityTest.answerExit(false);
        assertFalse(game.isFinishing());
        assertTrue(game.soundOn);
        assertEquals(0.2f, shadowOf(game.mediaPlayer).getLeftVolume(), 0);
        // Pausing drops the volume from 0.2 to 0 and clears soundOn.
        controller.pause();
        assertFalse(game.soundOn);
        assertEquals(0f, shadowOf(game.mediaPlayer).getLeftVolume(), 0);
        controller.resume();
        game.onBackPressed();
        MainActivityTest.answerExit(true);
        assertTrue(game.isFinishing());
        controller.destroy();
        // Destroying the activity releases the player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mediaPlayer).getState());
    }
}
