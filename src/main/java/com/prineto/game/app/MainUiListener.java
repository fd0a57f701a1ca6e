/*
 * Whenever the watched view reports a system UI visibility change, such as a swipe revealing the
 * bars, this reapplies ShowGame's hidden-bar flags to MainActivity's window on KitKat or later.
 */
package com.prineto.game.app;

import android.os.Build;
import android.view.View;

final class MainUiListener implements View.OnSystemUiVisibilityChangeListener {
    final MainActivity activity;

    MainUiListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(ShowGame.HIDDEN_SYSTEM_UI);
        }
    }
}
