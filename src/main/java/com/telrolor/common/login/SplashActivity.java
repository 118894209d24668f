/*
 * Runs the startup sequence: it checks for a forced app update, then picks the next screen from
 * the saved login state and, when needed, logs in again in the background. Control moves through
 * chained network callbacks. The update check leads to the score-page config request, which calls
 * jumpNextActivity. That posts messages to uiHandler, whose HANDLE_AUTO_LOGIN case starts
 * autoNewLogin, then getAccountInfo, then a role-specific branch. The fields bundle and stringList
 * carry the notification extras and the teacher role codes from those callbacks into
 * startMainActivity, which builds the final intent. Most branches end by starting another activity
 * and calling finish().
 */
package com.telrolor.common.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.CommonConfig;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.Account;
import com.zenmevan.entity.AccountResponse;
import com.zenmevan.entity.CommonConfigBean;
import com.zenmevan.entity.RoleBean;
import com.zenmevan.entity.ShowLeaderBean;
import com.zenmevan.entity.StudentBean;
import com.zenmevan.entity.Subject;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.TokenBean;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.update.DownloadManager;
import com.zenmevan.update.UpdateBean;
import com.zenmevan.update.UpdateInfo;
import com.zenmevan.util.AESUtils;
import com.zenmevan.util.HttpDNSUtils;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PackageUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.SystemUtil;
import com.zenmevan.util.content_cache.CacheUtils;
import com.igexin.sdk.PushManager;
import com.sxw.common.R;
import com.telrolor.service.GetuiIntentService;
import com.telrolor.service.GetuiPushService;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 闪屏页
 *
 */
public class SplashActivity extends BaseActionBarActivity {

	/**
	 * Delay in milliseconds applied before the logged-in routing check, before the not-logged-in
	 * jump to login, and before each auto-login retry.
	 */
	private static final int DEFAULT_DELAY_TIME = 1000;
	private static final int HANDLE_GOTO_LOGIN = 18;
	private static final int HANDLE_AUTO_LOGIN = 19;
	private static final int HANDLE_GOTO_GUIDE = 20;
	private static final int HANDLE_GOTO_HOME = 21;

	/**
	 * Login appType chosen by initAppType from DUAN_TYPE and ROLE_TYPE. If no pair matches, it
	 * keeps its initial value and is sent as it is in the login body.
	 */
	private String appType = "";
	/**
	 * Extras taken from the launch intent under "bundle". They are read only on the paths that
	 * skip the forced update, and are copied into the main-screen intent when they are not null.
	 */
	Bundle bundle;
	/**
	 * Role codes filled only by getAccountRole, which runs on the teacher path. On the student and
	 * parent paths it stays null when startMainActivity passes it as the "schoolRols" extra.
	 */
	ArrayList<String> stringList;
	String package_name = "";
	String current_version = "";
	int versionCode;
	public Handler handler = new Handler();

	/**
	 * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000. It is compared with the age
	 * of the stored token_init_time.
	 */
	private static final long SEVEN_DAYS = 604800000L;

	/**
	 * DUAN_TYPE "2" selects the ext splash layout. "1" and any other value fall back to the sxt
	 * layout.
	 */
	@Override
	protected View setMyContentView() {
		if ("1".equals(Constants.DUAN_TYPE)) {
			return getLayoutInflater().inflate(R.layout.activity_sxt_splash, null);
		}

		if ("2".equals(Constants.DUAN_TYPE)) {
			return getLayoutInflater().inflate(R.layout.activity_ext_splash, null);
		}
		return getLayoutInflater().inflate(R.layout.activity_sxt_splash, null);

	}

