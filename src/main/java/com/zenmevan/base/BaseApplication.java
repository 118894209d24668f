/*
 * Application base class that keeps a static reference to itself and the current web user info.
 * The static reference is set first in onCreate, which then sets up environment config, file
 * logging, a fresh VM policy on API 24 and up, and the MobclickAgent scenario type. Token expiry,
 * login navigation and patch loading are empty hooks.
 */
package com.zenmevan.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.zenmevan.CommonConfig;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.LoginHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 基础Application
 */
public class BaseApplication extends MultiDexApplication{

	private UserInfoToWeb userInfoToWeb;

	public UserInfoToWeb getUserInfoToWeb() {
		// A null field falls back to LoginHelper.getWebUserInfo on every call; the fallback result
		// is not stored.
		return userInfoToWeb==null?LoginHelper.getWebUserInfo(this):userInfoToWeb;
	}

	public void setUserInfoToWeb(UserInfoToWeb userInfoToWeb) {
		this.userInfoToWeb = userInfoToWeb;
	}

	/**
	 * 初始化热更新
	 */
	public void initQueryAndLoadNewPatch(){

	}

	@Override
	public void onCreate() {
		super.onCreate();
		baseApplication = this;
		CommonConfig.initEnvironment();
		LogToFile.init(this);

		if (Build.VERSION.SDK_INT >= 24) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			// An empty VmPolicy replaces the default one, so no VM-policy checks are active from
			// here on.
			StrictMode.setVmPolicy(builder.build());
		}

		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

	}

	private static BaseApplication baseApplication;
	public static BaseApplication getInstance(){
		// Null until onCreate has run.
		return baseApplication;
	}

/**
 * 令牌过期 这里统一处理
 */
	public void onTokenExpired() {
	}

	/**
	 * 跳转到登陆界面
	 * @param activity 发起的activity
	 * @param intent 跳转的intent
	 */
	public void startMainActivity(Activity activity,Intent intent){

	}


}
