/*
 * Draws a horizontal percentage bar: a filled rectangle whose length is the progress share of the
 * usable width, followed by its "N%" label. Room for the widest label, "100%", plus 10 px is
 * reserved on the right. Every constructor builds the two paints, with the text size scaled to the
 * screen. setPrograss stores the value and requests a redraw, and setRectColor changes the fill
 * paint.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixleto.common.R;

public class RatePrograssView extends View {
    //绘制文字的画笔
    Paint textpaint;
    //绘制矩形
    Paint rectpaint;
    //颜色
    private int rectColor;
    //进度
    private int prograss;

    /**
     * Width of "100%" at the label size, reserved after the bar and used to center the label.
     */
    private int textWidth;
    /**
     * Width of "0%", used to place the label at the left edge when progress is 0.
     */
    private int zeroWidth;

    public RatePrograssView(Context context) {
        super(context);
        initPaint(context);
    }

    /**
     * Every constructor creates the paints, and draw and setRectColor rely on them.
     */
    public RatePrograssView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //画笔初始化
        initPaint(context);
    }

    public RatePrograssView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        //文字的画笔
        textpaint = new Paint();
        textpaint.setAntiAlias(true);//设置抗锯齿
        textpaint.setColor(getResources().getColor(R.color.color_666666));
        // The size comes from textsize_28 scaled by min(width/750, height/1334) of the screen.
        textpaint.setTextSize(getTextSize(context));//设置字体大小
        textpaint.setTextAlign(Paint.Align.CENTER);//设置字体居中


        //要绘制矩形的画笔
        rectpaint = new Paint();
        rectpaint.setAntiAlias(true);
        rectpaint.setStrokeWidth(3f);//设置边宽
        rectpaint.setStyle(Paint.Style.FILL);//设置为填充模式
        rectpaint.setColor(getResources().getColor(R.color.color_69B0EE));

        textWidth = (int) textpaint.measureText("100%");

        zeroWidth= (int) textpaint.measureText("0%");

    }


    private int getTextSize(Context context) {
        // 以宽和高作为判断标准
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        float ratioWidth = mScreenWidth / 750f;
        float ratioHeight = mScreenHeight / 1334f;
        float ratioMetrics = Math.min(ratioWidth, ratioHeight);

        return Math.round(getResources().getDimension(R.dimen.textsize_28) * ratioMetrics);

    }


    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
        rectpaint.setColor(rectColor);
    }

    public void setPrograss(int prograss) {
        this.prograss = prograss;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // For example, a 500 px view with textWidth 60 leaves a 430 px track.
        int width = getWidth() - textWidth - 10;//背景bar的长度
        int height = getHeight();//背景的高度

        RectF r1 = new RectF();
        // Progress 0 draws an empty rectangle, so only the label shows.
        if (prograss == 0) {
            r1.left = 0;
            r1.top = 0;
            r1.right = 0;
            r1.bottom = 0;
        } else {
            r1.left = 0;
            r1.top = 0;
            // With the 430 px track, progress 50 gives a bar right edge of 215.
            r1.right = (int) ((prograss * width) / 100f);
            r1.bottom = height;
        }


        canvas.drawRoundRect(r1, 1, 1, rectpaint);

        //字体基线对齐
        Paint.FontMetrics fontMetrics = textpaint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // fontMetrics.top is negative, so subtracting the average of top and bottom from the
        // middle puts the text's visual center on the view's vertical middle.
        int baseLineY = (int) (height / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式


        if (prograss == 0) {
            canvas.drawText(prograss + "%", zeroWidth/2, baseLineY, textpaint);//绘制文字
        }else {
            // The label is centered textWidth/2 + 10 past the bar's end, for example 215 + 30 + 10
            // = 255.
            canvas.drawText(prograss + "%", (int) ((prograss * width) / 100f) + textWidth / 2 + 10, baseLineY, textpaint);//绘制文字
        }
    }
}
