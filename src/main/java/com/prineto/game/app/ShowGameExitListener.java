/*
 * Dialog click listener that finishes the ShowGame activity it was built with; askExit uses it for
 * the yes button.
 */
package com.prineto.game.app;

import android.content.DialogInterface;

final class ShowGameExitListener implements DialogInterface.OnClickListener {
    final ShowGame game;

    ShowGameExitListener(ShowGame game) {
        this.game = game;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        game.finish();
    }
}
