/*
 * Wires VolunteerActivity's layout to the activity. bind looks up the countdown TextView and two
 * buttons in the source view, stores the TextView in the target's field and routes button taps to
 * the target's clickBtRank and clickBtElite methods. unbind only clears the field.
 */
package com.ixleto.parent.ui.volunteer_reference;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleto.parent.R;

public class VolunteerActivity$$ViewBinder<T extends VolunteerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count_down_days, "field 'tv_count_down_days'");
    target.tv_count_down_days = finder.castView(view, R.id.tv_count_down_days, "field 'tv_count_down_days'");
    // findRequiredView fails with the quoted description when the id is absent, and
    // DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.bt_rank, "method 'clickBtRank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBtRank();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_elite, "method 'clickBtElite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBtElite();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_count_down_days = null;
  }
}
