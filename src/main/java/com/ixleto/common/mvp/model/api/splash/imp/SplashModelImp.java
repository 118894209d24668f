/*
 * Implements the splash model by handing each RequestParams to the shared ApiHelper and
 * translating its ApiCallback into the caller's DataCallbackToUi. Version info and praise are sent
 * as POST, and the other four calls as GET. Successful bodies are parsed with fastjson into a bean
 * or a list, or passed on raw, while failures forward the error code and message unchanged.
 * readShowScoreInfo also writes the SHOW_SCORE preference as a side effect. Only praise checks the
 * inherited isDestory flag before calling back; the other methods always call back.
 */
package com.ixleto.common.mvp.model.api.splash.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.splash.contact.ISplashModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.CommonConfigBean;
import com.ixleto.common.mvp.model.bean.RoleBean;
import com.ixleto.common.mvp.model.bean.VersionInfoBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SplashModelImp extends BaseModel implements ISplashModel {

    @Inject
    public SplashModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readVersionInfo(RequestParams params, DataCallbackToUi<VersionInfoBean> callbackToUi) {
        // The boolean argument is true here and in every call in this class except
        // readShowScoreInfo.
        apiHelper.postData(params, true, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // fastjson maps the JSON object's fields onto VersionInfoBean; a malformed body
                // throws inside this callback, so neither onSuccess nor onFail is reached.
                VersionInfoBean versionInfoBean = JSON.parseObject(result, VersionInfoBean.class);
                callbackToUi.onSuccess(versionInfoBean);
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                callbackToUi.onFail(error, msg);
            }

            // Left empty: a token refresh neither retries the request nor notifies the UI.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 读取 banner info
     *
     * @param params
     * @param callbackToUi
     */
    @Override
    public void readBannerInfo(RequestParams params, DataCallbackToUi<String> callbackToUi) {
        // Sent as GET; the response string is handed to the UI as is, with no parsing.
        apiHelper.getData(params, true, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                callbackToUi.onSuccess(result);
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                callbackToUi.onFail(error, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 读取是否显示分数成功
     *
     * @param params
     * @param callbackToUi
     */
    @Override
    public void readShowScoreInfo(RequestParams params, DataCallbackToUi<CommonConfigBean> callbackToUi) {
        // The only call in this class that passes false as the ApiHelper flag.
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                CommonConfigBean bean = JSON.parseObject(result, CommonConfigBean.class);
                // The server value is stored under SHOW_SCORE before the UI is notified, so the
                // preference holds it even if the caller ignores the bean.
                preferencesHelper.saveStr("SHOW_SCORE", bean.getIndex_show_score());
                callbackToUi.onSuccess(bean);
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                // On any failure the flag is overwritten with the string "false", so a failed
                // request hides the score instead of keeping an earlier cached value.
                preferencesHelper.saveStr("SHOW_SCORE", "false");
                callbackToUi.onFail(error, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readAccountInfoBean(RequestParams params, DataCallbackToUi<AccountInfoBean> callbackToUi) {
        apiHelper.getData(params, true, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                AccountInfoBean tokenInfoBean = JSON.parseObject(result, AccountInfoBean.class);
                callbackToUi.onSuccess(tokenInfoBean);
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                callbackToUi.onFail(error, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readRoleInfo(RequestParams params, DataCallbackToUi<List<RoleBean>> callbackToUi) {
        apiHelper.getData(params, true, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // parseArray expects a JSON array body, and each element becomes a RoleBean in
                // array order.
                List<RoleBean> roleList = JSON.parseArray(result, RoleBean.class);
                callbackToUi.onSuccess(roleList);
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                callbackToUi.onFail(error, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void praise(RequestParams params, DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, true, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // isDestory comes from BaseModel; while it is true, neither the success nor the
                // failure reaches the caller.
                if (!isDestory) {
                    // The response body is ignored, so any successful request is reported as true.
                    callbackToUi.onSuccess(true);
                }
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(error, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

}
