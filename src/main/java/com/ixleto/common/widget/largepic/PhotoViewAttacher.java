package com.ixleto.common.widget.largepic;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the picture into its ImageView and applies pinch zoom (1x to 3x), dragging of a zoomed picture
 * and single taps on top of that fit.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;

    /** A single tap; x and y are the tap's place on the picture, from 0 to 1. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mView;
    private final Matrix mBase = new Matrix();
    private final Matrix mZoom = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleGestures;
    private OnPhotoTapListener mTapListener;

    public PhotoViewAttacher(ImageView view) {
        mView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        mGestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = displayRect();
                if (mTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mTapListener.onPhotoTap(mView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mZoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        mScaleGestures = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale() * d.getScaleFactor()));
                mZoom.postScale(target / scale(), target / scale(), d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        mZoom.postScale(target / scale(), target / scale(), focalX, focalY);
        apply();
    }

    /** Fits the drawable into the view again (new picture or new size) and drops the zoom. */
    public void update() {
        Drawable d = mView.getDrawable();
        int w = mView.getWidth(), h = mView.getHeight();
        mBase.reset();
        mZoom.reset();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleGestures.onTouchEvent(event);
        if (!mScaleGestures.isInProgress()) {
            mGestures.onTouchEvent(event);
        }
        if (v.getParent() != null) {
            // A zoomed picture keeps the drag; at 1x the pager may page.
            v.getParent().requestDisallowInterceptTouchEvent(scale() > 1f);
        }
        return true;
    }

    private float scale() {
        float[] values = new float[9];
        mZoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The picture's place on screen, kept covering the view where it is larger than the view. */
    private RectF displayRect() {
        Drawable d = mView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDraw.set(mBase);
        mDraw.postConcat(mZoom);
        mDraw.mapRect(rect);
        return rect;
    }

    /** Centres a side smaller than the view, else closes a gap at either end. */
    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    private void apply() {
        RectF rect = displayRect();
        if (rect != null) {
            float w = mView.getWidth(), h = mView.getHeight();
            mZoom.postTranslate(shift(rect.left, rect.right, w), shift(rect.top, rect.bottom, h));
            displayRect();
        }
        mView.setImageMatrix(mDraw);
    }
}
