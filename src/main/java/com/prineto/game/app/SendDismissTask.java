/*
 * When run, dismisses Send's dialog and then finishes the Send activity.
 */
package com.prineto.game.app;

final class SendDismissTask implements Runnable {
    final Send send;

    SendDismissTask(Send send) {
        this.send = send;
    }

    @Override
    public final void run() {
        send.dialog.dismiss();
        send.finish();
    }
}
