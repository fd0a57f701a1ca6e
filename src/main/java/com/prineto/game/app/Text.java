/*
 * Shows the full_info layout in full screen until its back button closes it. hideSystemUi is
 * called when the window gains focus and from TextUiListener, and it keeps the bars hidden on
 * KitKat or later.
 */
package com.prineto.game.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alonedonegame.slot.app.R;

public class Text extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned length is discarded.
        LengthProbeThree.textLength();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_info);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.root).setOnSystemUiVisibilityChangeListener(new TextUiListener(this) );
    }

    /**
     * USER INPUT EVENT HANDLERS...
     */
    public void onClick(View v) {
        // Only btnBack is handled; clicks with any other id do nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    final void hideSystemUi() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(ShowGame.HIDDEN_SYSTEM_UI);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, for example when returning to the app, applies the hidden bars again.
        if (hasFocus) hideSystemUi();
    }
}
