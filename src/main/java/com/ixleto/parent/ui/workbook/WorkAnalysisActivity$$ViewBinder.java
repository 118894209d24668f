/*
 * Binds the activity's pull-to-refresh list view, found by id lv_work_analysis, into its mListView
 * field, and sets that field back to null on unbind.
 */
package com.ixleto.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;

public class WorkAnalysisActivity$$ViewBinder<T extends com.ixleto.parent.ui.workbook.WorkAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup, so binding fails with the quoted field name if the layout has no such
        // view.
        view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
