package com.prineto.game.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alonedonegame.slot.app.R;

/**
 * The online game: the page at the string game_url in a full-screen WebView.
 */
public class LoadGame extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_game);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.root).setOnSystemUiVisibilityChangeListener(new LoadGameUiListener(this) );
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps the game's links inside the WebView.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getString(R.string.game_url));
    }

    @Override
    public void onBackPressed() {
        ShowGame.askExit(this, new LoadGameExitListener(this) );
    }

    /**
     * Hides the system bars again, as LoadGameUiListener does, each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) new LoadGameUiListener(this).onSystemUiVisibilityChange(0);
    }
}
