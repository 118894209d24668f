/*
 * Debounced click handler that forwards the "next" tap to ParentRegisterActivity.clickNext. Only
 * the target activity is kept, not the binder argument.
 */
package com.ixleto.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link ParentRegisterActivity$$ViewBinder} binds to {@link ParentRegisterActivity#clickNext}. */
class ParentRegisterNextClickListener extends DebouncingOnClickListener {
    private final ParentRegisterActivity target;

    ParentRegisterNextClickListener(ParentRegisterActivity$$ViewBinder<?> binder, ParentRegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickNext();
    }
}
