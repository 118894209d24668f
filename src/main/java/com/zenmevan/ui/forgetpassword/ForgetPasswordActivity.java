/*
 * Runs the forgot-password screen. The user enters a phone number and requests a code, which
 * SEND_VALIDECODE_URL sends and which starts a 60-second countdown that disables the get-code
 * button. On Next, clickNext checks the form locally. verifyValideCode then checks the code with
 * the server, and only a "true" answer leads to resetPwd, which posts the new password, stores it
 * in preferences and closes the screen. The views assigned in setMyContentView, timeHandler from
 * initContentView and second from initParam must all exist before a click or network callback
 * runs, because those paths use them without null checks.
 */
package com.zenmevan.ui.forgetpassword;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

/**
 * 忘记密码
 *
 */

@SuppressWarnings({ "static-access", "unused" })
public class ForgetPasswordActivity extends BaseActionBarActivity implements View.OnClickListener {
	private View mRootView;
	TextView secondNum;
	TextView getValidate;
	Button buttonNext;
	EditText userPhone, valideNum, passwordNum;
	// Seconds left in the resend countdown: timeRunnable shows it and decrements it once per tick,
	// then resets it to 60 when it drops below zero.
	private int second;
	// Schedules the countdown ticks; it is cleared before each new countdown and in onDestroy so
	// that no tick outlives the screen.
	private Handler timeHandler;
	private String account_id;

	@Override
	protected View setMyContentView() {
		mRootView = getLayoutInflater().inflate(R.layout.activity_forget_password, null);
		secondNum = (TextView) mRootView.findViewById(R.id.secondNum);
		// secondNum gets this listener, but onClick only reacts to the getValidate and bt_next
		// ids, so taps on the countdown text do nothing.
		secondNum.setOnClickListener(this);

		getValidate = (TextView) mRootView.findViewById(R.id.getValidate);
		getValidate.setOnClickListener(this);

		buttonNext = (Button) mRootView.findViewById(R.id.bt_next);
		buttonNext.setOnClickListener(this);

		userPhone = (EditText) mRootView.findViewById(R.id.forget_user_phone);
		valideNum = (EditText) mRootView.findViewById(R.id.valide_num);
		passwordNum = (EditText) mRootView.findViewById(R.id.password_num);

		return mRootView;
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		setMyActionBarTitle(this.getResources().getString(
				R.string.forget_password));
		timeHandler = new Handler();
	}

	@Override
	protected void initParam() {
		super.initParam();
		second = 60;
		account_id = PrefUtils.getString(BaseApplication.getInstance(),
				"account_id", "");
	}

	private boolean validatePhone() {
		String userPone = userPhone.getText().toString();
		return !TextUtils.isEmpty(userPone) && StringUtil.isPhone(userPone);
	}

	private void receiveValidate() {
		if (validatePhone()) {
			SendValidate();
		} else {
			// validatePhone failed. Fewer than 11 characters gives the too-short message (e.g.
			// "1380013", 7 chars); 11 or more that StringUtil.isPhone rejects gives the invalid
			// message.
			if (userPhone.length() < 11) {
				showToast(this.getResources().getString(
						R.string.mobile_not_enough));
			}else{
				showToast(this.getResources().getString(
						R.string.mobile_invalid));
			}

		}
	}

	private void SendValidate() {
		showToast(this.getResources().getString(
				R.string.send_validation_code));
		sendValideCode();
	}

	private void sendValideCode() {
		final RequestParams params = new RequestParams(
				BizInterface.SEND_VALIDECODE_URL);
		params.addQueryStringParameter("phoneNumber", userPhone.getText()
				.toString());
		HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				secondNum.setVisibility(View.VISIBLE);
				getValidate.setClickable(false);
				getValidate.setTextColor(Color.parseColor("#ffcccccc"));
				getValidate.setText(getResources().getString(
						R.string.retry));
				// Dropping pending ticks first keeps a single timeRunnable chain alive; two chains
				// would each decrement second, making the count run twice as fast.
				timeHandler.removeCallbacksAndMessages(null);
				timeHandler.post(new timeRunnable());
				showToast(getResources().getString(
						R.string.send_validation_code_successfully));
			}

			@Override
			public void onError(TResult mTResult, String message) {
				showToast(message);

			}

