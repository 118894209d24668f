package com.zenmevan.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ixleto.common.widget.NoScrollListView;

/**
 * ListView as tall as all its rows: the program's {@link NoScrollListView}.
 */
public class WrapContentListView extends NoScrollListView {

    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
