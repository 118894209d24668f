package com.zenmevan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The old home tab's entry: the program's {@link com.ixleto.common.widget.MainOptionItemView},
 * whose label can be changed.
 */
public class MainOptionItemView extends com.ixleto.common.widget.MainOptionItemView {

    public MainOptionItemView(Context context) {
        super(context);
    }

    public MainOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows title as the label (adds a label when the view has none). */
    public void setTitle(String title) {
        TextView label = findLabel(this);
        if (label == null) {
            label = new TextView(getContext());
            addView(label);
        }
        label.setText(title);
    }
}
