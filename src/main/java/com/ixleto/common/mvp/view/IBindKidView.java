/*
 * View contract for a bind screen: getters supply a name and a number, and callbacks report
 * success or deliver student or teacher bind info beans.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.model.bean.bind.StudentBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;

public interface IBindKidView extends BaseView {
    String getName();

    String getNumber();

    void bindSuccess();

    void processStudentBindInfo(StudentBindInfoBean studentBindInfoBean);

    void processTeacherBindInfo(TeacherBindInfoBean teacherBindInfoBean);
}
