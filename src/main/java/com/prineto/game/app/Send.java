package com.prineto.game.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alonedonegame.slot.app.R;

/**
 * Full-screen message screen: the typed message goes on to the device's share or mail app.
 */
public class Send extends Activity {
    /**
     * Says that the message is sent. SendDismissTask closes it together with the screen.
     */
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.root).setOnSystemUiVisibilityChangeListener(new SendUiListener(this) );
    }

    /**
     * USER INPUT EVENT HANDLERS...
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, ((TextView) findViewById(R.id.message)).getText().toString());
                startActivity(Intent.createChooser(intent, getString(R.string.send)));
                dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.sent)).create();
                dialog.show();
                // After 2 s the dialog and the screen close.
                findViewById(R.id.root).postDelayed(new SendDismissTask(this), 2000);
                break;
        }
    }

    /**
     * Same hiding as Text, reapplied by SendUiListener. Below API 19 nothing is set.
     */
    final void hideSystemUi() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(ShowGame.HIDDEN_SYSTEM_UI);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemUi();
    }
}
