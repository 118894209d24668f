/*
 * Plays one audio URL at a time through a shared MediaPlayer, animating the current clip's
 * ImageView and restoring its idle icon when playback ends, fails or is released. The player and
 * the pause flag are static, while the view belongs to the lazily created instance. playAudio
 * resets the player or creates it, prepares synchronously and starts. Completion or error calls
 * release, which drops the player so the next call builds a new one.
 */
package com.ixleto.common.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixleto.common.R;

/**
 * desc  : 音频播放管理者
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MediaPlayerManager implements MediaPlayer.OnCompletionListener {

    private static boolean isPause;
    private static MediaPlayer mPlayer;

    private ImageView imageview;

    private static MediaPlayerManager instance;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }


    public void playAudio(final Context context, String audioUrl, ImageView iv_audio) {
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mPlayer.reset();
                        return false;
                    }
                });
            } else {
                // Stops the previous clip's animation before its view is replaced, so only the new
                // view animates.
                setImageview();
                mPlayer.reset();// 把各项参数恢复到初始状态
            }
            this.imageview = iv_audio;
            this.imageview.setBackground(null);
            this.imageview.setImageResource(R.drawable.anim_audio_playing);
            // The cast assumes the drawable resource is an animation-list.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageview.getDrawable();
            animationDrawable.start();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
            // Replaces the reset-only error listener set at creation, so an error releases the
            // player and restores the icon.
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    release();
                    return false;
                }
            });
            mPlayer.setDataSource(audioUrl);
            // prepare blocks until the source is ready, so a remote URL is loaded on the calling
            // thread.
            mPlayer.prepare();
            mPlayer.start();

        } catch (Exception e) {
            // Any failure, such as an unreachable URL, shows a toast and restores the icon; the
            // player stays allocated for the next call.
            Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
            setImageview();
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        // isPause is set only by pause, so resume does nothing unless pause came first.
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            setImageview();
        }
    }

    public int getPlayPos() {
        try {
            if (imageview != null) {
                // Reads the current view's tag as a string position; a missing or non-numeric tag
                // yields 0.
                return Integer.parseInt((String) imageview.getTag());
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public void setImageview() {
        if (imageview != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageview.getDrawable();
            animationDrawable.stop();
            imageview.clearAnimation();
            imageview.setBackgroundResource(R.mipmap.ic_left_voice3);
        }
    }


    /**
     * 正在播放时停止并释放播放器，返回之前是否在播放
     */
    public boolean isPlaying() {
        // A paused player does not count as playing and is left allocated.
        if (mPlayer != null && mPlayer.isPlaying()) {
            setImageview();
            mPlayer.release();
            mPlayer = null;
            return true;
        } else {
            return false;
        }
    }


    public static void destory() {
        if (instance != null) {
            // Only the instance is cleared; the static player survives, so a new instance still
            // sees it.
            instance = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
    }
}
