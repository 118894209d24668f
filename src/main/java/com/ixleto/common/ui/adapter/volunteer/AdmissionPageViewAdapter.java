package com.ixleto.common.ui.adapter.volunteer;

import android.view.View;

import com.ixleto.common.ui.adapter.ColorPagerAdapter;

import java.util.List;

/**
 * Pager over the admission detail pages, given as ready-made views.
 */
public class AdmissionPageViewAdapter extends ColorPagerAdapter {

    public AdmissionPageViewAdapter(List<View> views) {
        super(views);
    }
}
