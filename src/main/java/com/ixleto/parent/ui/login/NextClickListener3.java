package com.ixleto.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The click that {@link ParentRegisterActivity$$ViewBinder} binds to {@link ParentRegisterActivity#clickNext}. */
class NextClickListener3 extends DebouncingOnClickListener {
    private final ParentRegisterActivity target;

    NextClickListener3(ParentRegisterActivity$$ViewBinder<?> binder, ParentRegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickNext();
    }
}
