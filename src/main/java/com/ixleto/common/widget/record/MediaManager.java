/*
 * Plays one audio file at a time through a single static MediaPlayer that every caller shares and
 * that is created only when first needed. playSound reuses that player after a reset, so starting
 * a new file stops the one already playing. isPlaying reads the same field, and release frees it.
 * After release, the next playSound builds a new player.
 */
package com.ixleto.common.widget.record;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One shared MediaPlayer for playing back recorded voice files.
 */
public class MediaManager {

    private static final String TAG = "MediaManager";
    /**
     * Null until the first playSound and again after release; each method checks it before use.
     */
    private static MediaPlayer sPlayer;

    private MediaManager() {
    }

    /**
     * Stops whatever is playing and plays filePath; onComplete runs when it ends.
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onComplete) {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
            // Installed only when the player is created, so it stays in place across later resets;
            // it resets the player and returns false, which tells MediaPlayer the error was not
            // handled here.
            sPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    return false;
                }
            });
        } else {
            // reset puts a reused player back in the idle state, which setDataSource needs;
            // without it a second call would fail with IllegalStateException.
            sPlayer.reset();
        }
        try {
            sPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sPlayer.setOnCompletionListener(onComplete);
            sPlayer.setDataSource(filePath);
            sPlayer.prepare();
            sPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "play failed: " + filePath, e);
            // On any set-up or start failure the player is reset and onComplete is called at once,
            // so the caller still gets its end signal.
            sPlayer.reset();
            if (onComplete != null) {
                onComplete.onCompletion(sPlayer);
            }
        }
    }

    public static boolean isPlaying() {
        return sPlayer != null && sPlayer.isPlaying();
    }

    public static void release() {
        if (sPlayer != null) {
            // Frees the player's native resources; nulling the field makes the next playSound
            // build a fresh one.
            sPlayer.release();
            sPlayer = null;
        }
    }
}
