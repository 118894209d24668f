package com.zenmevan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixleto.common.utils.ActTo;

/**
 * Large picture of the old H5 pages (extra image_path): shown in the program's large-picture
 * viewer.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActTo.toMultiImageActivity(this, getIntent().getStringExtra("image_path"));
        finish();
    }
}
