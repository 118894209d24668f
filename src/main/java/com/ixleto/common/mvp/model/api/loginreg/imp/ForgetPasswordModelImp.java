/*
 * Four independent server calls, each turning the helper's string result into a Boolean for the
 * caller's DataCallbackToUi. authPhoneNum uses GET and reports the parsed Boolean as a success.
 * sendCode, authCode and forgetPassword use POST and accept only a case-insensitive "true"; any
 * other body becomes a failure with code 200 and a fixed message. The class holds no state, so
 * nothing here enforces the order in which a caller runs these steps.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ForgetPasswordModelImp extends BaseModel implements IForgetPasswordModel {
    @Inject
    public ForgetPasswordModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void authPhoneNum(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                try {
                    // parseBoolean gives true only for "true" in any letter case. "false", "yes",
                    // "1", an empty string and null all give false, which is reported as
                    // onSuccess(false) rather than as a failure.
                    boolean isSucc = Boolean.parseBoolean(result);
                    callbackToUi.onSuccess(isSucc);
                } catch (Exception e) {
                    callbackToUi.onSuccess(false);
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


    @Override
    public void sendCode(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // A body of "true" or "TRUE" counts as success. Anything else, such as "false",
                // goes through this callback's own onRequestFailed, so the UI sees onFail(200,
                // ...) even though the request itself succeeded.
                if ("true".equalsIgnoreCase(result)) {
                    callbackToUi.onSuccess(true);
                } else {
                    // Calling onRequestFailed keeps a single path to callbackToUi.onFail for both
                    // server errors and rejected bodies.
                    onRequestFailed(200, "验证码发送失败，请稍后重试！");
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

    @Override
    public void authCode(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Same acceptance rule as sendCode, with its own message for a rejected body.
                if ("true".equalsIgnoreCase(result)) {
                    callbackToUi.onSuccess(true);
                } else {
                    onRequestFailed(200, "验证码错误");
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

    @Override
    public void forgetPassword(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Same acceptance rule as sendCode: only a case-insensitive "true" reports
                // success.
                if ("true".equalsIgnoreCase(result)) {
                    callbackToUi.onSuccess(true);
                } else {
                    onRequestFailed(200, "密码修改失败");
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
