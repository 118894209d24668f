package com.zenmevan.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old home tab's banner: the program's {@link com.ixleto.common.widget.ImageCycleView}
 * (its ImageCycleViewListener included).
 */
public class ImageCycleView extends com.ixleto.common.widget.ImageCycleView {

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
