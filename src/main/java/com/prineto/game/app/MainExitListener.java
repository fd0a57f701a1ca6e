/*
 * Dialog click listener that finishes the MainActivity it was built with, so pressing its button
 * closes that screen.
 */
package com.prineto.game.app;

import android.content.DialogInterface;

final class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