	/**
	 * initAppType runs here, before any request, so appType is already set by the time
	 * autoNewLogin reads it much later in the callback chain.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAppType();
		hideActionBar();
		checkNeedUpdate(this);
		HttpDNSUtils.useHttpDns(this);
		
	}

	/**
	 * Reports the installed version to the update endpoint and decides whether to block on a
	 * forced update. If the package lookup fails, versionCode stays 0 and current_version stays
	 * empty, and those values are still sent.
	 */
	private void checkNeedUpdate(final Context context) {
		try {
			package_name = getPackageName();
			PackageInfo info = getPackageManager().getPackageInfo(package_name, 0);
			versionCode = info.versionCode;
			current_version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The body is sent as a JSON string. versionCode is appended to an empty string, so it
		// goes out as text, for example 57 becomes "57".
		final RequestParams params = new RequestParams(CommonConfig.getUpdateUrl());
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("currentVersion", current_version);
		jsonObject.put("versionCode", versionCode + "");
		jsonObject.put("packageName", package_name);
		jsonObject.put("os", "android");
		jsonObject.put("osVersion", SystemUtil.getSystemVersion());
		jsonObject.put("deviceId", "");
		params.setAsJsonContent(true);
		params.setBodyContent(jsonObject.toJSONString());
		HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				// The update data is saved to preferences whenever it is present, even when no
				// forced update follows, so other screens can read it later.
				UpdateInfo updateInfo = JSON.parseObject(result,UpdateInfo.class);
				//将升级数据保存到SharedP()工具类中.
				if (updateInfo.getData()!=null) {
					UpdateBean info = new UpdateBean();
					info.setAppname(updateInfo.getData().getAppname());
					info.setForce(updateInfo.getData().isForce());
					info.setHas_alert(updateInfo.getData().isHas_alert());
					info.setHas_logout(updateInfo.getData().isHas_logout());
					info.setLatest(updateInfo.getData().getLatest());
					info.setUpdate_tips(updateInfo.getData().getUpdate_tips());
					info.setUpdate_url(updateInfo.getData().getUpdate_url());
					info.setVersion_code(updateInfo.getData().getVersion_code());

					PrefUtils.saveObject(info);
				}
				//如果是强制更新，则需要检查版本号
				if(updateInfo.getData() != null && updateInfo.getData().isForce() && versionCode < Integer.parseInt(updateInfo.getData().getVersion_code())){
					// This branch runs only if the data is forced and the server version_code,
					// parsed as an int, is greater than the local one. For example, local 57
					// against "58" takes this path. In that case the splash never routes onward,
					// because push, the score page and navigation are all skipped.
					DownloadManager downloadManager = new DownloadManager(context);
					downloadManager.checkUpdateWithoutPromptLateastVersion(context);
				}else{
					// The startup steps here match onError below, so a failed update check still
					// lets the app start normally.
					initPush();
					isShowScorePage(getApplication());
					//在sp中指定app类型
					PrefUtils.putString(BaseApplication.getInstance(), "sp_app_type", "1");
					//解析通知传过来的数据
					bundle = getIntent().getBundleExtra("bundle");
				}
			}

			// On a network or server failure, the update check is skipped and the same startup
			// steps run as in the not-forced success branch.
			@Override
			public void onError(TResult mTResult, String message) {
				initPush();
				isShowScorePage(getApplication());
				//在sp中指定app类型
				PrefUtils.putString(BaseApplication.getInstance(), "sp_app_type", "1");
				//解析通知传过来的数据
				bundle = getIntent().getBundleExtra("bundle");
			}

			@Override
			public void onFinished() {

			}
		});
	}

	//根据端类型和角色确定登录使用的appType
	private void initAppType() {
		// The outer check selects the resource family (sxt or ext), and the inner checks pick the
		// student (1), teacher (2) or parent (3) string.
		if ("1".equals(Constants.DUAN_TYPE)) {
			if ("1".equals(Constants.ROLE_TYPE)) { //学生
				appType = getResources().getString(R.string.sxt_student_login_apptype);
			} else if ("2".equals(Constants.ROLE_TYPE)) {//教师
				appType = getResources().getString(R.string.sxt_teacher_login_apptype);
			} else if ("3".equals(Constants.ROLE_TYPE)) {//家长
				appType = getResources().getString(R.string.sxt_parent_login_apptype);
			}
		} else if ("2".equals(Constants.DUAN_TYPE)) {
			if ("1".equals(Constants.ROLE_TYPE)) { //学生
				appType = getResources().getString(R.string.ext_student_login_apptype);
			} else if ("2".equals(Constants.ROLE_TYPE)) {//教师
				appType = getResources().getString(R.string.ext_teacher_login_apptype);
			} else if ("3".equals(Constants.ROLE_TYPE)) {//家长
				appType = getResources().getString(R.string.ext_parent_login_apptype);
			}

		}
	}

	//获取是否显示积分页面的配置，然后进入下一页面
	private void isShowScorePage(final Context context) {
		// Fetches the score-page flag and always continues with jumpNextActivity, whether the
		// request succeeds or fails.
		RequestParams requestParams = new RequestParams(CommonConfig.getApple());
		HttpXUtilsManager.getHttpRequest(context, requestParams, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				CommonConfigBean commonConfigBean = JSONObject.parseObject(result, CommonConfigBean.class);
				// The value is stored under the preference key "false". It is the index_show_score
				// field returned by the server.
				PrefUtils.putString(context,"false",commonConfigBean.getData().getIndex_show_score());
				jumpNextActivity();
			}

			@Override
			public void onError(TResult mTResult, String message) {
				// On error, the same key is set to "false", so later readers always find a value.
				PrefUtils.putString(context,"false","false");
				jumpNextActivity();
			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Starts the push SDK with its service and then registers the intent service that receives
	 * push messages. Both calls use this activity as the context.
	 */
	public void initPush() {
		PushManager.getInstance().initialize(this, GetuiPushService.class);
		// 注册推送的 intentService
		PushManager.getInstance().registerPushIntentService(this, GetuiIntentService.class);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume of the splash, separate from the startup chain that onCreate
		// starts.
		BaseApplication.getInstance().initQueryAndLoadNewPatch();
	}

	private void jumpNextActivity() {
		// 登录是否过期
		boolean isLogin = LoginHelper.isLogin();
		// If logged in, the check waits DEFAULT_DELAY_TIME first. If not logged in, the
		// first-launch guide opens at once and login opens after the delay.
		if (isLogin) {
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {

					// Without a network, an offline start is allowed only while the token is under
					// seven days old and an account_id is stored. Otherwise the login screen
					// opens.
					if (!NetworkUtil.isNetWorkAvailable(SplashActivity.this)) {
						showToast(getString(R.string.no_connected_net));
						// 如果无网络，且离token初始化时间大于7天，则需要跳转到登录界面
						if ((System.currentTimeMillis() - PrefUtils.getLong(SplashActivity.this, "token_init_time")) >= SEVEN_DAYS) {
							uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
						} else {
							// 小于7天,则去判断当前账户的accountId是否为空
							String accountId = PrefUtils.getString(SplashActivity.this, "account_id");
							// The account_id read here is the one getAccountInfo writes after a
							// successful login.
							if (!TextUtils.isEmpty(accountId)) {
								uiHandler.sendEmptyMessage(HANDLE_GOTO_HOME);
							} else {
								uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
							}
						}
					} else {
						// 有网络则自动重新登录
						uiHandler.sendEmptyMessage(HANDLE_AUTO_LOGIN);
					}
				}
			}, DEFAULT_DELAY_TIME);

		} else {
			// 第一次启动app
			boolean firstGuide = PrefUtils.getBoolean(BaseApplication.getInstance(), "is_first_guide", true);
			// The guide flag defaults to true, so a fresh install goes to the guide. The
			// HANDLE_GOTO_GUIDE case then sets it to false.
			if (firstGuide) {
				uiHandler.sendEmptyMessage(HANDLE_GOTO_GUIDE);
			} else {
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
					}
				}, DEFAULT_DELAY_TIME);
			}
		}
	}

	// 使用保存的账号密码自动重新登录
	private void autoNewLogin() {
		// Logs in again with the stored phone and password. On success it saves the new token pair
		// and its start time, then moves on to the role-specific account steps. Any exception
		// thrown while building the request is caught here and nothing happens after it.
		String phoneNumber = null;
		try {
			String phone = PrefUtils.getString(BaseApplication.getInstance(), "phone_num");
			String passwordBack = PrefUtils.getString(BaseApplication.getInstance(), "password");
			phoneNumber = phone;
			// 第一步请求登录信息
			final RequestParams paras = new RequestParams(BizInterface.LOGIN_URL_WITH_CIPHER_NEW);

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("account", phoneNumber);
			jsonObject.put("appType", appType);
			jsonObject.put("appVersion", PackageUtil.getAppVersion(this, getPackageName()));
			jsonObject.put("appVersionCode", PackageUtil.getAppVersionCode(this, getPackageName()));
			jsonObject.put("client", "1");
			// When no push device token is stored, a fixed placeholder clientId is sent instead.
			if (PrefUtils.getString(BaseApplication.getInstance(), "getui_device_token") == null) {
				// 没有推送设备token时使用默认值
				jsonObject.put("clientId", "00000000000000000000000000000000");
			} else {
				jsonObject.put("clientId", PrefUtils.getString(BaseApplication.getInstance(), "getui_device_token"));
			}
			jsonObject.put("imei", "000000000000000");
			jsonObject.put("loginIdentityType", "");
			jsonObject.put("macAddr", "000000000000000");
			jsonObject.put("password", AESUtils.Encrypt(passwordBack));
			jsonObject.put("userType", Constants.ROLE_TYPE);
			paras.setBodyContent(jsonObject.toJSONString());
			paras.setAsJsonContent(true);
			// 请求所有的接口时候,设置为false即可
			HttpXUtilsManager.setIsLoginApi(true);
			// The login-API flag set just above stays true until a token arrives in onSuccess. On
			// the failure paths it is not reset here.
			HttpXUtilsManager.postHttpRequest(this, paras, new HttpXUtilsManager.XUtils3Callback() {

				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(String result) {
					AccountResponse accountResponse = JSON.parseObject(result, AccountResponse.class);

					// A non-empty data field is treated as the token payload. An empty one means
					// the login was rejected: the server message is shown if there is one, and the
					// login screen opens.
					if (!TextUtils.isEmpty(accountResponse.getData())){
						TokenBean tokenBean = JSONObject.parseObject(accountResponse.getData(),TokenBean.class);
						PrefUtils.putString(SplashActivity.this, "TOKEN", tokenBean.getToken());
						PrefUtils.putString(SplashActivity.this, "refreshToken",tokenBean.getRefreshToken());// 同步刷新token
						PrefUtils.putLong(SplashActivity.this,"token_init_time",System.currentTimeMillis());

						// Resetting the token start time and the login flag here means that later
						// requests in this chain run as normal APIs, and the seven-day offline
						// window starts over.
						HttpXUtilsManager.setIsLoginApi(false);
						// 教师需要先检测是否有app权限,学生和家长直接获取用户信息
						// 注意 第一步token获取成功之后走下面接口
						if ("2".equals(Constants.ROLE_TYPE)) { // 教师
							hasAppUser();
						} else { // 学生 家长
							getAccountInfo();
						}
					}else {
						if (!TextUtils.isEmpty(accountResponse.getMessage())){
							showToast(accountResponse.getMessage());
						}
						uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
					}
				}

				@Override
				public void onError(TResult mTResult, String message) {
					// A transport error goes straight to LoginActivity and skips uiHandler, so no
					// delay applies.
					showToast(message);
					Intent intent = new Intent();
					intent.setClass(SplashActivity.this, LoginActivity.class);
					SplashActivity.this.startActivity(intent);
					finish();
				}

				@Override
				public void onFinished() {
				}
			});

		} catch (Exception e) {
		}
	}

	// 判断是否有权限
	public void hasAppUser() {
		// Teacher-only gate. Only a data value of exactly "true" continues to getAccountInfo. Any
		// other value, or an error, clears the login info and cache and opens login.
		RequestParams params = new RequestParams(BizInterface.HAS_APP_USER);
		HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				TResult resultObject = JSONObject.parseObject(result, TResult.class);
				if (!TextUtils.isEmpty(resultObject.getData()) && resultObject.getData().equals("true")) {
					getAccountInfo(); // 获取用户信息
				} else {
					// 一旦检测出没有权限,清除掉token并且跳到登录页面
					LoginHelper.clearLoginInfo();
					CacheUtils.clearCache(SplashActivity.this);
					startActivity(new Intent(SplashActivity.this, LoginActivity.class));
					showToast(getResources().getString(R.string.no_grant_right));
					finish();
				}
			}

			@Override
			public void onError(TResult mTResult, String message) {
				// 请求失败同样清除掉token并且跳到登录页面
				LoginHelper.clearLoginInfo();
				CacheUtils.clearCache(SplashActivity.this);
				startActivity(new Intent(SplashActivity.this, LoginActivity.class));
				showToast(getResources().getString(R.string.no_grant_right));
				finish();
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Loads the current user and stores its fields in preferences. It then calls
	 * switchDifferentType. The stored phone and password are passed back to
	 * LoginHelper.AddLoginInfo along with the account id.
	 */
	private void getAccountInfo() {
		String phone = PrefUtils.getString(BaseApplication.getInstance(), "phone_num");
		String passwordBack = PrefUtils.getString(BaseApplication.getInstance(), "password");
		final String phoneNumber = phone;
		final String password = passwordBack;

		RequestParams params = new RequestParams(BizInterface.FIND_CURRENT_USER_NEW);
		HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				TResult tResult = JSONObject.parseObject(result, TResult.class);
				// On any of these three result codes, the whole auto-login starts again after
				// DEFAULT_DELAY_TIME, and nothing is saved.
				if (tResult.getCode() == 8061402 || tResult.getCode() == 8061403 || tResult.getCode() == 8061400) {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							uiHandler.sendEmptyMessage(HANDLE_AUTO_LOGIN);
						}
					}, DEFAULT_DELAY_TIME);
					return;
				}

				// 第三步获取用户信息
				Account account = JSONObject.parseObject(tResult.getData(), Account.class);
				// If the data is missing or cannot be parsed into an Account, the login screen
				// opens instead of the main screen.
				if (account == null) {
					uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
					return;
				}
				// 保存所需个人信息
				PrefUtils.putString(BaseApplication.getInstance(), "portrait_path", account.getPortraitPath());

				// The web user info differs only in studentid. A student uses their own account
				// id, while teachers and parents start with an empty one. For parents,
				// getChildInfo fills it in later.
				LoginHelper.AddLoginInfo(phoneNumber, password, account.getId()); // 登录成功，处理登录信息
				UserInfoToWeb userInfoToWeb;
				if ("1".equals(Constants.ROLE_TYPE)) { // 学生
					userInfoToWeb = new UserInfoToWeb();
					userInfoToWeb.setId(account.getId());
					userInfoToWeb.setAccountid(account.getId());
					userInfoToWeb.setOrgid(account.getOrgid());
					userInfoToWeb.setTenantid(account.getTenantid());
					userInfoToWeb.setRoletype(Constants.ROLE_TYPE);
					userInfoToWeb.setStudentid(account.getId());
				} else {
					// 教师和家长的studentid都传空
					userInfoToWeb = new UserInfoToWeb();
					userInfoToWeb.setId(account.getId());
					userInfoToWeb.setAccountid(account.getId());
					userInfoToWeb.setOrgid(account.getOrgid());
					userInfoToWeb.setTenantid(account.getTenantid());
					userInfoToWeb.setRoletype(Constants.ROLE_TYPE);
					userInfoToWeb.setStudentid("");
				}

				LoginHelper.setWebUserInfo(BaseApplication.getInstance(), userInfoToWeb);

				// account_id written here is the key jumpNextActivity checks to allow an offline
				// start on the next launch.
				PrefUtils.putString(BaseApplication.getInstance(), "account_id", account.getId());
				PrefUtils.putString(BaseApplication.getInstance(), "school_id", account.getOrgid());
				//在sp中指定app类型
				PrefUtils.putString(BaseApplication.getInstance(), "sp_app_type", "1");
				PrefUtils.putString(BaseApplication.getInstance(), "account_name", account.getName());
				PrefUtils.putString(BaseApplication.getInstance(), "idnumber", account.getIdnumber());
				PrefUtils.putString(BaseApplication.getInstance(), "phonenumber", account.getPhonenumber());
				PrefUtils.putString(BaseApplication.getInstance(), "pictureUrl", account.getPortraitPath());
				PrefUtils.putString(BaseApplication.getInstance(), "tenantId", account.getTenantid());
				// 根据角色进行分支操作
				switchDifferentType(account.getId());
			}

			@Override
			public void onError(TResult mTResult, String message) {
				Intent intent = new Intent();
				intent.setClass(SplashActivity.this, LoginActivity.class);
				SplashActivity.this.startActivity(intent);
				finish();
			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Teacher path: saves the raw roles response, collects each rolecode into stringList, and then
	 * checks the leader flag, which opens the main screen.
	 */
	private void getAccountRole() {
		RequestParams params = new RequestParams(BizInterface.FIND_CURRENT_ROLES_NEW);
		HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				TResult tResult = JSONObject.parseObject(result, TResult.class);
				if (tResult.getCode() == 8061402 || tResult.getCode() == 8061403 || tResult.getCode() == 8061400) {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							uiHandler.sendEmptyMessage(HANDLE_AUTO_LOGIN);
						}
					}, DEFAULT_DELAY_TIME);
					return;
				}
				// The raw response is cached before the data is parsed, so a parse failure below
				// still leaves the roles cached.
				CacheUtils.saveRoles(SplashActivity.this, result);
				List<RoleBean> roleBeenList = JSONArray.parseArray(tResult.getData(), RoleBean.class);
				// A new list replaces any earlier one, and it is in place before isShowLeaderRole
				// leads to startMainActivity reading the field.
				stringList = new ArrayList<>();

				int len = roleBeenList.size();
				for (int i = 0; i < len; i++) {
					RoleBean roleBean = roleBeenList.get(i);
					stringList.add(roleBean.getRolecode());
				}
				isShowLeaderRole();
			}

			@Override
			public void onError(TResult mTResult, String message) {
				Intent intent = new Intent();
				intent.setClass(SplashActivity.this, LoginActivity.class);
				SplashActivity.this.startActivity(intent);
				finish();
			}

			@Override
			public void onFinished() {

			}
		});
	}

	private void getSubjectInfo() {
		// The URL is built from the account_id and tenantId that getAccountInfo stored just before
		// this call.
		String urlStr = BizInterface.LIST_TEACHER_SUBJECTS_NEW + "/" + PrefUtils.getString(this, "account_id") + "/" + PrefUtils.getString(this, "tenantId");
		RequestParams params = new RequestParams(urlStr);
		HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				TResult tResult = JSONObject.parseObject(result, TResult.class);
				List<Subject> subjectList = JSONObject.parseArray(tResult.getData(), Subject.class);
				if (subjectList != null) {
					// This local list shadows the stringList field. Subjects are saved as
					// List.toString() text, for example ids 11 and 12 become "[11, 12]".
					List<String> stringList = new ArrayList<>();
					int len = subjectList.size();
					for (int i = 0; i < len; i++) {
						stringList.add(subjectList.get(i).getSchoolSubjectId());
					}
					// 如果用户有多个学科,存成SchoolSubjectId的list字符串
					PrefUtils.putString(BaseApplication.getInstance(), "schoolSubjectId", stringList.toString());
				}
			}

			// A failure here is ignored, and navigation does not wait for this request. It runs
			// alongside getAccountRole.
			@Override
			public void onError(TResult mTResult, String message) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * The flag is set to "0" before the request, so a failure or missing data leaves "0" in place.
	 */
	private void isShowLeaderRole() {
		// 先赋初值
		PrefUtils.putString(this, "is_show_leader", "0");
		RequestParams paras = new RequestParams("http://app.example:88/is_show_leader_role");
		HttpXUtilsManager.postHttpRequest(this, paras, new HttpXUtilsManager.XUtils3Callback() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				TResult tResult = JSONObject.parseObject(result, TResult.class);
				// Only a data value whose isshowleader equals "true" sets "1".
				if (tResult.getData() != null) {
					ShowLeaderBean showLeaderBean = JSON.parseObject(tResult.getData(), ShowLeaderBean.class);
					if (showLeaderBean.getIsshowleader().equals("true")) {
						PrefUtils.putString(SplashActivity.this, "is_show_leader", "1");
					} else {
						PrefUtils.putString(SplashActivity.this, "is_show_leader", "0");
					}
				}
			}

			@Override
			public void onError(TResult mTResult, String message) {
				PrefUtils.putString(SplashActivity.this, "is_show_leader", "0");
			}

			@Override
			public void onFinished() {
				// onFinished runs after both success and error, so the main screen always opens
				// from this step.
				startMainActivity();
				finish();
			}
		});
	}

	/**
	 * Parent path: saves the child id to preferences and to the application's web user info, then
	 * opens the main screen. An error opens login instead.
	 */
	private void getChildInfo(String accountId) {
		RequestParams params = new RequestParams(BizInterface.FIND_CHILD_NEW + accountId);
		HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				TResult tResult = JSONObject.parseObject(result, TResult.class);
				StudentBean studentBean = JSONObject.parseObject(tResult.getData(), StudentBean.class);
				// The child id is set on the shared web user info object after setWebUserInfo has
				// already stored that object in getAccountInfo.
				PrefUtils.putString(BaseApplication.getInstance(), "child_id", studentBean.getId());
				BaseApplication.getInstance().getUserInfoToWeb().setStudentid(studentBean.getId());
				// 获取到childId之后,跳转到主页
				startMainActivity();
				finish();
			}

			@Override
			public void onError(TResult mTResult, String message) {
				uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
			}

			@Override
			public void onFinished() {
				// hideLoading runs after both success and error.
				hideLoading();
			}
		});
	}

	// 根据角色进行不同的操作
	public void switchDifferentType(String accountId) {
		// Only ROLE_TYPE values "1", "2" and "3" lead anywhere. Students go straight to the main
		// screen.
		if ("1".equals(Constants.ROLE_TYPE)) {
			// 学生
			startMainActivity();
		} else if ("2".equals(Constants.ROLE_TYPE)) {
			// 教师
			getSubjectInfo();
			// getSubjectInfo and getAccountRole both start here without waiting for each other.
			// Only getAccountRole's chain leads on to the main screen.
			getAccountRole(); // 获取角色
		} else if ("3".equals(Constants.ROLE_TYPE)) {
			// 家长
			getChildInfo(accountId);
		}
	}

	/**
	 * All delayed routing goes through this handler. It is created on the main thread when the
	 * activity is constructed, so it exists before jumpNextActivity posts to it.
	 */
	private Handler uiHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLE_GOTO_LOGIN:
					Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
					startActivity(intent);
					SplashActivity.this.finish();
					break;
				case HANDLE_AUTO_LOGIN:
					autoNewLogin();
					break;
				case HANDLE_GOTO_GUIDE: // 导航页
					startActivity(new Intent(SplashActivity.this, GuideActivity.class));
					PrefUtils.putBoolean(BaseApplication.getInstance(), "is_first_guide", false);
					SplashActivity.this.finish();
					break;
				case HANDLE_GOTO_HOME:
					startMainActivity();
					break;
			}
			// Returning false lets the Handler's own handleMessage run as well.
			return false;
		}

	});

	/**
	 * Builds the main-screen intent with the role codes and any notification extras, hands it to
	 * the application to launch, and then finishes the splash.
	 */
	private void startMainActivity() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("schoolRols", stringList);
		// The extras are copied in after the role list, so a key in bundle that is also named
		// "schoolRols" would replace it.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		BaseApplication.getInstance().startMainActivity(this, intent);
		finish();
	}
}
