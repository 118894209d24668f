/*
 * Wraps the shared NiceSpinnerBlack so old layouts can name it under this package, adding nothing
 * of its own.
 */
package com.zenmevan.widgets.nicespinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' drop-down label: the program's {@link com.ixleto.common.widget.nicespinner.NiceSpinnerBlack}.
 */
public class NiceSpinnerBlack extends com.ixleto.common.widget.nicespinner.NiceSpinnerBlack {

    public NiceSpinnerBlack(Context context) {
        super(context);
    }

    public NiceSpinnerBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
