/*
 * Declares the model contract for the invite step: one call loads a page of school members and the
 * other submits an invite, and both report back through a DataCallbackToUi. It also holds two
 * endpoint URLs built from ApiConstants base addresses.
 */
package com.ixleto.common.mvp.model.api.analysis;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersionDataBean;

import org.xutils.http.RequestParams;

public interface IInviteAnalysisModel extends IModel {


    //获取成员列表
    public static String page_school_user = ApiConstants.UMS_HDKT + "api/user/page_school_user";


    //邀请解析
    public static String push_analysis_activity_actors = ApiConstants.CMS_HDKT + "/api/analysis/invite";
    /**
     * 请求数据
     */
    void readMemberList(RequestParams bean, DataCallbackToUi<InvitePersionDataBean> callbackToUi);


    /**
     * 选择成员
     */
    void invite(RequestParams bean, DataCallbackToUi<Boolean> callbackToUi);
}
