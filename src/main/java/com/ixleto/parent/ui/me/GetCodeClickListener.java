/*
 * Debounced click handler that forwards the "get code" tap to
 * ChangePhoneActivity.clickGetValidate. Only the target activity is kept, not the binder argument.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link ChangePhoneActivity$$ViewBinder} binds to {@link ChangePhoneActivity#clickGetValidate}. */
class GetCodeClickListener extends DebouncingOnClickListener {
    private final ChangePhoneActivity target;

    GetCodeClickListener(ChangePhoneActivity$$ViewBinder<?> binder, ChangePhoneActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickGetValidate();
    }
}
