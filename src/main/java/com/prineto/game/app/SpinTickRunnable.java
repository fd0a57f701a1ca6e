/*
 * Runs one spin tick on the UI thread. It advances spinStep, picks a random symbol for each of the
 * three reels and shows that game's image for each. On the tick where spinStep reaches spinSteps
 * (17), it cancels the spin task and re-enables the buttons. If all three symbols then match, it
 * adds payouts[betIndex][symbol] to winAmount, refreshes the labels, and plays the win sound and
 * pulse.
 */
package com.prineto.game.app;

import android.widget.ImageView;

import com.alonedonegame.slot.app.R;

final class SpinTickRunnable implements Runnable {
    final SpinTimerTask task;

    SpinTickRunnable(SpinTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.game.spinStep++;
        // Rounding random()*6 makes symbols 0 and 6 half as likely as each of 1 to 5.
        task.game.stopIndex0 = (int) Math.round(Math.random() * (task.game.itemCount - 1));
        // On the last step all three reels are forced to match with a 20% chance.
        if (task.game.spinStep == task.game.spinSteps && Math.random() <= 0.2f) {
            task.game.stopIndex1 = task.game.stopIndex2 = task.game.stopIndex0;
        } else {
            task.game.stopIndex1 = (int) Math.round(Math.random() * (task.game.itemCount - 1));
            task.game.stopIndex2 = (int) Math.round(Math.random() * (task.game.itemCount - 1));
        }

        ((ImageView) task.game.findViewById(R.id.item0)).setImageResource(
                task.game.getResources().getIdentifier("game" + task.game.gameId + "_item" + task.game.stopIndex0, "mipmap", task.game.getPackageName()));
        ((ImageView) task.game.findViewById(R.id.item1)).setImageResource(
                task.game.getResources().getIdentifier("game" + task.game.gameId + "_item" + task.game.stopIndex1, "mipmap", task.game.getPackageName()));
        ((ImageView) task.game.findViewById(R.id.item2)).setImageResource(
                task.game.getResources().getIdentifier("game" + task.game.gameId + "_item" + task.game.stopIndex2, "mipmap", task.game.getPackageName()));

        if (task.game.spinStep == task.game.spinSteps) {
            // Cancelling stops any further ticks, so spinStep never passes spinSteps.
            task.game.spinTask.cancel();
            task.game.findViewById(R.id.btnOne).setEnabled(true);
            task.game.findViewById(R.id.btnMax).setEnabled(true);
            task.game.findViewById(R.id.btnSpin).setEnabled(true);
            if (task.game.stopIndex0 == task.game.stopIndex1 && task.game.stopIndex0 == task.game.stopIndex2) {
                // For example, betIndex 2 (stake 30) with three of symbol 3 pays 600.
                int winVal = task.game.payouts[task.game.betIndex][task.game.stopIndex0];
                task.game.winAmount += winVal;
                task.game.updateLabels();
                if (task.game.soundOn) task.game.soundPool.play(task.game.winSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                task.game.winAnimator.start();
            }
        }
    }
}
