/*
 * Shows the splash layout, turns on push registration and then picks the next step after a delay.
 * navigateNext chooses between the stored-user path, the first-guide message and the main path,
 * and routes each through messageHandler. loginWithStoredCredentials sends a login with the saved
 * phone number, password and push device token. saveUserInfo keeps part of an account response
 * through UserInfoSaver.
 */
package com.ixleto.parent.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenmevan.app.AppContext;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.UserInfoSaver;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.MyApplication;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.response.AccountResponse;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {

    private static final int SPLASH_DELAY_MILLIS = 1000;
    private static final int MSG_PRIMARY_LOGIN = 18;
    private static final int MSG_SECONDARY_LOGIN = 19;
    private static final int MSG_GUIDE = 20; //引导
    PushAgent pushAgent;
    String deviceToken;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_splash, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        initPush();
        // initPush runs before navigateNext. Both rely on field initializers such as
        // pushRegisterCallback and messageHandler. These run when the object is constructed,
        // before onCreate, even though they are declared lower in the class.
        navigateNext();
    }

    public void initPush() {
        AnalyticsConfig.enableEncrypt(true);
        pushAgent = PushAgent.getInstance(this);
        pushAgent.enable(pushRegisterCallback);
    }
    public Handler handler = new Handler();
    public IUmengRegisterCallback pushRegisterCallback = new PushRegisterCallback(this);


    private void navigateNext() {
        if (UserInfoSaver.hasUserInfo()) {
            // With saved user info, the next step waits SPLASH_DELAY_MILLIS (1000 ms). The
            // first-guide case sends MSG_GUIDE with no delay, and is_first_guide counts as true
            // when it is unset.
            messageHandler.postDelayed(new GuideNavigator(this), SPLASH_DELAY_MILLIS);
        } else {
            boolean isFirstGuide = PrefUtils.getBoolean(AppContext.getContext(), "is_first_guide", true);
            if (isFirstGuide) {
                messageHandler.sendEmptyMessage(MSG_GUIDE);
            } else {
                messageHandler.postDelayed(new MainNavigator(this), SPLASH_DELAY_MILLIS);
            }
        }
    }

    Handler messageHandler = new Handler(new SplashMessageCallback(this));

    final void loginWithStoredCredentials() {
        String phoneNum = PrefUtils.getString(AppContext.getContext(), "phone_num");
        String password = PrefUtils.getString(AppContext.getContext(), "password");
        RequestParams params = new RequestParams();
        params.put("username", phoneNum);
        params.put("password", password);
        // A missing push token falls back to an empty string rather than leaving device_id out.
        params.put("device_id",PrefUtils.getStringOrDefault(AppContext.getContext(), "umeng_device_token", ""));
        params.put("app_type", "3");    //客户端类型
        sendRequest(ApiUrls.LOGIN, params, new LoginCallback(this, AccountResponse.class, this));
    }

    private void saveUserInfo(AccountResponse response) {
        UserInfoToWeb mUserInfoToWeb;
        // Each getter chain must be non-null. A response without a student, account, organization
        // or tenant throws NullPointerException before anything is saved.
        mUserInfoToWeb = new UserInfoToWeb(response.getAttributes().getStudent().getAccountid(),
                response.getAttributes().getStudent().getStudentno(),
                response.getAttributes().getAccount().getOrganization().getId(),
                response.getAttributes().getAccount().getTenant().getId(),
                "3");

        //保存个人信息（部分）
        UserInfoSaver.save(MyApplication.getInstance(), mUserInfoToWeb);
    }
}
