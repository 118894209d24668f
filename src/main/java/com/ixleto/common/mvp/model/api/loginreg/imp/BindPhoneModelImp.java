/*
 * Runs the phone-binding requests; each builds its own RequestParams from an ApiConstants URL and
 * posts it through ApiHelper. A reply body equal to "true" in any letter case becomes
 * onSuccess(true). Any other body is rerouted into onRequestFailed with code 200 and an empty
 * message, so the UI sees one failure path.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindPhoneModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class BindPhoneModelImp extends BaseModel implements IBindPhoneModel {
    @Inject
    public BindPhoneModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void sendSmsCode(String phoneNum, final DataCallbackToUi<Boolean> callback) {
        // The phone number is sent as a query string parameter rather than in the body.
        RequestParams requestParams = new RequestParams(ApiConstants.SEND_AUTH_CODE_API);
        requestParams.addQueryStringParameter("phoneNumber", phoneNum);
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                // Putting the constant first lets null be compared without error: null, "false"
                // and "" all take the failure branch, and "TRUE" succeeds.
                if ("true".equalsIgnoreCase(result)) {
                    callback.onSuccess(true);
                } else {
                    //失败的情况
                    onRequestFailed(200, "");
                }
            }

            // Both real HTTP errors and the rerouted non-true reply arrive here. A code of 200
            // with an empty message therefore marks a reply that came back but was not "true".
            @Override
            public void onRequestFailed(int httpCode, String httpMessage) {
                callback.onFail(httpCode, httpMessage);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void validateSmsCode(String phoneNum, String code, final DataCallbackToUi<Boolean> callback) {
        // Both the number and the entered code are sent as query parameters.
        RequestParams requestParams = new RequestParams(ApiConstants.VALID_AUTH_CODE_API);
        requestParams.addQueryStringParameter("phoneNumber", phoneNum);
        requestParams.addQueryStringParameter("authCode", code);
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                // The same true-or-reroute rule as sendSmsCode applies here.
                if ("true".equalsIgnoreCase(result)) {
                    callback.onSuccess(true);
                } else {
                    //失败的情况
                    onRequestFailed(200, "");
                }
            }

            @Override
            public void onRequestFailed(int httpCode, String httpMessage) {
                callback.onFail(httpCode, httpMessage);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void updatePhoneNumber(String phoneNum, final DataCallbackToUi<Boolean> callback) {
        // The number becomes the tail of the URL path rather than a query parameter.
        String url = ApiConstants.UPDATE_PHONE_NUMBER_API + phoneNum;
        RequestParams requestParams = new RequestParams(url);
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                // Handled with the same true-or-reroute rule as the SMS calls.
                if ("true".equalsIgnoreCase(result)) {
                    callback.onSuccess(true);
                } else {
                    //失败的情况
                    onRequestFailed(200, "");
                }
            }

            @Override
            public void onRequestFailed(int httpCode, String httpMessage) {
                callback.onFail(httpCode, httpMessage);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
