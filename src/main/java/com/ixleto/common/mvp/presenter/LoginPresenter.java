/*
 * Drives the login screen by checking the view's input and then running a chain of asynchronous
 * model calls, each started from the previous call's success callback. Password login goes
 * straight to the login request, while phone login first has the SMS code verified by authCode.
 * After a successful login the token is saved, and checkIsBind chooses between the bind screen and
 * loading role data (teachers) or account data. loginSuccess finishes by saving the typed
 * credentials, creating local directories and turning on push. vectorLogin is a separate guest
 * path that skips validation, the bind check and role loading, and every onFail callback dismisses
 * the progress dialog opened at the start.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;

import cn.belmeria.android.base.net.CommonApi;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.RoleBean;
import com.ixleto.common.mvp.view.ILoginView;
import com.ixleto.common.ui.activity.BindKidActivity_;
import com.ixleto.common.utils.AESUtils;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.AndroidUtils;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.GetuiUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.MacUtil;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.utils.TeacherRoleUtiils;
import com.ixleto.common.utils.VersionUtils;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class LoginPresenter extends BaseNewPresenter<ILoginModel,ILoginView> {
    NiftyDialogBuilder confirmDialogBuilder;

    /**
     * Injected by Dagger through LoginPresenter_Factory, which passes in the model and view it
     * gets from its providers.
     */
    @Inject
    public LoginPresenter(ILoginModel model, ILoginView view) {
        super(model, view);
    }

    /**
     * Entry point for the login action; shows the first message from check() and stops, otherwise
     * opens the progress dialog that later steps of the chain are left to dismiss. Login type 0 is
     * the account and password form, and any other value is treated as phone login.
     */
    public void login() {
        String checkStr = check();
        if (!TextUtils.isEmpty(checkStr)) {
            mRootView.showToast(checkStr);
        } else {
            mRootView.showProgressDialog("登录中...");
            if (mRootView.getLoginType() != 0) {//手机登录,需要先校验验证码
                authCode();
            } else {
                loginAndReg();
            }
        }
    }



    /**
     * Verifies the SMS code on the server, and only on success continues to loginAndReg, so the
     * code is checked before any login request is sent; the progress dialog stays open across both
     * requests.
     */
    public void authCode() {
        mModel.authCode(getAuthCodeParms(), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                loginAndReg();
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Sends the phone number and code as typed in the view; when reached through login(), check()
     * has already made sure neither is empty.
     */
    private RequestParams getAuthCodeParms() {
        RequestParams params = new RequestParams(CommonApi.valid_auth_code);
        params.addParameter("phoneNumber", mRootView.getPhoneLoginPhone());
        params.addParameter("authCode", mRootView.getPhoneLoginCode());
        return params;
    }

    //判断学号是否已经绑定过了
    private void checkIsBind() {
        // Reached only after the token is saved. A bound account goes on to role info for teachers
        // and account info for every other role, while an unbound one closes the dialog, opens
        // BindKidActivity_ and resets the view to the password form.
        RequestParams params = new RequestParams(CommonApi.binding_status);
        mModel.checkIsBind(params, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean hasBind) {
                if (hasBind) {
                    if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                        readRoleInfoData();
                    } else {
                        readAccountInfoData();
                    }
                } else {
                    mRootView.dismissProgressDialog();
                    ActTo.toAct(mRootView.getContext(),BindKidActivity_.class);
                    mRootView.toPassLoginAndClear();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Performs the real login with the form values (isVector false); the returned token is stored
     * before checkIsBind runs.
     */
    private void loginAndReg() {
        mModel.login(getLoginRequestParams(false), new IModel.DataCallbackToUi<TokenInfoBean>() {
            @Override
            public void onSuccess(TokenInfoBean objects) {
                TokenPreUtil.saveTokenInfo(mRootView.getContext(), objects);
                checkIsBind();
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                int ACCOUNT_NOEXIST_CODE = 8072409;//手机登录时，账号不存在的时候会注册
                // Registration is offered only for phone login (type not 0); for password login
                // the same code just shows the server message, and in both cases the dialog has
                // already been closed above.
                if(code==ACCOUNT_NOEXIST_CODE && mRootView.getLoginType()!=0){
                    mRootView.toRegister();
                }
                else{
                    mRootView.showToast(msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * isVector picks the fixed guest credentials in getBodyLoginJson instead of the form values.
     */
    private RequestParams getLoginRequestParams(boolean isVector) {
        RequestParams params=new IHttpUtils().getParams(CommonApi.mobile_login,getBodyLoginJson(isVector));
        return params;
    }

    /**
     * Returns the first problem found for the active login type, or an empty string when the input
     * passes, and login() treats any non-empty result as failure. For example, a password login
     * whose account StringUtils.checkAccount rates -1 returns the wrong-account message before the
     * password is looked at.
     */
    private String check() {
        if (mRootView.getLoginType() == 0) {
            if (TextUtils.isEmpty(mRootView.getPassLoginUserName())) {
                return "请输入您的账号";
            } else if (StringUtils.checkAccount(mRootView.getPassLoginUserName()) == -1) {
                return "您输入的账号有误";
            } else if (TextUtils.isEmpty(mRootView.getPassLoginPass())) {
                return "请输入您的密码";
            }
        } else {
            if (TextUtils.isEmpty(mRootView.getPhoneLoginPhone())) {
                return "请输入您的手机号";
            } else if (!StringUtils.isMobileNO(mRootView.getPhoneLoginPhone())) {
                return "您输入的手机号有误";
            } else if (TextUtils.isEmpty(mRootView.getPhoneLoginCode())) {
                return "请输入验证码";
            }
        }
        return "";
    }


    /**
     * Checks only the phone number, with the same tests check() uses for phone login, because the
     * code field is not needed to request an SMS code. On success the dialog closes before the
     * view's sendCodeSuccess is called.
     */
    public void sendCode() {
        if(TextUtils.isEmpty(mRootView.getPhoneLoginPhone())){
            mRootView.showToast("请输入您的手机号");
        }else if(!StringUtils.isMobileNO(mRootView.getPhoneLoginPhone())){
            mRootView.showToast("您输入的手机号有误");
        }else{
            mRootView.showProgressDialog("正在发送短信验证码...");
            mModel.sendCode(getSendCodeParms(), new IModel.DataCallbackToUi<Boolean>() {
                @Override
                public void onSuccess(Boolean objects) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast("验证码已发送");
                    mRootView.sendCodeSuccess();
                }

                @Override
                public void onFail(int code, String msg) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast(msg);
                }

                @Override
                public void onRefreshTokenSuccess() {
                }
            });
        }
    }

    private RequestParams getSendCodeParms() {
        RequestParams params = new RequestParams(CommonApi.send_auth_code);
        params.addParameter("phoneNumber", mRootView.getPhoneLoginPhone());
        return params;
    }


    /**
     * Compared in the onFail callbacks of both readRoleInfoData and readAccountInfoData, where it
     * sends the user to BindKidActivity_ after the message is shown.
     */
    private static final int ACCOUNT_NOBIND_CODE=8082002;
    //读取教师的角色信息
    private void readRoleInfoData() {
        // An empty role list, or one that TeacherRoleUtiils.isManger flags, ends the chain with a
        // message and nothing stored; otherwise the roles are saved and account info is loaded
        // next.
        mModel.readRoleInfo(getRoleInfoParms(), new IModel.DataCallbackToUi<List<RoleBean>>() {
            @Override
            public void onSuccess(List<RoleBean> roles) {
                if (JListKit.isEmpty(roles)) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast("你登录的账号没有角色，请联系管理员");
                } else {
                    if(TeacherRoleUtiils.isManger(roles)){//如果是超级管理员，那么不允许登录
                        mRootView.dismissProgressDialog();
                        mRootView.showToast("你登录的账号没有权限，请联系管理员");
                    }else{
                        //去除超级管理员权限
                        for(RoleBean roleBean:roles){
                            // Removes only the first role whose code ends with CJGLY, and the
                            // break right after the removal ends the for-each before its iterator
                            // can move on over the changed list.
                            if(roleBean.getCode().endsWith("CJGLY")){
                                roles.remove(roleBean);
                                break;
                            }
                        }
                        AccountInfoUtil.saveRoleInfo(mRootView.getContext(), roles);
                        readAccountInfoData();
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
                // Only the unbound-account code adds a redirect to the bind screen and back to the
                // password form; every other failure just shows the message.
                if(code==ACCOUNT_NOBIND_CODE){
                    ActTo.toAct(mRootView.getContext(),BindKidActivity_.class);
                    mRootView.toPassLoginAndClear();
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    private RequestParams getRoleInfoParms() {
        RequestParams params = new RequestParams(CommonApi.get_user_roles);
        return params;
    }

    //读取用户信息
    private void readAccountInfoData() {
        // Loads user info for the current role type (see getAccountInfoParms). On success the
        // stored user info is cleared before the new bean is saved, so loginSuccess reads back
        // exactly this response.
        mModel.readAccountInfoBean(getAccountInfoParms(), new IModel.DataCallbackToUi<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean accountInfoBean) {
                AccountInfoUtil.clearUserInfo(mRootView.getContext());
                mRootView.dismissProgressDialog();
                AccountInfoUtil.saveAccountInfo(mRootView.getContext(), accountInfoBean);
                loginSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
                if(code==ACCOUNT_NOBIND_CODE){
                    ActTo.toAct(mRootView.getContext(),BindKidActivity_.class);
                    mRootView.toPassLoginAndClear();
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }


    //登录成功
    private void loginSuccess() {
        try {
            // Reads the account back from AccountInfoUtil rather than using the response; if the
            // user DTO is null the call throws and the catch shows the login-failed message
            // instead.
            mRootView.showToast("登录成功,欢迎您:" + AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getName());
            // The phone-binding reminder goes only to teachers whose stored phone number is empty
            // and who did not come in through the guest login.
            if (RoleUtils.getRoleType() == RoleUtils.TEACHER && TextUtils.isEmpty(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getPhoneNumber())&&!mRootView.isVectorLogin()) {//老师,并且手机号没填写
                mRootView.showToast("您的账号还没绑定手机号，请去个人中心进行绑定");
            }

            //保存账号,密码
            if (mRootView.getLoginType() == 0) {
                // Password logins store the typed account and password, while phone logins store
                // empty strings and so overwrite any pair saved earlier.
                AccountInfoUtil.saveLoginAccountAndPass(mRootView.getContext(), mRootView.getPassLoginUserName(), mRootView.getPassLoginPass());
            } else {
                AccountInfoUtil.saveLoginAccountAndPass(mRootView.getContext(), "", "");
            }

            // Directories and push are set up before the view is told of success, so an exception
            // here still ends in the login-failed message, even after the welcome message above.
            createFiledir();
            GetuiUtils.trunOnPush(mRootView.getContext());
            mRootView.loginSuccess();
        } catch (Exception e) {
            mRootView.showToast("登录失败");
        }
    }

    private RequestParams getAccountInfoParms() {
        // The role type is appended as a path segment, so the same endpoint serves student,
        // teacher and parent accounts.
        RequestParams params = new RequestParams(CommonApi.get_user_info + "/" + RoleUtils.getRoleType());
        return params;
    }

    /**
     * Does nothing without external storage. mkdirs leaves existing directories in place, so
     * repeated logins can call this again; the log directory is per user, named by appending the
     * user id to logSavePath.
     */
    private void createFiledir() {
        if (FileUtils.isSdcard()) {
            String studentId = AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId() + "";
            new File(FileUtils.rootpath).mkdirs();
            new File(FileUtils.tempPath).mkdirs();
            new File(FileUtils.htmlPath).mkdirs();
            new File(FileUtils.cacheFileSavePath).mkdirs();
            new File(FileUtils.crashPath).mkdirs();
            new File(FileUtils.sqlitePath).mkdirs();
            new File(FileUtils.zipFileSavePath).mkdirs();
            new File(FileUtils.logSavePath+studentId).mkdirs();
            new File(FileUtils.tempPath + "picture/").mkdirs();
            new File(FileUtils.tempPath + "videos/").mkdirs();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Guest login: no input checks, a body built from fixed guest credentials and, on success, the
     * token is saved and readAccountInfoData runs directly, skipping checkIsBind and role loading.
     */
    public void vectorLogin() {
        mRootView.showProgressDialog("登录中...");
        mModel.login(getLoginRequestParams(true), new IModel.DataCallbackToUi<TokenInfoBean>() {
            @Override
            public void onSuccess(TokenInfoBean objects) {
                TokenPreUtil.saveTokenInfo(mRootView.getContext(), objects);
                readAccountInfoData();
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }



    /**
     * accountType comes from StringUtils.checkAccount for password login and is fixed at 2 for
     * guest and 8 for phone; for phone login the SMS code goes in the encrypted password field.
     * Any exception leaves the empty string, which is then passed to IHttpUtils.getParams as the
     * body.
     */
    private String getBodyLoginJson(boolean isVector) {
        String s="";
        try {
            JSONObject json = new JSONObject();
            if (isVector) {
                json.put("accountType", 2);
                json.put("account", "guests");
                json.put("password", AESUtils.Encrypt("guests"));
            } else if (mRootView.getLoginType() == 0) {
                json.put("account", mRootView.getPassLoginUserName());
                json.put("password", AESUtils.Encrypt(mRootView.getPassLoginPass()));
                json.put("accountType", StringUtils.checkAccount(mRootView.getPassLoginUserName()));
            } else {
                json.put("accountType", 8);
                json.put("account", mRootView.getPhoneLoginPhone());
                json.put("password", AESUtils.Encrypt(mRootView.getPhoneLoginCode()));
            }
            json.put("platform", "ANDROID");
            json.put("app", "SXT");
            // The client value follows the stored role type, and a role type matching none of the
            // three constants gets the fallback string.
            if (RoleUtils.getRoleType() == RoleUtils.STUDENT)
                json.put("client", "STUDENT");
            else if (RoleUtils.getRoleType() == RoleUtils.TEACHER)
                json.put("client", "TEACHER");
            else if (RoleUtils.getRoleType() == RoleUtils.PARENT)
                json.put("client", "PARENTS");
            else
                json.put("client", "00000000000000000000000000000000");
            s= json.toJSONString();
        }catch (Exception e){

        }
        return s;
    }

    /**
     * Builds a device description: MAC, IMEI (a zero-filled value when getDeviceId returns null),
     * version name and code, and a push id taken from the stored client id or else from
     * PushManager, left out when both are empty. Any exception yields an empty string.
     */
    private String getHeaderLoginJson(){
        String s="";
        try {
            //设置请求头部信息
            JSONObject headerJson = new JSONObject();
            headerJson.put("mac", MacUtil.getLocalMacAddressFromIp());
            String imei = AndroidUtils.getDeviceId(mRootView.getContext());
            if (imei == null) {
                imei = "000000000000000";
            }
            headerJson.put("imei", imei);
            headerJson.put("version", VersionUtils.getVersionName(mRootView.getContext()));
            headerJson.put("versionCode", VersionUtils.getVersionCode(mRootView.getContext()));
            if (!TextUtils.isEmpty(AccountInfoUtil.getClientId(mRootView .getContext())))
                headerJson.put("pushId", AccountInfoUtil.getClientId(mRootView .getContext()));
            else {
                String pushId = PushManager.getInstance().getClientid(mRootView .getContext());
                if (!TextUtils.isEmpty(pushId))
                    headerJson.put("pushId", pushId);
            }
            s= headerJson.toJSONString();
        }catch (Exception e){

        }
        return s;

    }


}
