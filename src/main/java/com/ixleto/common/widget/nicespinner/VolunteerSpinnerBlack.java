package com.ixleto.common.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drop-down label used on the volunteer test pages; behaves like {@link NiceSpinnerBlack}.
 */
public class VolunteerSpinnerBlack extends NiceSpinnerBlack {

    public VolunteerSpinnerBlack(Context context) {
        super(context);
    }

    public VolunteerSpinnerBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
