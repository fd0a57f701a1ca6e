/*
 * Calls ShowGame.hideSystemUi whenever the root view reports a system UI visibility change, so the
 * bars hide again.
 */
package com.prineto.game.app;

import android.view.View;

final class ShowGameUiListener implements View.OnSystemUiVisibilityChangeListener {
    final ShowGame game;

    ShowGameUiListener(ShowGame game) {
        this.game = game;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        game.hideSystemUi();
    }
}
