/*
 * Runs on the Timer's background thread and passes each tick to the UI thread, where view changes
 * must happen.
 */
package com.prineto.game.app;

import java.util.TimerTask;

final class SpinTimerTask extends TimerTask {
    final ShowGame game;

    SpinTimerTask(ShowGame game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.runOnUiThread(new SpinTickRunnable(this) );
    }
}
