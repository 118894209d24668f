/*
 * Crops a square from an image. The view keeps one Matrix that maps the drawable into view
 * coordinates, and a square frame derived from the view size. Fitting sets the matrix so the image
 * covers the frame; drags and pinches post changes onto it, and applyMatrix rescales and shifts it
 * so the frame stays covered. onDraw dims everything outside the frame, clip() replays the same
 * matrix into a frame-sized bitmap, and mInited decides whether a newly set drawable is refitted.
 */
package com.ixleto.common.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Avatar cropper: shows the image behind a square frame; the user drags and pinches the image,
 * which always covers the frame, and {@link #clip()} returns what is inside the frame.
 */
public class ClipSquareImageView extends ImageView {

    /**
     * The drawable-to-view transform shared by drawing, gestures and clip(); each change is pushed
     * with setImageMatrix.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private final float mMargin;
    /** True once the current image has been fitted to the frame. */
    private boolean mInited;
    private float mLastX, mLastY;
    /**
     * Pointer count of the last event; 0 means no gesture is under way, so the next event sets a
     * fresh reference point.
     */
    private int mLastPointerCount;

    public ClipSquareImageView(Context context) {
        this(context, null);
    }

    public ClipSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mMaskPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus, then applyMatrix undoes any zoom-out that would
                // leave the frame uncovered.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Pass false before setting a new image, so that it is fitted to the frame again.
     */
    public void setIniting(boolean inited) {
        mInited = inited;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitIfNeeded();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Takes the largest centred square that fits with the margin on the shorter side: a
        // 1080x1600 view with a 55px margin gives side 970 and frame (55, 315, 1025, 1285).
        float side = Math.min(w, h) - 2 * mMargin;
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // A new size moves the frame, so the image is fitted again.
        mInited = false;
        fitIfNeeded();
    }

    private void fitIfNeeded() {
        Drawable d = getDrawable();
        // mFrame is still null while the ImageView constructor sets an android:src image.
        if (mFrame == null || mInited || d == null || mFrame.width() <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // The larger ratio makes the image cover the frame: 2000x1000 into a 970 frame gives
        // max(0.485, 0.97) = 0.97. That yields 1940x970, centred and overflowing only sideways.
        float scale = Math.max(mFrame.width() / dw, mFrame.height() / dh);
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - dw * scale / 2, mFrame.centerY() - dh * scale / 2);
        setImageMatrix(mMatrix);
        mInited = true;
    }

    /** Keeps the image covering the frame after a move or zoom. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        // A value above 1 means the mapped image is narrower or shorter than the frame, so it is
        // scaled up about the frame centre and remapped.
        float minScale = Math.max(mFrame.width() / r.width(), mFrame.height() / r.height());
        if (minScale > 1) {
            mMatrix.postScale(minScale, minScale, mFrame.centerX(), mFrame.centerY());
            r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mMatrix.mapRect(r);
        }
        float dx = 0, dy = 0;
        // After the rescale the image is at least as large as the frame on each axis, so at most
        // one edge per axis lies inside it. That edge is pulled back to the frame; for example,
        // left 80 against frame left 55 gives dx -25.
        if (r.left > mFrame.left) dx = mFrame.left - r.left;
        if (r.right < mFrame.right) dx = mFrame.right - r.right;
        if (r.top > mFrame.top) dy = mFrame.top - r.top;
        if (r.bottom < mFrame.bottom) dy = mFrame.bottom - r.bottom;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Drag by the average of all pointers; restart when the pointer count changes.
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // Adding or lifting a finger moves the average point, so the reference is reset instead of
        // treating the jump as a drag.
        if (count != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                applyMatrix();
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to 0 makes the next touch start from its own position.
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Draws four strips around the frame without overlap: full-width bands above and below,
        // and side pieces spanning only the frame's height, so no spot is dimmed twice.
        canvas.drawRect(0, 0, w, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame, mBorderPaint);
    }

    /**
     * Returns the part of the image inside the frame, at screen resolution, or null when no image is loaded.
     */
    public Bitmap clip() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // The width is truncated to whole pixels. The canvas is shifted so the frame's top-left
        // corner is the origin, then given the view's own matrix, so the bitmap holds exactly the
        // pixels under the frame.
        int side = (int) mFrame.width();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.concat(mMatrix);
        d.draw(canvas);
        return bitmap;
    }
}
