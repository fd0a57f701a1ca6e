/*
 * Whenever the watched view reports a system UI visibility change, such as a swipe showing the
 * bars, this reapplies ShowGame's hidden-bar flags to LoadGame's window on KitKat or later.
 */
package com.prineto.game.app;

import android.os.Build;
import android.view.View;

final class LoadGameUiListener implements View.OnSystemUiVisibilityChangeListener {
    final LoadGame game;

    LoadGameUiListener(LoadGame game) {
        this.game = game;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            game.getWindow().getDecorView().setSystemUiVisibility(ShowGame.HIDDEN_SYSTEM_UI);
        }
    }
}
