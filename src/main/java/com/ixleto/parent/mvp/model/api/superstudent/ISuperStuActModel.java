/*
 * Defines the model contract for the is_xb_student check and the Xb subject list. Each URL
 * constant is ApiConstants.SXT_HDKT plus a path, and each read method delivers its parsed result
 * or an error through DataCallbackToUi.
 */
package com.ixleto.parent.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface ISuperStuActModel extends IModel {

    /**
     * 是否是学霸
     */
    String is_xb_student = ApiConstants.SXT_HDKT + "api/app_sxt_xbs/is_xb_student";

    void readIsXbStudent(RequestParams postParams, DataCallbackToUi<IsXbStuBean> dataCallbackToUi);


    /**
     * 学霸学科列表
     */
    String list_xbs_exam_course = ApiConstants.SXT_HDKT + "api/app_sxt_xbs/list_xbs_exam_course";

    /**
     * Unlike readIsXbStudent, this one answers with a list rather than a single bean.
     */
    void readSubjectList(RequestParams postParams, DataCallbackToUi<List<XbSubjectListBean>> dataCallbackToUi);

}
