/*
 * Runs the launch screen: it checks for an app update, then moves the view on and fetches launch
 * banners, and it separately refreshes the stored role and account data for a logged-in user.
 * Network calls go through the injected model (mModel). Their callbacks report back to the view
 * (mRootView). Persistent state is read and written through AccountInfoUtil, TokenPreUtil,
 * ProcessUtils and SplashUtils. Banner reading is started from the version-check outcomes.
 * readUserInfo acts only when a token and stored account info exist, and for teachers it reads the
 * role list before the account info.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.net.CommonApi;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.splash.contact.ISplashModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.CheckVersionBean;
import com.ixleto.common.mvp.model.bean.RoleBean;
import com.ixleto.common.mvp.model.bean.SplashBannerBean;
import com.ixleto.common.mvp.model.bean.data.SplashDataBean;
import com.ixleto.common.mvp.view.ISplashView;
import com.ixleto.common.update.CheckUpdateUtil;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.ProcessUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.SplashUtils;
import com.ixleto.common.utils.VersionUtils;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SplashPresenter extends BaseNewPresenter<ISplashModel,ISplashView> {
    /**
     * Created on the first checkVersionUpdate call and reused after that, so
     * processCheckVersionData can open the forced-update dialog on the same instance that ran the
     * check.
     */
    private CheckUpdateUtil mCheckUpdateUtil;

    @Inject
    public SplashPresenter(ISplashModel rModel, ISplashView rootView) {
        super(rModel, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 检测版本升级
     */
    public void checkVersionUpdate() {
        // When an earlier check stored a logout flag for this update, the login and saved
        // credentials are cleared, and the current version code is saved with the flag set to
        // false.
        if (ProcessUtils.isAppUpdateUserLoginout(mRootView.getContext())) {
            AccountInfoUtil.logout(mRootView.getContext());
            AccountInfoUtil.clearLoginNameAndPass(mRootView.getContext());
            ProcessUtils.saveAppUpdateUserLoginout(mRootView.getContext(),
                    VersionUtils.getVersionCode(mRootView.getContext()),false);
        }
        if (mCheckUpdateUtil==null){
            mCheckUpdateUtil = new CheckUpdateUtil(mRootView.getContext(),false);
        }
        // The check's outcome decides the next step: a result goes to processCheckVersionData, and
        // a failure falls back to the normal launch path.
        mCheckUpdateUtil.checkUpdate(new IModel.DataCallbackToUi<CheckVersionBean>() {
            @Override
            public void onSuccess(CheckVersionBean objects) {
                processCheckVersionData(objects);
            }

            @Override
            public void onFail(int code, String message) {
                // A failed check saves an empty string as the version info, requests banners and
                // moves on, so a failing check does not keep the user on this screen.
                AccountInfoUtil.saveCheckVersionInfo(mRootView.getContext(),"");
                readBannerInfo(RoleUtils.getRoleType());
                mRootView.jumpNextActivity();
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
    private RequestParams getVersionInfoParms() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentVersion", VersionUtils.getPackageInfo(mRootView.getContext()).versionName);
        jsonObject.put("versionCode", VersionUtils.getPackageInfo(mRootView.getContext()).versionCode);
        jsonObject.put("packageName", mRootView.getContext().getPackageName());
        jsonObject.put("os", "android");
        jsonObject.put("osVersion", VersionUtils.getSystemVersion());
        jsonObject.put("deviceId", "");
        RequestParams params = new RequestParams(ApiConstants.check_version);
        return params;
    }

    /**
     * Three outcomes are possible: a null result behaves like a failed check; a forced update only
     * shows the dialog; any other result is saved as JSON before the view moves on and banners are
     * requested.
     */
    private void processCheckVersionData(CheckVersionBean objects) {
        if (objects==null){
            AccountInfoUtil.saveCheckVersionInfo(mRootView.getContext(),"");
            mRootView.jumpNextActivity();
            readBannerInfo(RoleUtils.getRoleType());
        }else{
            // The logout flag is recorded only for a newer server version. For example, server 12
            // against installed 11 stores (12, has_logout), while an equal version stores nothing.
            if (objects.getData().getVersion_code()>VersionUtils.getVersionCode(mRootView.getContext())){
                ProcessUtils.saveAppUpdateUserLoginout(mRootView.getContext(),
                        objects.getData().getVersion_code(),objects.getData().isHas_logout());
            }
            // On a forced update the code saves no version info and does not call
            // jumpNextActivity, so the screen stays behind the dialog.
            if (objects.getData().isForce()){
                mCheckUpdateUtil.showUpdateConfirmDialog();
            }else{
                AccountInfoUtil.saveCheckVersionInfo(mRootView.getContext(),JSON.toJSON(objects).toString());
                mRootView.jumpNextActivity();
                readBannerInfo(RoleUtils.getRoleType());
            }
        }
    }

    /**
     * Callers in this class pass RoleUtils.getRoleType() as appType. A successful reply is parsed
     * and cached, and a failure calls readBannerFail on the view.
     */
    public void readBannerInfo(int appType) {
        mModel.readBannerInfo(getBannerInfoParms(appType), new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("tjy","----------result="+result);
                processBannerInfoData(result);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.readBannerFail();
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
    private RequestParams getBannerInfoParms(int appType) {
        RequestParams params;
        // With no stored token bean, or an empty token, the no-token banner endpoint is used;
        // otherwise the token endpoint is used.
        if (TokenPreUtil.getTokenInfoBean(mRootView.getContext())==null||
                TextUtils.isEmpty(TokenPreUtil.getTokenInfoBean(mRootView.getContext()).getToken())){
            params = new RequestParams(ApiConstants.get_banner_info_notoken);
        }else{
            params = new RequestParams(ApiConstants.get_banner_info);
        }
        params.addQueryStringParameter("appType", String.valueOf(appType));
        // cityId is added only when account info exists. Any exception while reading it is
        // swallowed, so the request is still sent with just appType.
        try {
            if (AccountInfoUtil.getAccountInfoBean(mRootView.getContext())!=null)
                params.addQueryStringParameter("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        }catch (Exception e){
        }
        return params;
    }

    /**
     * A null parse result or an empty banner list counts as a failure. Otherwise the raw response
     * text, not the parsed bean, is what SplashUtils saves.
     */
    private void processBannerInfoData(String data) {
        SplashDataBean splashDataBean = JSON.parseObject(data, SplashDataBean.class);
        if (splashDataBean==null|| JListKit.isEmpty(splashDataBean.getBanners())){
            mRootView.readBannerFail();
        }else {
            SplashUtils.saveSplashAdInfo(data);
            mRootView.processBannerInfo();
        }

    }

    /**
     * Nothing happens unless a non-empty token and account info are both stored. Failures further
     * down the chain are ignored without notice.
     */
    public void readUserInfo(){
        if (TokenPreUtil.getTokenInfoBean(mRootView.getContext())!=null&&
                !TextUtils.isEmpty(TokenPreUtil.getTokenInfoBean(mRootView.getContext()).getToken())&&
                AccountInfoUtil.getAccountInfoBean(mRootView.getContext())!=null){
            if(RoleUtils.getRoleType()==RoleUtils.TEACHER){
                readRoleInfoData();
            }else{
                readAccountInfoData();
            }
        }
    }

    /**
     * 读取用户角色列表
     */
    private void readRoleInfoData() {
        mModel.readRoleInfo(getRoleInfoParms(), new IModel.DataCallbackToUi<List<RoleBean>>() {
            @Override
            public void onSuccess(List<RoleBean> objects) {
                // An empty or missing role list ends the chain: the roles are not saved and
                // account info is not read.
                if (!JListKit.isEmpty(objects)) {
                    AccountInfoUtil.saveRoleInfo(mRootView.getContext(),objects);
                    readAccountInfoData();
                }
            }

            @Override
            public void onFail(int code, String message) {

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

    private void readAccountInfoData() {
        mModel.readAccountInfoBean(getAccountInfoParms(), new IModel.DataCallbackToUi<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean objects) {
                // The stored user info is cleared and then replaced by the fetched bean. A failed
                // request leaves the earlier stored info untouched.
                AccountInfoUtil.clearUserInfo(mRootView.getContext());
                AccountInfoUtil.saveAccountInfo(mRootView.getContext(),objects);
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getAccountInfoParms() {
        // The role type is added to the URL as a path segment, so role 2 requests get_user_info +
        // "/2".
        RequestParams params = new RequestParams(CommonApi.get_user_info+"/"+RoleUtils.getRoleType());
        return params;
    }

    /**
     * Sends an operation record for the banner's id through mModel.praise. Both the result and any
     * failure are ignored.
     */
    public void scan(SplashBannerBean bannerBean){
        mModel.praise(getShareParms(bannerBean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {

            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getShareParms(SplashBannerBean topicListBean) {
        JSONObject json = new JSONObject();
        json.put("contentId",topicListBean.getId());
        json.put("contentType",4);
        json.put("event",4);
        json.put("type",1);
        RequestParams params;
        // The token decides the endpoint here in the same way as for banners. The JSON body is the
        // same for both endpoints.
        if(TokenPreUtil.getTokenInfoBean(mRootView.getContext())==null||
                TextUtils.isEmpty(TokenPreUtil.getTokenInfoBean(mRootView.getContext()).getToken())){
            params = new IHttpUtils().getParams(ISplashModel.create_operation_without_token,json.toString());

        }else{
            params = new IHttpUtils().getParams(ISplashModel.create_operation,json.toString());
        }
        return params;
    }
}
