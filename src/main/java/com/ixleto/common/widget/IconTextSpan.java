/*
 * Replaces a span of text with a rounded coloured tag that holds its own label. getSize reserves
 * the tag's width plus a 5dp gap in the line, and draw paints the box from the line's font metrics
 * and centres the white label in it. Both get the width from tagWidth, which also sets the label
 * paint's size, so the measured and drawn widths agree when the same paint is passed to both.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws a small coloured tag (rounded box with white text) in place of the spanned characters,
 * e.g. a "置顶" stamp in front of a title.
 */
public class IconTextSpan extends ReplacementSpan {

    private final int mBgColor;
    private final String mText;
    private final float mDensity;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconTextSpan(Context context, int bgColorRes, String text) {
        mBgColor = ContextCompat.getColor(context, bgColorRes);
        mText = text == null ? "" : text;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    private float tagWidth(Paint paint) {
        // The label is 75% of the surrounding text size, e.g. 16px text gives a 12px label, and
        // the width adds 4dp of padding on each side.
        mTextPaint.setTextSize(paint.getTextSize() * 0.75f);
        return mTextPaint.measureText(mText) + 8 * mDensity;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The tag plus a gap before the title text.
        return (int) (tagWidth(paint) + 5 * mDensity);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = tagWidth(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box spans the surrounding font from ascent to descent, inset by 1dp at the top and
        // the bottom.
        float boxTop = y + fm.ascent + 1 * mDensity;
        float boxBottom = y + fm.descent - 1 * mDensity;
        mBgPaint.setColor(mBgColor);
        canvas.drawRoundRect(new RectF(x, boxTop, x + width, boxBottom), 2 * mDensity, 2 * mDensity, mBgPaint);

        mTextPaint.setColor(Color.WHITE);
        Paint.FontMetrics tfm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the label's vertical
        // middle on the box centre.
        float baseline = (boxTop + boxBottom) / 2 - (tfm.ascent + tfm.descent) / 2;
        canvas.drawText(mText, x + 4 * mDensity, baseline, mTextPaint);
    }
}
