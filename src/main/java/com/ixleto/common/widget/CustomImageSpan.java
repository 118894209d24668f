/*
 * Draws a run of text inside a rounded, stroked border, with all sizes scaled to the screen.
 * getSize and draw compute the same width: the text measured at the scaled size 24, plus the
 * scaled 4 of padding. draw strokes the border over the ascent-to-descent band of that size, then
 * draws the text at the smaller scaled size 20, centered inside the border. getTextSize turns a
 * design value into pixels using the smaller of the width and height ratios.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;

import com.ixleto.common.utils.ILogUtils;

public class CustomImageSpan extends ReplacementSpan {


    /**
     * Used for both the border stroke and the text.
     */
    private int mColor;

    /**
     * Holds the width from the most recent getSize call; each call overwrites it.
     */
    private int mSize;

    /**
     * Corner radius in pixels, used for both the x and y radius of the border.
     */
    private int mRadius;

    private Context context;

    public CustomImageSpan(Context context, int color, int radius) {
        this.context = context;
        mColor = color;
        mRadius = radius;
    }

    /**
     * Reported width matches the drawn border: the text width at the scaled 24 size plus the
     * scaled 4 padding.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //返回span所占宽度：与draw中边框宽度一致
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(getTextSize(24));
        mSize = Math.round(measurePaint.measureText(text, start, end)) + getTextSize(4);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        ILogUtils.e("=======CharSequence=======" + text + "==y==" + y + "===bottom=" + bottom);
        // These settings are written straight onto the paint passed in, so it keeps color, stroke
        // style and text size 20 after draw returns.
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize(24));


        //矩形范围
        int len = Math.round(paint.measureText(text.subSequence(start, end).toString())) + getTextSize(4);
        // The box is len wide from x. Vertically it runs from the ascent to the descent of the
        // size-24 text around baseline y.
        RectF oval = new RectF(x, y + paint.ascent(), len + x, y + paint.descent());

        //画圆角边框
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(mColor);
        paint.setTextSize(getTextSize(20));
        int len1 = Math.round(paint.measureText(text.subSequence(start, end).toString()));
        // Centers the smaller text horizontally, for example len 60 and len1 48 give an offset of
        // 6, with integer division. The baseline is raised by one scaled pixel.
        canvas.drawText(text, start, end, x + (len - len1) / 2, y - getTextSize(1), paint);
    }


    /**
     * Scales a design size by min(width/750, height/1334). On a 1080x1920 screen, 1080/750 = 1.44
     * and 1920/1334 ≈ 1.439, so 24 becomes round(34.54) = 35.
     */
    private int getTextSize(int size) {
        // 以宽和高作为判断标准
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        float ratioWidth = mScreenWidth / 750f;
        float ratioHeight = mScreenHeight / 1334f;
        float ratioMetrics = Math.min(ratioWidth, ratioHeight);

        return Math.round(size * ratioMetrics);
    }
}
