/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code with a new password. Tapping get-code checks the number, locks the button, runs a
 * once-per-second countdown on a Handler and sends a code request. Tapping next checks the inputs
 * and sends a code check; submitResetPassword is there to send the reset itself. The countdown
 * shares second and handler, and onDestroy cancels any pending ticks.
 */
package com.ixleto.parent.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.utils.CommonUtils;
import com.zenmevan.utils.PrefUtils;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.BaseResponse;

public class ForgetPasswordActivity extends BaseActivity {
    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.getValidate)
    TextView getValidate;
    @Bind(R.id.forget_user_phone)
    EditText userPhone;
    @Bind(R.id.valide_num)
    EditText valideNum;
    @Bind(R.id.password_num)
    EditText passwordNum;

    private Handler handler;
    private int second;
    /**
     * Loaded in initData but not used by any request in this class.
     */
    private String accountId;


    @OnClick(R.id.iv_left)
    void clickLeft() {
        finish();
    }
    @OnClick(R.id.bt_next)
    void clickNext() {
        // Only the first empty input is reported, and nothing is sent until all three are filled.
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast("请输入电话号码");
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showToast("请设置您的密码");
        } else {
            submitNext();
        }
    }
    @OnClick(R.id.getValidate)
    void clickGetValidate() {
        startValidateCountdown();
    }

    private View rootView;

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_forget_password, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initHeader();
        // Must exist before any countdown starts, because CountdownTask posts through it.
        handler = new Handler();
    }

    @Override
    protected void initData() {
        super.initData();
        second = 60;
        accountId = PrefUtils.getString(AppContext.getContext(), "account_id", "");
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes every queued tick so the countdown stops touching views after the activity
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Counts from 60 down to 0 with one tick per second, each tick posting a new task. When second
     * falls to -1, the run resets it to 60, hides the label and enables get-code again.
     */
    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            secondNum.setText(second + "s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText("获取验证码");
                getValidate.setClickable(true);
            } else {
                second--;
                handler.postDelayed(new CountdownTask(), 1000);
            }
        }
    }

    /**
     * 对手机号码进行校验
     *
     */
    private boolean isPhoneValid() {
        String phone = userPhone.getText().toString();
        return (!TextUtils.isEmpty(phone) && CommonUtils.isPhoneNumber(phone));
    }


    /**
     * 启动开始倒计时
     *
     */
    private void startValidateCountdown() {
        if (isPhoneValid()) {
            secondNum.setVisibility(View.VISIBLE);
            // Stays locked until the countdown ends, which stops a second tap from running two
            // chains on the shared counter.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText("重新获取");
            // The first tick runs at once, so 60s appears immediately.
            handler.post(new CountdownTask());
            sendValidateRequest();
        } else {
            showToast("电话号码输入错误");
        }
    }

    /**
     * 发送验证码请求
     */
    private void sendValidateRequest() {
        // Unlike the bind-register screen, a toast is shown before the request goes out.
        showToast("发送验证码");
        postValidateCode();
    }

    private void postValidateCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        // Sends type "2" here, where the bind-register screen sends "1" to the same endpoint.
        params.put("type", "2");
        request(ApiUrls.SEND_VALIDATE_CODE, params, new ForgetSendCodeResponseHandler(this, BaseResponse.class, this));
    }

    private void submitNext() {
        // Goes straight to the code check; the reset request is sent only through
        // submitResetPassword.
        verifyCode();
    }

    /**
     * Package-visible and final so other code in this package can send the reset. The phone number
     * is sent under the username key, and the inputs are read at the moment this runs.
     */
    final void submitResetPassword() {
        RequestParams params = new RequestParams();
        params.put("username", userPhone.getText().toString());
        params.put("password", passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());

        request(ApiUrls.RESET_PASSWORD, params, new ResetPasswordResponseHandler(this, BaseResponse.class, this));
    }

    private void verifyCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        // Handling of the response, including any follow-up reset, is left to
        // ForgetVerifyCodeResponseHandler.
        request(ApiUrls.CHECK_VALIDATE_CODE, params, new ForgetVerifyCodeResponseHandler(this, BaseResponse.class, this));
    }
}
