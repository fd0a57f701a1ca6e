/*
 * Calls Text.hideSystemUi whenever the root view reports a system UI visibility change, keeping
 * the bars hidden.
 */
package com.prineto.game.app;

import android.view.View;

final class TextUiListener implements View.OnSystemUiVisibilityChangeListener {
    final Text text;

    TextUiListener(Text text) {
        this.text = text;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        text.hideSystemUi();
    }
}
