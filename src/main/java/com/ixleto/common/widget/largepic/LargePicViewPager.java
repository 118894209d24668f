/*
 * A ViewPager whose two constructors only pass their arguments on, so it pages exactly like its
 * parent.
 */
package com.ixleto.common.widget.largepic;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 大图浏览的 ViewPager, 每页一张 {@link PhotoView}
 */
public class LargePicViewPager extends ViewPager {

    public LargePicViewPager(Context context) {
        super(context);
    }

    public LargePicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
