/*
 * Dialog click listener that finishes the LoadGame activity it was built with, so pressing its
 * button closes that screen.
 */
package com.prineto.game.app;

import android.content.DialogInterface;

final class LoadGameExitListener implements DialogInterface.OnClickListener {
    final LoadGame game;

    LoadGameExitListener(LoadGame game) {
        this.game = game;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        game.finish();
    }
}
