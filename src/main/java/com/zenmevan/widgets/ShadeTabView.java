/*
 * Builds a vertical tab in code: an icon in a box with a red dot at its top end corner, and a
 * label below it. setTabView blends both from GREY to the theme colour by a fraction, so a pager's
 * scroll offset can drive the shading. setRedPointVisible shows or hides the dot. Icon and label
 * come from android:src and android:text through ATTRS, and the tab starts fully unselected.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;

/**
 * Bottom tab of the old main screen: an icon (android:src) above a label (android:text), both
 * shaded from grey (0) to the theme colour (1) as the tab gets selected, and a red point.
 */
public class ShadeTabView extends LinearLayout {

    // Must stay in ascending id order for obtainStyledAttributes.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    /**
     * An opaque colour whose red, green and blue channels are each 0x88. It is the colour at
     * fraction 0.
     */
    private static final int GREY = 0xFF888888;

    private final ImageView mIcon;
    private final TextView mText;
    private final View mRedPoint;
    private final int mSelectedColor;

    public ShadeTabView(Context context) {
        this(context, null);
    }

    public ShadeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The colour at fraction 1, read once. Later theme changes are not picked up.
        mSelectedColor = getResources().getColor(R.color.theme_color);
        FrameLayout iconBox = new FrameLayout(context);
        mIcon = new ImageView(context);
        iconBox.addView(mIcon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        mRedPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE53935);
        mRedPoint.setBackground(dot);
        mRedPoint.setVisibility(GONE);
        iconBox.addView(mRedPoint, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
        // The box is larger than the 24 dp icon, which gives the 8 dp dot room at its top end
        // corner.
        addView(iconBox, new LayoutParams(dp(30), dp(26)));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mIcon.setImageDrawable(a.getDrawable(0));
            mText.setText(a.getText(1));
            a.recycle();
        }
        // Applying fraction 0 right away tints the icon and colours the label grey before the
        // first selection.
        setTabView(0f);
    }

    /** Shades icon and label: 0 unselected, 1 selected. */
    public void setTabView(float alpha) {
        setImageView(alpha);
        setTextView(alpha);
    }

    /**
     * Lets callers pass 0 or 1 as ints.
     */
    public void setTabView(int alpha) {
        setTabView((float) alpha);
    }

    public void setImageView(float alpha) {
        // SRC_IN replaces the icon's colours with the shade and keeps only the icon's shape.
        mIcon.setColorFilter(shade(alpha), PorterDuff.Mode.SRC_IN);
    }

    public void setTextView(float alpha) {
        mText.setTextColor(shade(alpha));
    }

    public void setRedPointVisible(boolean visible) {
        mRedPoint.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The fraction is clamped to 0..1, and then blue, green and red (shifts 0, 8 and 16) are each
     * moved linearly from GREY toward the theme colour, while alpha stays 0xFF. For example, a
     * channel going from 0x88 (136) to 0x00 gives 68 at 0.5 and 136 at -3.
     */
    private int shade(float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        int color = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = (GREY >> shift) & 0xFF;
            int to = (mSelectedColor >> shift) & 0xFF;
            color |= ((int) (from + (to - from) * a)) << shift;
        }
        return color;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
