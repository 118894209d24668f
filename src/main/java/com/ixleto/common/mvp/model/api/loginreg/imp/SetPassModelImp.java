/*
 * Two POST calls on the injected ApiHelper. register reports true for any successful response
 * without reading its body, and login parses the response as a TokenInfoBean object. Failures
 * reach the caller's DataCallbackToUi with their code and message unchanged. The class keeps no
 * state, so a caller that registers and then logs in has to start login from register's onSuccess.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.ISetPassModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SetPassModelImp extends BaseModel implements ISetPassModel {

    @Inject
    public SetPassModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void register(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The body is ignored, so reaching onRequestSuccess is the only test of a
                // successful registration.
                callbackToUi.onSuccess(true);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void login(RequestParams params, final IModel.DataCallbackToUi<TokenInfoBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Parsed as one JSON object, the same way as LoginModelImp.login.
                TokenInfoBean tokenInfoBean = JSON.parseObject(result, TokenInfoBean.class);
                callbackToUi.onSuccess(tokenInfoBean);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
