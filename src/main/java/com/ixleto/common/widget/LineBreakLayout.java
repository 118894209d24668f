/*
 * Lays out text tags from left to right and starts a new line when the next tag would overflow the
 * width. setLables rebuilds the children as styled TextViews tagged with their list index.
 * onMeasure and onLayout walk the children with the same wrapping rule and an 8dp gap between tags
 * and between lines, so the laid-out positions match the measured height.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;

import java.util.List;

/**
 * 标签排成行, 一行放不下时换行. 每个标签的 tag 是它在列表中的序号.
 */
public class LineBreakLayout extends LinearLayout {
    private OnClickListener defClickListener;
    private final int gap;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // gap is 8dp in pixels; tag padding is twice the gap horizontally and half of it
        // vertically.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setDefClickListener(OnClickListener listener) {
        defClickListener = listener;
    }

    /** 替换全部标签; clickable 时点击标签交给 setDefClickListener 设的监听. */
    public void setLables(List<String> lables, boolean clickable) {
        removeAllViews();
        if (lables == null) {
            return;
        }
        for (int i = 0; i < lables.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(lables.get(i));
            tv.setTag(i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getResources().getColor(R.color.theme_color));
            tv.setBackgroundResource(R.drawable.rectangle_blue_hollow);
            tv.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            if (clickable) {
                // The listener is read when the tags are built, so setDefClickListener has to be
                // called before setLables to take effect.
                tv.setOnClickListener(defClickListener);
            }
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be at most the inner width wide, and as tall as it wants.
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The x > 0 check keeps a tag wider than the line from leaving an empty line before
            // it. E.g. width 300 and gap 8: a 120 tag ends at x=128, a 150 tag fits (278) and
            // moves x to 286, and a 40 tag would reach 326, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line's height is added here because a line is counted only when a wrap happens;
        // with no children the height is just the padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
