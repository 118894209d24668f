package com.zenmevan.widgets.nicespinner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The drop-down label for dark bars: white text (unless the layout gives a text colour), otherwise
 * the program's {@link com.ixleto.common.widget.nicespinner.NiceSpinnerBlack}.
 */
public class NiceSpinnerWhite extends com.ixleto.common.widget.nicespinner.NiceSpinnerBlack {

    public NiceSpinnerWhite(Context context) {
        this(context, null);
    }

    public NiceSpinnerWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
    }
}
