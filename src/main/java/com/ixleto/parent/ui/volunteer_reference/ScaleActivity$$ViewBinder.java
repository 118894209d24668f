/*
 * Connects the two WheelView fields of a given ScaleActivity instance to the views with the
 * matching ids in the source, casting each one to WheelView. unbind sets both fields back to null.
 */
package com.ixleto.parent.ui.volunteer_reference;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;
import com.ixleto.common.widget.WheelView;

public class ScaleActivity$$ViewBinder<T extends ScaleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.wv_scale_start, "field 'wv_scale_start'");
        target.wv_scale_start = finder.castView(view, R.id.wv_scale_start, "field 'wv_scale_start'");
        view = (View) finder.findRequiredView(source, R.id.wv_scale_end, "field 'wv_scale_end'");
        target.wv_scale_end = finder.castView(view, R.id.wv_scale_end, "field 'wv_scale_end'");
    }

    /**
     * Only the field references are cleared. The views themselves are not touched.
     */
    @Override
    public void unbind(T target) {
        target.wv_scale_start = null;
        target.wv_scale_end = null;
    }
}
