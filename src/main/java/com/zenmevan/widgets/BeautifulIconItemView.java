/*
 * Builds a horizontal settings row in code: an icon, a title, a content text that stretches to
 * fill the space between them, and a right-pointing arrow. Icon and title come from android:src
 * and android:text in the layout, read through ATTRS. setTitle and setContent change the two texts
 * afterwards. dp converts the fixed sizes to pixels for the current screen.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Settings row: an icon (android:src), a title (android:text), and a content text at the right
 * end (e.g. the cache size), then an arrow.
 */
public class BeautifulIconItemView extends LinearLayout {

    // Must stay in ascending id order for obtainStyledAttributes.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    /**
     * The two texts are kept as fields so they can be changed after construction. The icon and
     * arrow are not reachable later.
     */
    private final TextView mTitle;
    private final TextView mContent;

    public BeautifulIconItemView(Context context) {
        this(context, null);
    }

    public BeautifulIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // At a density of 2, dp(15) is 30 px of horizontal padding and dp(12) is 24 px of vertical
        // padding.
        int pad = dp(15);
        setPadding(pad, dp(12), pad, dp(12));
        ImageView icon = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#888888"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setGravity(Gravity.END);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        // Turning the down arrow by -90 degrees makes it point right.
        arrow.setRotation(-90);
        if (attrs != null) {
            // Index 0 is src and index 1 is text, matching the order of ATTRS. Without attributes,
            // for example from the one-argument constructor, the icon and title stay empty.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            icon.setImageDrawable(a.getDrawable(0));
            mTitle.setText(a.getText(1));
            a.recycle();
        }
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.rightMargin = dp(10);
        addView(icon, iconLp);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the content take all the remaining width, which pushes the
        // arrow to the far end. Gravity END then places its text just before the arrow.
        addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** null shows no content. */
    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * The result is cast to int, so fractions are dropped. For example, 15 dp at a density of 1.5
     * is 22.5, which becomes 22 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