			@Override
			public void onFinished() {

			}
		});


	}

	/**
	 * 重置密码
	 */
	private void updatePwd() {
		verifyValideCode();
	}

	// Reached only from verifyValideCode after the server confirms the code; the phone goes as the
	// query parameter "username" and the new password as a body parameter.
	private void resetPwd() {
		final RequestParams params = new RequestParams(
				BizInterface.RESET_PASSWORD_URL);
		params.addQueryStringParameter("username", userPhone.getText()
				.toString());
		params.addBodyParameter("password", passwordNum.getText()
				.toString());
		HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				showToast(getString(R.string.modified_pwd_successfully));
				// Storing the new password under "password" is what clickNext later compares
				// against to refuse reusing the current password.
				PrefUtils.putString(BaseApplication.getInstance(), "password",
						passwordNum.getText().toString());
				finish();
			}

			@Override
			public void onError(TResult mTResult, String message) {
				showToast(message);
			}

			@Override
			public void onFinished() {

			}
		});


	}

	private void verifyValideCode() {
		final RequestParams params = new RequestParams(
				BizInterface.CHECK_VALIDECODE_URL);
		params.addQueryStringParameter("phoneNumber", userPhone.getText()
				.toString());
		params.addQueryStringParameter("authCode", valideNum.getText()
				.toString());
		HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				// Only a data value that is exactly "true" proceeds to resetPwd; a null result,
				// empty data or any other value clears the code field and reports the code as
				// invalid.
				TResult tResult = JSONObject.parseObject(result, TResult.class);
				if (tResult != null && !TextUtils.isEmpty(tResult.getData())) {
					String flag = tResult.getData().toString();
					if ("true".equals(flag)) {
						resetPwd();
					} else {
						if (valideNum.getText() != null) {
							valideNum.getText().clear();
						}
						showToast(getResources().getString(
								R.string.validation_code_invalid));
					}
				} else {
					if (valideNum.getText() != null) {
						valideNum.getText().clear();
					}
					showToast(getResources().getString(
							R.string.validation_code_invalid));
				}
			}

			@Override
			public void onError(TResult mTResult, String message) {
				// A failed request also clears the entered code, so the user must type it again
				// before retrying.
				if (valideNum.getText() != null) {
					valideNum.getText().clear();
				}
				showToast(message);
			}

			@Override
			public void onFinished() {

			}
		});

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.getValidate) {
			clickGetValidate();
		} else if (id == R.id.bt_next) {
			clickNext();
		}
	}

	void clickNext() {
		// Checks run in this order and stop at the first failure, each with its own toast: empty
		// phone, empty code, empty password, phone under 11 chars, password under 6 chars,
		// StringUtil.isPwd, and equality with the stored password. Unlike receiveValidate, the
		// phone is not checked with StringUtil.isPhone here.
		if (TextUtils.isEmpty(userPhone.getText())) {
			showToast(getResources().getString(
					R.string.plz_input_mobile));
		} else if (TextUtils.isEmpty(valideNum.getText())) {
			showToast(getResources().getString(
					R.string.plz_input_validation_code));
		} else if (TextUtils.isEmpty(passwordNum.getText())) {
			showToast(getResources().getString(R.string.plz_set_pwd));
		} else if (userPhone.length() < 11) {
			showToast(getResources().getString(R.string.mobile_not_enough));
		} else if (passwordNum.length() < 6) {
			showToast(getResources().getString(R.string.pwd_not_enough));
		} else if(!StringUtil.isPwd(passwordNum.getText().toString())){
			showToast(getString(R.string.pwd_invalid));
		} else if (passwordNum.getText().toString().equals(PrefUtils.getString(this, "password"))) {
			showToast(getString(R.string.pwd_should_not_equal));

		} else {
			updatePwd();
		}
	}

	void clickGetValidate() {
		receiveValidate();
	}

	// Appends the account id and the phone as path segments to CHECK_BIND_PHONE_URL and sends a
	// GET; data equal to "true" goes on to SendValidate, any other value shows the not-registered
	// toast.
	private void checkBindPhone(String userPhone) {
		final RequestParams params = new RequestParams(
				BizInterface.CHECK_BIND_PHONE_URL
						+ BaseApplication.getInstance().getUserInfoToWeb()
								.getAccountid() + "/" + userPhone);
		HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				TResult tResult = JSONObject.parseObject(result,
						TResult.class);
				if (tResult.getData().equals("true")) {
					SendValidate();
				} else {
					showToast(getResources().getString(
							R.string.phone_not_registered));
				}
			}

			@Override
			public void onError(TResult mTResult, String message) {
				showToast(message);
			}

			@Override
			public void onFinished() {

			}
		});



	}

	@Override
	protected void onDestroy() {
		// Removing queued ticks stops timeRunnable from touching this screen's views after it is
		// destroyed.
		if (timeHandler != null) {
			timeHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	// One countdown tick that reposts itself every 1000 ms. Starting at 60, the screen shows 60s,
	// 59s … 0s. The tick after 0s finds second at -1, resets it to 60, hides the counter and
	// re-enables the button in the theme colour, so the button returns after about 61 seconds.
	private class timeRunnable implements Runnable {
		@Override
		public void run() {
			secondNum.setText(second + "s");
			if (second < 0) {
				second = 60;
				secondNum.setText(second + "s");
				secondNum.setVisibility(View.GONE);
				getValidate.setTextColor(getResources().getColor(
						R.color.theme_color));
				getValidate.setText(getResources().getString(
						R.string.get_validation_code));
				getValidate.setClickable(true);
			} else {
				--second;
				timeHandler.postDelayed(new timeRunnable(), 1000);
			}
		}

	}
}
