package com.ixleto.common.widget.largepic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可缩放的图片 (双指缩放, 拖动, 单击回调), on the served PhotoView library.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Zooms to scale (1 = fitted) around the view point (focalX, focalY), without animation. */
    public void zoomTo(float scale, int focalX, int focalY) {
        setScale(scale, focalX, focalY, false);
    }
}
