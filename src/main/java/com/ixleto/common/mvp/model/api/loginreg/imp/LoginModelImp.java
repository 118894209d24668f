/*
 * Six server calls on the injected ApiHelper, each converting the string result for the caller's
 * DataCallbackToUi and forwarding failures unchanged. sendCode and authCode use POST and report
 * true for any successful response without reading its body. login uses POST and parses a
 * TokenInfoBean. readAccountInfoBean and readRoleInfo use GET and parse an AccountInfoBean object
 * or a RoleBean array. checkIsBind uses GET and reads the body as a Boolean. No state is kept
 * between calls, so storing any returned token or account is left to the caller.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.RoleBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class LoginModelImp extends BaseModel implements ILoginModel {
    @Inject
    public LoginModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void sendCode(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Unlike ForgetPasswordModelImp.sendCode, the body is not checked here, so a body
                // of "false" still produces onSuccess(true).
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
    public void authCode(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Any success from the helper is taken as an accepted code, because the response
                // text is never inspected.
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
                // The body is parsed as a single JSON object into TokenInfoBean, not as an array.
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

    @Override
    public void readAccountInfoBean(RequestParams params, final IModel.DataCallbackToUi<AccountInfoBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Parsed as a single JSON object, like the login token.
                AccountInfoBean accountInfoBean = JSON.parseObject(result, AccountInfoBean.class);
                callbackToUi.onSuccess(accountInfoBean);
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
    public void readRoleInfo(RequestParams params, final IModel.DataCallbackToUi<List<RoleBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // A JSON array becomes one RoleBean per element, so "[]" yields an empty list.
                List<RoleBean> roleList = JSON.parseArray(result, RoleBean.class);
                callbackToUi.onSuccess(roleList);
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
    public void checkIsBind(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                try {
                    // Only "true" in any case gives true. "false", other text or null give false,
                    // and that result still reaches onSuccess.
                    boolean isBind = Boolean.parseBoolean(result);
                    callbackToUi.onSuccess(isBind);
                } catch (Exception e) {
                    // Reached only if an exception escapes the try, including one thrown by the
                    // UI's onSuccess. It reports code 0 with a fixed message.
                    callbackToUi.onFail(0,"数据出错");
                }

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
