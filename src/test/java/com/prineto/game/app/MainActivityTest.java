/*
 * Runs MainActivity's country check against GeoIpStub on a local port for three cases: a listed
 * country, which hands over to LoadGame; another country, which leaves the menu up; and no server
 * at all. Each test goes through checkCountry, and stopStub ends the server process afterwards.
 */
package com.prineto.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alonedonegame.slot.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by checkCountry in each test; stopStub destroys it even when the process was already
     * killed for an empty country.
     */
    Process stub;

    @After
    public void stopStub() {
        stub.destroy();
    }

    /**
     * The server must be up and country_url set before launchMain builds MainActivity, because
     * onCreate reads that property for its request.
     */
    MainActivity checkCountry(String country) throws Exception {
        stub = Launch.startStub(country);
        return Launch.launchMain();
    }

    /**
     * Also used by ShowGameTest; the idle lets the click's posted work run before the caller
     * checks isFinishing.
     */
    static void answerExit(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listedCountryOpensLoadGame() throws Exception {
        MainActivity main = checkCountry("RU");
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoadGame.class.getName(), next.getComponent().getClassName());

        LoadGame game = Robolectric.buildActivity(LoadGame.class, next).setup().get();
        WebView web = game.findViewById(R.id.web);
        assertEquals(game.getString(R.string.game_url), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        game.onBackPressed();
        answerExit(true);
        assertTrue(game.isFinishing());
    }

    @Test
    public void otherCountryShowsMenu() throws Exception {
        MainActivity main = checkCountry("DE");
        assertFalse(main.isFinishing());
        // Parallel arrays: button i must start screens[i], and the two game buttons pass id 1 and
        // 2.
        int[] buttons = {R.id.btnGame1, R.id.btnGame2, R.id.btnInfo, R.id.btnSend};
        Class<?>[] screens = {ShowGame.class, ShowGame.class, Text.class, Send.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 2) assertEquals(i + 1, next.getIntExtra("id", 0));
        }

        // An answer without a listed code, or with a part of one, falls back too.
        for (String answer : new String[] {"{}", "{\"country_code\": \"U\"}"}) {
            // Calls the callback directly with status 200 and no headers, skipping the network.
            new CountryCheckCallback(main).onSuccess(200, null, new JSONObject(answer));
            assertFalse(main.isFinishing());
        }

        main.onBackPressed();
        answerExit(false);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answerExit(true);
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedConnectionShowsMenu() throws Exception {
        // An empty country makes startStub kill the server at once, so the request is refused and
        // the fallback menu shows.
        MainActivity main = checkCountry("");
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu).getVisibility());
        assertFalse(main.isFinishing());
    }
}
