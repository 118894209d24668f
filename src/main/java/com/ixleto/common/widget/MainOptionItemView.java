/*
 * Builds a vertically centred column of an icon over a label from the standard src and text
 * attributes on the view's own layout tag, and reads the label text back. getText takes the first
 * TextView found in a depth-first search, so it works both when the children are created here and
 * when the layout places them inside.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Home-page entry: an icon above a label. The layout gives them as android:src and android:text;
 * a layout may instead put its own ImageView/TextView children inside.
 */
public class MainOptionItemView extends LinearLayout {

    // Must stay in ascending id order for obtainStyledAttributes.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public MainOptionItemView(Context context) {
        this(context, null);
    }

    public MainOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // When created from code without attributes, the view starts empty and the caller adds the
        // children.
        if (attrs == null) {
            return;
        }
        // Indices follow the order of ATTRS: 0 is the icon drawable and 1 is the label text.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence text = a.getText(1);
        a.recycle();
        // If the layout leaves out the icon or the label, no child view is made for it.
        if (icon != null) {
            ImageView iv = new ImageView(context);
            iv.setImageDrawable(icon);
            addView(iv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (text != null) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            addView(tv, lp);
        }
    }

    /**
     * The label text, or "" when the view has no label.
     */
    public String getText() {
        TextView label = findLabel(this);
        return label == null ? "" : label.getText().toString();
    }

    protected static TextView findLabel(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The first TextView in child order wins, and each nested group is searched fully
            // before its next sibling.
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findLabel((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
