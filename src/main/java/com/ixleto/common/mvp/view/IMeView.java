/*
 * Profile screen callbacks for clean success, logout, a set result and delivery of teacher bind
 * info.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;

public interface IMeView extends BaseView {
    void onCleanSuccess();

    void onLogoutSuccess();

    void setSuccess();

    void processTeacherBindInfo(TeacherBindInfoBean teacherBindInfoBean);
}
