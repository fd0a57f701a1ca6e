/*
 * Calls Send.hideSystemUi each time the watched view reports a system UI visibility change,
 * keeping the bars hidden.
 */
package com.prineto.game.app;

import android.view.View;

final class SendUiListener implements View.OnSystemUiVisibilityChangeListener {
    final Send send;

    SendUiListener(Send send) {
        this.send = send;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        send.hideSystemUi();
    }
}
