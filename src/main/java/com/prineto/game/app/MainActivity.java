package com.prineto.game.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alonedonegame.slot.app.R;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Launcher. Asks the geo-IP service for the device's country: CountryCheckCallback opens LoadGame
 * for a listed country and the fallback menu for any other answer.
 */
public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.root).setOnSystemUiVisibilityChangeListener(new MainUiListener(this) );
        // The service's address is the string country_url, which the system property of the same
        // name overrides.
        new AsyncHttpClient().get(System.getProperty("country_url", getString(R.string.country_url)), new CountryCheckCallback(this) );
    }

    /**
     * Shows the menu, which stays hidden until the country check falls back.
     */
    final void openFallbackScreen() {
        findViewById(R.id.menu).setVisibility(View.VISIBLE);
    }

    /**
     * USER INPUT EVENT HANDLERS...
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGame1:
                startActivity(new Intent(this, ShowGame.class).putExtra("id", 1));
                break;
            case R.id.btnGame2:
                startActivity(new Intent(this, ShowGame.class).putExtra("id", 2));
                break;
            case R.id.btnInfo:
                startActivity(new Intent(this, Text.class));
                break;
            case R.id.btnSend:
                startActivity(new Intent(this, Send.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ShowGame.askExit(this, new MainExitListener(this) );
    }

    /**
     * Hides the system bars again, as MainUiListener does, each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) new MainUiListener(this).onSystemUiVisibilityChange(0);
    }
}
