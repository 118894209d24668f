/*
 * Contract for loading the user's collected items as one MyCollectDataBean through a callback; the
 * URL joins the TEACHING_HDKT base with the search path.
 */
package com.ixleto.common.mvp.model.api.me.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.me.MyCollectDataBean;

import org.xutils.http.RequestParams;

public interface IMyCollectionModel extends IModel {
    String search_my_collect_list = ApiConstants.TEACHING_HDKT + "/api/student_practice_activity/search_my_collect_list";

    void readTestListData(RequestParams params, DataCallbackToUi<MyCollectDataBean> callbackToUi);

}
