/*
 * Drives one MediaRecorder from touch events. A press creates an m4a file in the cache and starts
 * recording, moves switch between send and cancel by finger height, and release stops and either
 * deletes the file or passes its path and length to the listener. A non-null mRecorder marks a
 * recording in progress; it is released and cleared on every stop, and CANCEL or detaching from
 * the window always discards the recording.
 */
package com.ixleto.common.widget.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * Hold to record a voice note, release to finish. Sliding the finger up off the button and
 * releasing cancels. Recordings shorter than one second are dropped.
 */
public class AudioRecordButton extends Button {

    private static final String TAG = "AudioRecordButton";
    /**
     * An 800 ms recording is deleted with a toast; one of 1000 ms is kept.
     */
    private static final long MIN_DURATION_MS = 1000;

    public interface AudioFinishRecorderListener {
        /**
         * seconds is the held time, e.g. 2350 ms gives 2.35.
         */
        void onFinished(float seconds, String urlfilePath);
    }

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mWantCancel;
    /**
     * The idle label, restored on every stop.
     */
    private CharSequence mNormalText;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a label given in the layout; otherwise uses the usual prompt.
        mNormalText = getText().length() > 0 ? getText() : "按住 说话";
        setText(mNormalText);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Ignored when starting failed, so no recording label appears without a recording.
                if (mRecorder != null) {
                    // Above the button's top edge by more than its height means "cancel".
                    mWantCancel = event.getY() < -getHeight();
                    setText(mWantCancel ? "松开手指，取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Release follows the decision of the last move.
                stopRecord(mWantCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        File dir = getContext().getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable.
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        dir = new File(dir, "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is named by the current time in milliseconds.
        mFile = new File(dir, "rec_" + System.currentTimeMillis() + ".m4a");
        mWantCancel = false;
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            // On failure the recorder is released and left null, so later moves and the release
            // only restore the label.
            releaseRecorder();
            mFile.delete();
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecord(boolean cancel) {
        setText(mNormalText);
        // With no recording (e.g. start failed), only the label is restored.
        if (mRecorder == null) {
            return;
        }
        // Measured before stop(), so the time spent stopping is not counted.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
            ok = false;
        }
        releaseRecorder();
        // Cancelled or failed stops delete the file without calling the listener.
        if (cancel || !ok) {
            mFile.delete();
        } else if (duration < MIN_DURATION_MS) {
            mFile.delete();
            Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
        } else if (mListener != null) {
            mListener.onFinished(duration / 1000f, mFile.getAbsolutePath());
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            // Clearing the field marks that no recording is active.
            mRecorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window discards any recording in progress.
        stopRecord(true);
        super.onDetachedFromWindow();
    }
}
