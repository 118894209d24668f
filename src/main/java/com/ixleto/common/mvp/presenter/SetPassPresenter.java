/*
 * Sets a password for a phone-number account, then signs the user in with it. register checks the
 * two password fields and sends the phone number, role and encrypted password through the model.
 * On success it saves the credentials, posts a RegisterSuccessEvent and chains into loginAndReg.
 * That login sends the credentials as a JSON body plus a device-info JSON header, stores the
 * returned token and notifies the view. The progress dialog opened in register stays up across
 * both requests and is closed by whichever callback ends the chain.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;

import cn.belmeria.android.base.net.CommonApi;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.ixleto.common.event.RegisterSuccessEvent;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.ISetPassModel;
import com.ixleto.common.mvp.view.ISetPassView;
import com.ixleto.common.utils.AESUtils;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.AndroidUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.MacUtil;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.utils.VersionUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class SetPassPresenter extends BaseNewPresenter<ISetPassModel, ISetPassView>{
    @Override
    public boolean useEventBus() {//不需要注册EventBus
        return false;
    }

    @Inject
    public SetPassPresenter(ISetPassModel model, ISetPassView rootView) {
        super(model, rootView);
    }

    /**
     * A failed check only shows a toast, and no request is sent.
     */
    public void register(){
        String msg=check();
        if (!TextUtils.isEmpty(msg)){
            mRootView.showToast(msg);
        }else{
            mRootView.showProgressDialog("正在提交数据...");
            mModel.register(getLoginRequestParams(), new IModel.DataCallbackToUi<Boolean>() {
                @Override
                public void onSuccess(Boolean objects) {
                    // Credentials are saved before the automatic login, so they stay stored even
                    // if that login fails.
                    AccountInfoUtil.saveLoginAccountAndPass(mRootView.getContext(),mRootView.getPhoneNumber(),mRootView.getPassword());
                    EventBus.getDefault().post(new RegisterSuccessEvent());
                    loginAndReg();
                }

                @Override
                public void onFail(int code, String message) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast(message);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    /**
     * Every call makes a new random ten-character passwordKey. If encryption throws, the password
     * field is left out and the request is still sent.
     */
    private RequestParams getLoginRequestParams() {
        JSONObject json=new JSONObject();
        json.put("phoneNumber",mRootView.getPhoneNumber());
        String randomKey=StringUtils.getRandomCodes(10);
        json.put("passwordKey",randomKey);
        try {
            json.put("password", AESUtils.Encrypt(mRootView.getPassword()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.put("platform","android");
        json.put("userType", RoleUtils.getRoleType());
        return new IHttpUtils().getParams(CommonApi.sign_in,json.toJSONString());
    }

    /**
     * Returns the first problem as a message, or an empty string when both fields are filled and
     * equal; register treats the empty string as valid.
     */
    private String check(){
        if (TextUtils.isEmpty(mRootView.getPassword())){
            return "请输入登录密码";
        }else if (TextUtils.isEmpty(mRootView.getRepeatPassword())){
            return "请重复登录密码";
        }else if (!mRootView.getPassword().equals(mRootView.getRepeatPassword())) {
            return "您前后两次输入的密码不一致,请重新输入";
        }else{
            return "";
        }
    }

    /**
     * 设置密码成功后自动登录
     */
    private void loginAndReg() {
        mModel.login(getLoginParams(), new IModel.DataCallbackToUi<TokenInfoBean>() {
            @Override
            public void onSuccess(TokenInfoBean objects) {
                mRootView.dismissProgressDialog();
                TokenPreUtil.saveTokenInfo(mRootView.getContext(), objects);
                mRootView.showToast("设置成功");
                mRootView.registerSuccess();
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
            @Override
            public void onFail(int code, String message) {
                // This callback runs only after registration has succeeded. It shows the same
                // success toast and leaves the failed sign-in to the view through loginFail.
                mRootView.dismissProgressDialog();
                mRootView.showToast("设置成功");
                mRootView.loginFail();
            }
        });
    }

    /**
     * Credentials go in the body, and device details go as a JSON string in the mobileDTO header.
     */
    private RequestParams getLoginParams() {
        RequestParams params = new IHttpUtils().getParams(CommonApi.mobile_login, getBodyLoginJson());
        params.addHeader("mobileDTO",getHeaderLoginJson());
        return params;
    }

    /**
     * Any exception, such as one from encryption, makes this return an empty body rather than a
     * partial one.
     */
    private String getBodyLoginJson() {
        String bodyContent = "";
        try {
            JSONObject body = new JSONObject();
            body.put("account", mRootView.getPhoneNumber());
            body.put("password", AESUtils.Encrypt(mRootView.getPassword()));
            body.put("accountType", StringUtils.checkAccount(mRootView.getPhoneNumber()));
            body.put("platform", "ANDROID");
            body.put("app", "SXT");
            // Maps the role to a client name. Any role other than student, teacher or parent sends
            // an empty client.
            if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                body.put("client", "STUDENT");
            } else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                body.put("client", "TEACHER");
            }else if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                body.put("client", "PARENTS");
            }else {
                body.put("client", "");
            }
            bodyContent = body.toJSONString();
        } catch (Exception e) {
        }
        return bodyContent;
    }

    /**
     * Any exception makes this return an empty header string.
     */
    private String getHeaderLoginJson() {
        String headerJson = "";
        try {
            JSONObject header = new JSONObject();
            header.put("mac", MacUtil.getLocalMacAddressFromIp());
            String imei = AndroidUtils.getDeviceId(mRootView.getContext());
            // A null device id is replaced by a fixed fifteen-digit string, so the imei key is
            // always present.
            if (imei == null) {
                imei = "000000000000000";
            }
            header.put("imei", imei);
            header.put("version", VersionUtils.getVersionName(mRootView.getContext()));
            header.put("versionCode", VersionUtils.getVersionCode(mRootView.getContext()));
            // A push id stored with the account is used first. Otherwise the push SDK's id is
            // used, and pushId is left out when both are empty.
            if (!TextUtils.isEmpty(AccountInfoUtil.getClientId(mRootView.getContext()))) {
                header.put("pushId", AccountInfoUtil.getClientId(mRootView.getContext()));
            }else{
                //个推的id
                String clientId = PushManager.getInstance().getClientid(mRootView.getContext());
                if (!TextUtils.isEmpty(clientId)){
                    header.put("pushId", clientId);
                }
            }
            headerJson = header.toJSONString();
        } catch (Exception e) {
        }
        return headerJson;
    }
}
