/*
 * Declares a model contract of six asynchronous calls, each taking xUtils RequestParams and
 * answering through a DataCallbackToUi typed to its result, plus two endpoint URLs built on the
 * ApiConstants.CMS_HDKT base.
 */
package com.ixleto.common.mvp.model.api.splash.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.CommonConfigBean;
import com.ixleto.common.mvp.model.bean.RoleBean;
import com.ixleto.common.mvp.model.bean.VersionInfoBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface ISplashModel extends IModel {
    /**
     * Interface fields are implicitly public static final, so this is a fixed URL: the CMS_HDKT
     * base followed by the operation path.
     */
    String create_operation = ApiConstants.CMS_HDKT
            + "api/operation/create_operation";

    /**
     * Same path as create_operation with a without_token segment appended.
     */
    String create_operation_without_token = ApiConstants.CMS_HDKT
            + "api/operation/create_operation/without_token";

    void readVersionInfo(RequestParams params,
                         DataCallbackToUi<VersionInfoBean> callbackToUi);

    void readBannerInfo(RequestParams params,
                        DataCallbackToUi<String> callbackToUi);

    //读取评分数据
    void readShowScoreInfo(RequestParams params,
                           DataCallbackToUi<CommonConfigBean> callbackToUi);

    void readAccountInfoBean(RequestParams params,
                             DataCallbackToUi<AccountInfoBean> callbackToUi);

    //读取角色信息
    void readRoleInfo(RequestParams params,
                      DataCallbackToUi<List<RoleBean>> callbackToUi);

    /**
     * The result type is Boolean, but the implementation only ever delivers true; failures go to
     * onFail instead.
     */
    void praise(RequestParams params,
                DataCallbackToUi<Boolean> callbackToUi);

}
