/*
 * Clips an ImageView's drawing to the largest circle centred in the view. onSizeChanged rebuilds
 * the circular path for each new size, and onDraw clips the canvas to that path around the normal
 * image drawing.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to a circle (e.g. a user avatar).
 */
public class CircleImage extends ImageView {

    private final Path mClip = new Path();

    public CircleImage(Context context) {
        this(context, null);
    }

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only FIT_CENTER, the default, is replaced by CENTER_CROP so the image fills the circle;
        // any other scale type set in the layout is kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
