/*
 * Login screen: fills the phone field from saved preferences and checks that account and password
 * are not empty. It then posts the credentials with the stored device token to the login endpoint
 * and hands the result to LoginResponseHandler. Tapping register or forgot-password opens that
 * screen. saveAccount turns an account response into saved user info and is not called within this
 * class.
 */
package com.ixleto.parent.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.utils.PrefUtils;
import com.zenmevan.utils.UserInfoSaver;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.MyApplication;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.response.AccountResponse;

public class LoginActivity extends BaseActivity {

	public static final String PORTRAIT_URL_KEY = "portrait_url";
	@Bind(R.id.et_phone_num)
	EditText et_phoneNum;
	@Bind(R.id.et_pass_num)
	EditText et_password;

	private View rootView;

	@Override
	protected View createContentView() {
		rootView = getLayoutInflater().inflate(R.layout.activity_login, null);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	// 登录的点击事件
	@OnClick(R.id.bt_login)
	void clickLogin() {
		// The account is checked first, so an empty form reports only the account.
		if (TextUtils.isEmpty(getAccount())) {
			showToast("帐号不能为空");
		} else if (getPassword().equals("")) {
			showToast("请输入密码");
		} else {
			submitLogin();
		}
	}

	// 注册的点击事件
	@OnClick(R.id.tv_register)
	void clickRegister() {
		Intent intent = new Intent();
		intent.setClass(this, ParentRegisterActivity.class);
		startActivity(intent);
	}

	// 忘记密码的点击事件
	@OnClick(R.id.tv_forget_account)
	void clickForget() {
		Intent intent = new Intent();
		intent.setClass(this, ForgetPasswordActivity.class);
		startActivity(intent);
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Fills the field only when a phone number was saved and leaves it as it is otherwise.
		if (!TextUtils.isEmpty(PrefUtils.getString(AppContext.getContext(), "phone_num"))) {
			et_phoneNum.setText(PrefUtils.getString(AppContext.getContext(), "phone_num"));
		}
		initHeader();
	}

	private String getAccount() {
		// String.valueOf turns the Editable into its text for the empty checks.
		return String.valueOf(et_phoneNum.getText());
	}

	private String getPassword() {
		return String.valueOf(et_password.getText());
	}

	private void submitLogin() {
		RequestParams params = new RequestParams();
		params.put("username", et_phoneNum.getText().toString());
		params.put("password", et_password.getText().toString());
		// An empty token is sent when none was stored.
		params.put("device_id", PrefUtils.getString(AppContext.getContext(), "umeng_device_token", ""));
		params.put("app_type", "3");
		request(ApiUrls.LOGIN, params, new LoginResponseHandler(this, AccountResponse.class, this));
	}

	/**
	 * Reads the student's account id and number and the account's organization and tenant ids.
	 * Each nested object must be present, or a NullPointerException is thrown. The last argument
	 * is a fixed "3", the same value sent as app_type at login.
	 */
	private void saveAccount(AccountResponse response) {
		UserInfoToWeb userInfo = new UserInfoToWeb(
				response.getAttributes().getStudent().getAccountid(),
				response.getAttributes().getStudent().getStudentno(),
				response.getAttributes().getAccount().getOrganization().getId(),
				response.getAttributes().getAccount().getTenant().getId(),
				"3");
		UserInfoSaver.saveUserInfo(MyApplication.getInstance(), userInfo);
	}
}
