/*
 * Contract for the term, subject, period and class lookups, plus binding a teacher and checking a
 * binding. The lookup URLs are built on the TMS base and the two binding URLs on the UMS base.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.bind.ClassListBean;
import com.ixleto.common.mvp.model.bean.bind.PeriodListBean;
import com.ixleto.common.mvp.model.bean.bind.TermListBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IBindTeacherInfoModel extends IModel {

    String find_term_list = ApiConstants.TMS_HDKT + "/api/term-year/find_term_list";
    String find_by_area_id = ApiConstants.TMS_HDKT + "/api/subject/find_by_area_id";
    /**
     * The trailing slash means anything appended to this constant becomes a new path segment.
     */
    String find_period_by_subject_id = ApiConstants.TMS_HDKT + "/api/period/find_period_by_subject_id/";
    String get_by_school_and_period_and_subject = ApiConstants.TMS_HDKT + "/api/class/get_by_school_and_period_and_subject";
    /**
     * This holds the same value as IBindKidModel.teacher_binding.
     */
    String teacher_binding = ApiConstants.UMS_HDKT + "api/account/teacher_binding";
    String teacher_check_binding = ApiConstants.UMS_HDKT + "api/account/teacher_check_binding";

    void readTermData(RequestParams requestParams, DataCallbackToUi<List<TermListBean>> callbackToUi);

    void readSubjectData(RequestParams requestParams, DataCallbackToUi<List<SubjectListBean>> callbackToUi);

    void readPeriodData(RequestParams requestParams, DataCallbackToUi<List<PeriodListBean>> callbackToUi);

    void readClassData(RequestParams requestParams, DataCallbackToUi<List<ClassListBean>> callbackToUi);

    void bindTeacher(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    /**
     * Unlike bindTeacher, checkBinding reports a String rather than a Boolean.
     */
    void checkBinding(RequestParams requestParams, DataCallbackToUi<String> callbackToUi);
}
