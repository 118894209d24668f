/*
 * Shows one image full screen in a zoomable PhotoView and closes on the back icon or on a tap on
 * the photo. The path arrives as the ARG_IMAGE_PATH extra. The IMG_FROM_WEB flag decides whether
 * the path is loaded as given or first passed through ImageLoaderUtil.getServerImagePath.
 */
package com.ixleto.parent.ui.workbook;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.parent.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageParentActivity extends Activity {
    public static final String IMG_FROM_WEB = "isfromweb";
    public static final String ARG_IMAGE_PATH = "image_path";
    private PhotoView mPhotoView;
    private String mPath;
    private boolean isfromweb = false;
    private ImageView mBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // it afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activty_image_preview);
        init();
    }

    private void init() {
        mPhotoView = (PhotoView) findViewById(R.id.pv_image);
        LinearLayout layout = (LinearLayout) findViewById(R.id.lin_back);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        mPath = getIntent().getStringExtra(ARG_IMAGE_PATH);
        // The flag defaults to false, so without it the path is resolved through
        // getServerImagePath.
        isfromweb = getIntent().getBooleanExtra(IMG_FROM_WEB, false);
        // A null or empty path shows an error toast and closes the screen without loading
        // anything.
        if (TextUtils.isEmpty(mPath)) {
            Toast.makeText(this, getResources().getString(R.string.pic_path_err), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (isfromweb) {
                ImageLoader.getInstance().displayImage(mPath,
                        mPhotoView, ImageLoaderUtil.getDefaultImageOptions());
            } else {
                // Both branches use the same default display options; only the URI handed to the
                // loader differs.
                ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(mPath),
                        mPhotoView, ImageLoaderUtil.getDefaultImageOptions());
            }
        }
    }
}
