/*
 * Declares the child-list model: fetching a parent's children, deleting one and choosing the
 * default, each answered asynchronously through a DataCallbackToUi. The URL constants are
 * implicitly public static final and are built by appending a path to a base constant.
 */
package com.ixleto.common.mvp.model.api.me.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.me.KidListBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IKidListModel extends IModel {
    String children = ApiConstants.UMS_HDKT + "/api/parent/children";
    String delete = ApiConstants.UMS_HDKT + "/api/parent/delete/";
    String default_child = ApiConstants.UMS_HDKT + "/api/parent/default_child/";

    void readTestListData(RequestParams params, DataCallbackToUi<List<KidListBean>> callbackToUi);

    void delKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);

    void setDefKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);

}
