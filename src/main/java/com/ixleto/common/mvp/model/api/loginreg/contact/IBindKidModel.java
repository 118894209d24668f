/*
 * Contract for reading student and teacher binding details and for binding a student, each
 * reporting through a DataCallbackToUi. All the URL constants are built on the UMS base.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.bind.StudentBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;

import org.xutils.http.RequestParams;

public interface IBindKidModel extends IModel {

    /**
     * Each get_ constant holds exactly the same path as its unprefixed partner. The implementation
     * tells reading and binding apart by the HTTP method: a GET for reads and a POST for binding.
     */
    String get_student_binding = ApiConstants.UMS_HDKT + "api/account/student_binding";
    String student_binding = ApiConstants.UMS_HDKT + "api/account/student_binding";
    String get_parent_binding = ApiConstants.UMS_HDKT + "api/account/parent_binding";
    String parent_binding = ApiConstants.UMS_HDKT + "api/account/parent_binding";
    String get_teacher_binding = ApiConstants.UMS_HDKT + "api/account/teacher_binding";
    String teacher_binding = ApiConstants.UMS_HDKT + "api/account/teacher_binding";

    void getStudentBindInfo(RequestParams requestParams, DataCallbackToUi<StudentBindInfoBean> callbackToUi);

    void bindStudent(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void getTeacherBindInfo(RequestParams requestParams, DataCallbackToUi<TeacherBindInfoBean> callbackToUi);

}
