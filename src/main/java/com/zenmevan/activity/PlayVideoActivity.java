package com.zenmevan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import tv.danmaku.ijk.media.player.widget.GiraffePlayerActivity;

/**
 * Video of the old H5 pages (extra video_url): played by the program's player.
 */
public class PlayVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GiraffePlayerActivity.configPlayer(this).play(getIntent().getStringExtra("video_url"));
        finish();
    }
}
