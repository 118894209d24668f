/*
 * Debounced click handler that forwards the thanks tap to GradeCommentDetailActivity.clickThank.
 * Only the target activity is kept, not the binder argument.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link GradeCommentDetailActivity$$ViewBinder} binds to {@link GradeCommentDetailActivity#clickThank}. */
class DetailThankBindListener extends DebouncingOnClickListener {
    private final GradeCommentDetailActivity target;

    DetailThankBindListener(GradeCommentDetailActivity$$ViewBinder<?> binder, GradeCommentDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickThank();
    }
}
