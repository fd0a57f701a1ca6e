/*
 * Runs a three-reel slot machine screen. onCreate uses the id extra to pick the background music,
 * reel symbol and background images, and also loads the sound effects, font and pulse animations.
 * onClick changes the bet, shows the paytable and starts spins. A spin deducts the stake, disables
 * the bet and spin buttons, and schedules a SpinTimerTask on spinTimer every 100 ms. Each tick's
 * SpinTickRunnable rerolls the reels on the UI thread; after spinSteps ticks it stops the task,
 * re-enables the buttons and pays from payouts when all three stops match. onResume and onPause
 * switch soundOn and the music volume, and onDestroy cancels the timer, animations and toast and
 * releases the audio.
 */
package com.prineto.game.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alonedonegame.slot.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShowGame extends Activity {
    /**
     * Ticks per spin: SpinTickRunnable ends the spin when spinStep equals this. At one tick per
     * 100 ms, the last tick runs 1.6 s after the first.
     */
    final int spinSteps = 17;
    final int frameCount = 20;
    /**
     * Gates every sound effect. It is false until onResume and false again from onPause.
     */
    boolean soundOn;
    /**
     * itemCount is the number of symbols per game, used as indexes 0 to 6. credit starts at 500
     * and pays for each spin. gameId comes from the id extra. stopIndex0 to stopIndex2 are the
     * symbols last shown on the three reels, and spinStep counts the ticks of the current spin.
     */
    int itemCount = 7,
            credit = 500,
            gameId,
            stopIndex0,
            stopIndex1,
            stopIndex2,
            spinStep;
    /**
     * Stakes chosen by betIndex; the same index also picks the payouts row used on a win.
     */
    int[] bets = new int[] {
        10,
        20,
        30
    };
    /**
     * Payout table: the row is betIndex and the column is the matched symbol index. Rows two and
     * three are the first row times 2 and times 3, so three of symbol 0 at stake 20 pays 5000.
     */
    int[][] payouts = new int[][] {
        {
            2500,
            1000,
            500,
            200,
            100,
            50,
            20
        },
        {
            5000,
            2000,
            1000,
            400,
            200,
            100,
            40
        },
        {
            7500,
            3000,
            1500,
            600,
            300,
            150,
            60
        }
    };
    /**
     * winAmount adds up every win shown in txtWin; the four sound id fields hold the ids returned
     * by the SoundPool loads in onCreate.
     */
    int betIndex = 0,
            winAmount = 0,
            winSoundId,
            buttonSoundId,
            creditSoundId,
            spinSoundId;
    /**
     * Short shrink-and-back pulses of the win, credit and bet labels, built once in onCreate and
     * restarted on each event.
     */
    AnimatorSet winAnimator = new AnimatorSet(),
            creditAnimator = new AnimatorSet(),
            betAnimator = new AnimatorSet();
    /**
     * The endless background pulse, started in onCreate and cancelled in onDestroy.
     */
    AnimatorSet bgAnimator = new AnimatorSet();
    /**
     * A single timer thread for the whole activity; spins schedule their tasks on it, and after
     * onDestroy cancels it, it can schedule nothing more.
     */
    Timer spinTimer = new Timer();
    /**
     * The running spin's task, kept so that a new spin can cancel an old one and the last tick can
     * cancel it.
     */
    TimerTask spinTask;
    /**
     * The last toast shown; it is cancelled before a new one appears, so messages replace each
     * other instead of queueing.
     */
    Toast toast;
    SharedPreferences preferences;
    /**
     * Loops the per-game background track.
     */
    MediaPlayer mediaPlayer;
    /**
     * Plays the four short effects, with at most five streams at once.
     */
    SoundPool soundPool;

    /**
     * Hides the status and navigation bars, with the layout kept full-screen behind them. A swipe
     * shows them for a moment. Every full-screen screen uses these flags.
     */
    static final int HIDDEN_SYSTEM_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * The flags apply only on KitKat or later, where the immersive sticky flag exists; older
     * versions keep just the FLAG_FULLSCREEN window flag set in onCreate.
     */
    final void hideSystemUi() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(HIDDEN_SYSTEM_UI);
        }
    }

    /**
     * Writes credit, the current stake and winAmount into the three labels, each after the money
     * string. Call it after any change to them, since nothing else refreshes the labels.
     */
    final void updateLabels() {
        ((TextView) findViewById(R.id.txtCredit)).setText(getString(R.string.money) + credit);
        ((TextView) findViewById(R.id.txtBet)).setText(getString(R.string.money) + bets[betIndex]);
        ((TextView) findViewById(R.id.txtWin)).setText(getString(R.string.money) + winAmount);
    }

    /**
     * Back first closes the paytable if it is showing; only when it is hidden does Back ask to
     * leave.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.table).getVisibility() == View.VISIBLE) {
            findViewById(R.id.table).setVisibility(View.GONE);
        } else {
            askExit(this, new ShowGameExitListener(this) );
        }
    }

    /**
     * The "exit?" dialog of every screen that asks before closing. yes runs on the yes button.
     */
    static void askExit(Activity activity, DialogInterface.OnClickListener yes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.exit));
        builder.setPositiveButton(activity.getString(R.string.yes), yes );
        builder.setNegativeButton(activity.getString(R.string.no), null );
        AlertDialog dialog = builder.create();
        // Back and outside touches cannot close the dialog, so only a button closes it; the no
        // button has no listener and just dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The message view exists only once the dialog is shown, so centring it must come after
        // this call.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
    }

    /**
     * Handles clicks by view id: the paytable overlay and its button, the two bet buttons and the
     * spin button.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.table:
                findViewById(R.id.table).setVisibility(View.GONE);
                break;
            case R.id.btnTable:
                findViewById(R.id.table).setVisibility(View.VISIBLE);
                if (soundOn) soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case R.id.btnOne:
                // Steps through the stakes and wraps around: 10, then 20, then 30, then back to
                // 10.
                betIndex = betIndex < bets.length - 1 ? betIndex + 1 : 0;
                updateLabels();
                betAnimator.start();
                if (soundOn) soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case R.id.btnMax:
                // Jumps straight to the highest stake, 30.
                betIndex = bets.length - 1;
                updateLabels();
                betAnimator.start();
                if (soundOn) soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case R.id.btnSpin:
                // The credit label pulses on every spin press, whether or not the stake can be
                // paid.
                creditAnimator.start();
                // With credit 25 and stake 30 the spin is refused; credit equal to the stake is
                // allowed and leaves 0.
                if (credit < bets[betIndex]) {
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(this, getString(R.string.no_credit), Toast.LENGTH_SHORT);
                    ((TextView) toast.getView().findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                    toast.show();
                    if (soundOn) soundPool.play(creditSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                } else {
                    // The stake is taken when the spin starts, before any result is known.
                    credit -= bets[betIndex];
                    updateLabels();
                    // Bet and spin stay disabled until the last tick re-enables them, so the stake
                    // and the payout row cannot change during a spin.
                    findViewById(R.id.btnOne).setEnabled(false);
                    findViewById(R.id.btnMax).setEnabled(false);
                    findViewById(R.id.btnSpin).setEnabled(false);
                    if (soundOn) soundPool.play(spinSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    // spinStep is reset before scheduling because the tick tests spinStep ==
                    // spinSteps; a stale count would skip that end test.
                    spinStep = 0;
                    // A TimerTask can be scheduled only once, so each spin gets a new one, and any
                    // earlier task is cancelled first.
                    if (spinTask != null) spinTask.cancel();
                    spinTask = new SpinTimerTask(this);
                    // The first tick runs at once, then one every 100 ms on the timer thread.
                    spinTimer.schedule(spinTask, 0, 100);
                }
                // The button sound plays for both a refused spin and a started one.
                if (soundOn) soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        // Picks the asset set; without the extra it is game 1, e.g. sndBg1.mp3 and game1_item0.
        gameId = getIntent().getIntExtra("id", 1);
        // Window-level full screen; hideSystemUi adds the immersive flags on top of this on KitKat
        // or later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mediaPlayer = new MediaPlayer();
        // Any failure here is swallowed, so a missing sndBg track just leaves the screen silent.
        try {
            AssetFileDescriptor afd = getAssets().openFd("sndBg" + gameId + ".mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setLooping(true);
            // soundOn is still false here because onResume runs after onCreate, so the music
            // starts at volume 0 and onResume raises it to 0.2.
            if (soundOn) {
                mediaPlayer.setVolume(0.2f, 0.2f);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) { }

        // SoundPool.Builder exists from Lollipop; earlier versions use the constructor on the
        // music stream, and both allow five streams.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        // An IOException on one file skips the loads after it, in the order win, button, credit,
        // spin, and leaves those ids at 0.
        try {
            winSoundId = soundPool.load(getAssets().openFd("sndWin.mp3"), 1);
            buttonSoundId = soundPool.load(getAssets().openFd("sndBtn.mp3"), 1);
            creditSoundId = soundPool.load(getAssets().openFd("sndCredit.mp3"), 1);
            spinSoundId = soundPool.load(getAssets().openFd("sndSpin.mp3"), 1);
        } catch (IOException e) {
        }

        // Hides the bars again whenever they reappear, for example after a swipe.
        findViewById(R.id.root).setOnSystemUiVisibilityChangeListener(new ShowGameUiListener(this) );
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        ((TextView) findViewById(R.id.txtBet)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtCredit)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtWin)).setTypeface(typeface);
        // Shows credit 500, bet 10 and win 0. The three reels then get random starting symbols,
        // and the background and paytable images come from resources named after gameId.
        updateLabels();

        ((ImageView) findViewById(R.id.item0)).setImageResource(
                getResources().getIdentifier("game" + gameId + "_item" + (Math.round(Math.random() * (itemCount - 1))), "mipmap", getPackageName()));
        ((ImageView) findViewById(R.id.item1)).setImageResource(
                getResources().getIdentifier("game" + gameId + "_item" + (Math.round(Math.random() * (itemCount - 1))), "mipmap", getPackageName()));
        ((ImageView) findViewById(R.id.item2)).setImageResource(
                getResources().getIdentifier("game" + gameId + "_item" + (Math.round(Math.random() * (itemCount - 1))), "mipmap", getPackageName()));
        ((ImageView) findViewById(R.id.bg)).setImageResource(
                getResources().getIdentifier("game" + gameId + "_slot_bg", "mipmap", getPackageName()));
        ((ImageView) findViewById(R.id.imgTable)).setImageResource(
                getResources().getIdentifier("game" + gameId + "_table_bg", "mipmap", getPackageName()));

        // An endless background pulse: scales to 1.1 and back, 3 s each way, until onDestroy
        // cancels it.
        List<Animator> bgAnimators = new ArrayList<Animator>();
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.bg), "scaleX", 1.1f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        bgAnimators.add(animator);
        animator = ObjectAnimator.ofFloat(findViewById(R.id.bg), "scaleY", 1.1f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        bgAnimators.add(animator);
        bgAnimator.playTogether(bgAnimators);
        bgAnimator.setDuration(3000);
        bgAnimator.start();

        // Each label pulse shrinks to 0.7 and returns once (one reverse repeat), 100 ms each way.
        // The same list is cleared and refilled for the credit and bet labels.
        List<Animator> animators = new ArrayList<Animator>();
        animator = ObjectAnimator.ofFloat(findViewById(R.id.txtWin), "scaleX", 0.7f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(1);
        animators.add(animator);
        animator = ObjectAnimator.ofFloat(findViewById(R.id.txtWin), "scaleY", 0.7f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(1);
        animators.add(animator);
        winAnimator.playTogether(animators);
        winAnimator.setDuration(100);

        animators.clear();
        animator = ObjectAnimator.ofFloat(findViewById(R.id.txtCredit), "scaleX", 0.7f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(1);
        animators.add(animator);
        animator = ObjectAnimator.ofFloat(findViewById(R.id.txtCredit), "scaleY", 0.7f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(1);
        animators.add(animator);
        creditAnimator.playTogether(animators);
        creditAnimator.setDuration(100);

        animators.clear();
        animator = ObjectAnimator.ofFloat(findViewById(R.id.txtBet), "scaleX", 0.7f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(1);
        animators.add(animator);
        animator = ObjectAnimator.ofFloat(findViewById(R.id.txtBet), "scaleY", 0.7f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(1);
        animators.add(animator);
        betAnimator.playTogether(animators);
        betAnimator.setDuration(100);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer ends any spin in progress and stops the timer's thread.
        spinTimer.cancel();
        winAnimator.cancel();
        creditAnimator.cancel();
        betAnimator.cancel();
        bgAnimator.cancel();
        if (toast != null) toast.cancel();
        mediaPlayer.release();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Mutes effects and music while the screen is not in front; onResume restores both.
        soundOn = false;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundOn = true;
        // 0.2 is the same music level onCreate uses when sound is on.
        if (mediaPlayer != null) mediaPlayer.setVolume(0.2f, 0.2f);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, for example after the exit dialog closes, applies the hidden bars
        // again.
        if (hasFocus) hideSystemUi();
    }
}
