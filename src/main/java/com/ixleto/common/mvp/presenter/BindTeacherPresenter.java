/*
 * Presenter for the teacher-binding screen that only wires the injected model and view into the
 * base presenter and declines event-bus use; it adds no logic of its own.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixleto.common.mvp.view.IBindTeacherView;

import javax.inject.Inject;

/**
 * 教师绑定页面数据的显示
 */

public class BindTeacherPresenter extends BaseNewPresenter<IBindTeacherModel, IBindTeacherView> {
    @Inject
    public BindTeacherPresenter(IBindTeacherModel model, IBindTeacherView iView) {
        super(model, iView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

}
