/*
 * Forwards a debounced click to ChangePasswordActivity.clickGetValidate. DebouncingOnClickListener
 * decides when doClick runs.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link ChangePasswordActivity$$ViewBinder} binds to {@link ChangePasswordActivity#clickGetValidate}. */
class ValidateClickListener extends DebouncingOnClickListener {
    private final ChangePasswordActivity target;

    /**
     * Only the target screen is kept; the binder argument is not stored.
     */
    ValidateClickListener(ChangePasswordActivity$$ViewBinder<?> binder, ChangePasswordActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickGetValidate();
    }
}
