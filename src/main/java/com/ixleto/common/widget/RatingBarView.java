/*
 * Draws five stars in grey and fills them with orange from left to right in proportion to the
 * score. onSizeChanged builds the star path for the current star size, and onDraw reuses it for
 * every star by translating the canvas. setStar clamps the score and redraws, and touch input
 * turns the finger's x position into a whole-star score through setStar.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a score from 0 to 5 (partly filled stars allowed). When clickable,
 * tapping or dragging over the row sets the score in whole stars.
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final float mGap;
    private float mStarSize;
    private float mStars;
    private boolean mClickable = true;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnPaint.setColor(Color.parseColor("#FFB400"));
        mOffPaint.setColor(Color.parseColor("#DDDDDD"));
        mGap = dp(4);
        mStarSize = dp(18);
    }

    public void setStar(float stars) {
        mStars = Math.max(0, Math.min(STAR_COUNT, stars));
        invalidate();
    }

    public void setStarClickable(boolean clickable) {
        mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size is five stars and four gaps in a row, e.g. 5×18dp + 4×4dp = 106dp wide
        // and 18dp tall, plus padding.
        int w = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int h = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Shrinks the stars when the view is smaller than their natural size.
        float byHeight = h - getPaddingTop() - getPaddingBottom();
        float byWidth = (w - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mGap) / STAR_COUNT;
        // The smaller of the two limits wins, but never less than 1 pixel; the gap itself is not
        // shrunk.
        mStarSize = Math.max(1, Math.min(byHeight, byWidth));
        buildStar(mStarSize);
    }

    private void buildStar(float size) {
        mStar.reset();
        // Ten points, 36° apart and starting at the top, alternate between the outer radius and an
        // inner radius of 0.4 times it. The y axis is flipped because canvas y grows downwards,
        // and the path lies in a size-by-size box at the origin.
        float r = size / 2, inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float rad = i % 2 == 0 ? r : inner;
            float x = r + (float) (rad * Math.cos(angle));
            float y = r - (float) (rad * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStar.isEmpty()) {
            buildStar(mStarSize);
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mGap);
            int save = canvas.save();
            canvas.translate(left, getPaddingTop());
            canvas.drawPath(mStar, mOffPaint);
            // fill is the lit share of star i. A score of 3.4 fills stars 0–2 fully, fills the
            // left 40% of star 3 through the clip, and leaves star 4 grey.
            float fill = Math.max(0, Math.min(1, mStars - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                canvas.drawPath(mStar, mOnPaint);
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star with the gap after it counts as one step, and the score rounds up. A touch
            // anywhere in the first star gives 1, x of 0 or less gives 0, and anything past the
            // end is clamped to 5.
            setStar((float) Math.ceil(x / (mStarSize + mGap)));
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
