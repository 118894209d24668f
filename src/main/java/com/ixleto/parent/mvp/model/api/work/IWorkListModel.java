/*
 * Defines the model contract for two reads: subjects found by class id from ApiConstants.TMS_HDKT,
 * and a page of user activities from ApiConstants.TEACHING_HDKT. Each result is returned through
 * DataCallbackToUi.
 */
package com.ixleto.parent.mvp.model.api.work;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.data.WorkListDataBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IWorkListModel extends IModel {

    String find_by_class_id = ApiConstants.TMS_HDKT + "api/subject/find_by_class_id";

    /**
     * Answers with a list of SubjectListBean rather than one wrapper bean.
     */
    void readSubjectListData(RequestParams postParams, DataCallbackToUi<List<SubjectListBean>> dataCallbackToUi);

    String query_user_activity_page = ApiConstants.TEACHING_HDKT + "api/teaching_activity/query_user_activity_page";

    void readTaskTopListData(RequestParams postParams, DataCallbackToUi<WorkListDataBean> dataCallbackToUi);

}
