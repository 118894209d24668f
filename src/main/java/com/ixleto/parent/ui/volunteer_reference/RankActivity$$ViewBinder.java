/*
 * Connects the four views that RankActivity uses to the fields of a given RankActivity instance.
 * bind looks each view up by id in the source and casts it to the field's type, and it also sets a
 * click listener on the popup icon that calls click_iv_popup. unbind sets the same four fields
 * back to null.
 */
package com.ixleto.parent.ui.volunteer_reference;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left'");
        target.tv_title_left = finder.castView(view, R.id.tv_title_left, "field 'tv_title_left'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right'");
        target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
        view = (View) finder.findRequiredView(source, R.id.lv_rank, "field 'lv_rank'");
        target.lv_rank = finder.castView(view, R.id.lv_rank, "field 'lv_rank'");
        // One lookup serves both the field and the click handler, so the description string names
        // both.
        view = (View) finder.findRequiredView(source, R.id.iv_popup, "field 'iv_popup' and method 'click_iv_popup'");
        target.iv_popup = finder.castView(view, R.id.iv_popup, "field 'iv_popup'");
        // The listener is set on the same view that was stored in iv_popup.
        // DebouncingOnClickListener forwards each accepted click to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_iv_popup();
            }
        });
    }

    /**
     * Clears only the fields. The click listener stays on the view it was set on.
     */
    @Override
    public void unbind(T target) {
        target.tv_title_left = null;
        target.tv_title_right = null;
        target.lv_rank = null;
        target.iv_popup = null;
    }
}
