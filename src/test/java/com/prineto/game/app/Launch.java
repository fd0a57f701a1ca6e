package com.prineto.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the geo-IP stand-in for this machine with the country
 * given by -Dcountry (none: the stand-in is stopped again before the check), launches MainActivity
 * under Robolectric as Android would, and prints, once the check has answered, the screen that
 * shows and the texts of its visible views. The tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Process stub = startStub(System.getProperty("country", ""));
        try {
            Activity main = launchMain();
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity shown = next == null ? main : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + shown.getClass().getSimpleName());
            print(shown.getWindow().getDecorView());
        } finally {
            stub.destroy();
        }
    }

    /**
     * Starts MainActivity as Android does and waits until its country check has answered: the
     * menu shows, or MainActivity is finishing.
     */
    static MainActivity launchMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = main.findViewById(com.alonedonegame.slot.app.R.id.menu);
        idleUntil(() -> main.isFinishing() || menu.isShown());
        return main;
    }

    /**
     * Runs stubs/GeoIpStub.java on a free port, answering the country given for 127.0.0.1 (an
     * empty one: stopped again at once), and points the setting country_url at it.
     */
    static Process startStub(String country) throws Exception {
        Process stub = new ProcessBuilder("java", "stubs/GeoIpStub.java", "0", "127.0.0.1=" + country).start();
        String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        System.setProperty("country_url", "http://127.0.0.1:" + line.replaceAll("\\D", "") + "/json/");
        if (country.isEmpty()) stub.destroyForcibly().waitFor();
        return stub;
    }

    /**
     * Runs the main looper, where timers and HTTP answers post their work, until done holds (10 s
     * at most).
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void print(View view) {
        if (!view.isShown()) return;
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof WebView) System.out.println(name + ": " + shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof TextView) System.out.println(name + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
