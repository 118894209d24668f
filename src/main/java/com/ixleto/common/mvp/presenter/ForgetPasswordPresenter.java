/*
 * Drives the forgot-password flow as chains of asynchronous model calls, each callback starting
 * the next step. authPhoneNum checks the phone number and calls sendCode only when the server
 * answers true. authCode validates the entered code and then calls modifyPassword, which sends the
 * AES-encrypted new password with the phone number as a JSON body. Each request is built by a
 * private helper aimed at a fixed API constant. The dialog opened at the start of a chain stays up
 * across its steps and is closed in the failure callbacks and in sendCode's success.
 */
package com.ixleto.common.mvp.presenter;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.net.CommonApi;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;
import com.ixleto.common.mvp.view.IForgetPasswordView;
import com.ixleto.common.utils.AESUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * TODO 忘记密码
 */

public class ForgetPasswordPresenter extends BaseNewPresenter<IForgetPasswordModel, IForgetPasswordView> {
    @Inject
    public ForgetPasswordPresenter(IForgetPasswordModel model, IForgetPasswordView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * First step of sending a code; on a positive answer the dialog is left open for sendCode to
     * close.
     */
    public void authPhoneNum(final String phone) {
        mRootView.showProgressDialog("正在发送验证码...");
        mModel.authPhoneNum(getAuthPhoneParms(phone), new IModel.DataCallbackToUi<Boolean>() {

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onSuccess(Boolean objects) {
                // A false answer is handled like a failure: the dialog closes, a fixed toast is
                // shown and no code is requested.
                if (objects) {
                    sendCode(phone);
                } else {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast("发送验证码失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the phone number as a plain phoneNumber parameter to CommonApi.auth_mobile.
     */
    private RequestParams getAuthPhoneParms(String phone) {
        RequestParams params = new RequestParams(CommonApi.auth_mobile);
        params.addParameter("phoneNumber", phone);
        return params;
    }

    /**
     * Can also be called on its own; it opens no dialog itself and dismisses whichever one is
     * showing.
     */
    public void sendCode(String phone) {
        mModel.sendCode(getSendCodeParms(phone), new IModel.DataCallbackToUi<Boolean>() {

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("验证码已发送，请注意查收！");
                // Only success notifies the view through sendCodeSuccess; failure just closes the
                // dialog and shows the server message.
                mRootView.sendCodeSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }
        });
    }

    private RequestParams getSendCodeParms(String phone) {
        RequestParams params = new RequestParams(CommonApi.send_auth_code);
        params.addParameter("phoneNumber", phone);
        return params;
    }

    /**
     * auth goes out as authCode, while pass stays local until the code is accepted and is then
     * handed to modifyPassword.
     */
    public void authCode(final String phone, String auth, final String pass) {
        mRootView.showProgressDialog("正在重置密码...");
        mModel.authCode(getAuthCodeParms(phone, auth), new IModel.DataCallbackToUi<Boolean>() {

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onSuccess(Boolean objects) {
                // The Boolean payload is not inspected; reaching onSuccess is enough to move on to
                // the password change.
                modifyPassword(phone, pass);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
                // After the toast, authCodeFail lets the view react to the rejected code.
                mRootView.authCodeFail();
            }
        });
    }

    /**
     * TODO 修改密码
     *
     * @param phone
     * @param password
     */
    private void modifyPassword(final String phone, String password) {
        RequestParams requestParams = new RequestParams(ApiConstants.FORGET_PASSWORD_API);
        JSONObject jsonObject = new JSONObject();
        // If encryption throws, the exception is only printed and newPassword is left out, while
        // phoneNumber is still added and the request is still sent.
        try {
            jsonObject.put("newPassword", AESUtils.Encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject.put("phoneNumber", phone);
        // The JSON string becomes the raw request body, and setAsJsonContent marks it as JSON
        // rather than form parameters.
        requestParams.setBodyContent(jsonObject.toJSONString());
        requestParams.setAsJsonContent(true);
        mModel.forgetPassword(requestParams, new IModel.DataCallbackToUi<Boolean>() {

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onSuccess(Boolean objects) {
                // Success is reported only through updateSuccess; no toast is shown here.
                mRootView.updateSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.showToast(errorMsg);
                mRootView.dismissProgressDialog();
            }
        });
    }

    /**
     * Sends both phoneNumber and authCode to CommonApi.valid_auth_code as plain parameters.
     */
    private RequestParams getAuthCodeParms(String phone, String auth) {
        RequestParams params = new RequestParams(CommonApi.valid_auth_code);
        params.addParameter("phoneNumber", phone);
        params.addParameter("authCode", auth);
        return params;
    }
}
