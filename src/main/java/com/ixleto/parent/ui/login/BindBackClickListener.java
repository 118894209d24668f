/*
 * Debounced click handler that forwards the back tap to BindRegisterActivity.clickLeft. Only the
 * target activity is kept, not the binder argument.
 */
package com.ixleto.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link BindRegisterActivity$$ViewBinder} binds to {@link BindRegisterActivity#clickLeft}. */
class BindBackClickListener extends DebouncingOnClickListener {
    private final BindRegisterActivity target;

    BindBackClickListener(BindRegisterActivity$$ViewBinder<?> binder, BindRegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickLeft();
    }
}
