/*
 * Forwards a debounced click to MyFeedbackActivity.clickSubmit. DebouncingOnClickListener decides
 * when doClick runs.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link MyFeedbackActivity$$ViewBinder} binds to {@link MyFeedbackActivity#clickSubmit}. */
class SubmitClickListener extends DebouncingOnClickListener {
    private final MyFeedbackActivity target;

    /**
     * Only the target screen is kept; the binder argument is not stored.
     */
    SubmitClickListener(MyFeedbackActivity$$ViewBinder<?> binder, MyFeedbackActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickSubmit();
    }
}
