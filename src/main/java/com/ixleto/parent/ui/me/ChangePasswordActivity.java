/*
 * Resets the account password using the phone number, an SMS code and a new password. Tapping
 * get-code checks the number, greys out the button, starts a one-second countdown and requests a
 * code of type 3. Submitting checks the three inputs and posts them to CHANGE_PASSWORD. The
 * countdown shares the second field with resetState, and onDestroy cancels it through
 * countdownHandler.
 */
package com.ixleto.parent.ui.me;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.util.CommonUtils;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.BaseResponse;

public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.et_phone_num)
    EditText userPhone;

    @Bind(R.id.secondNum)
    TextView secondNum;

    /**
     * Seconds left on the countdown. It is set to 60 only in resetState and when a countdown ends,
     * and otherwise holds Java's default of 0.
     */
    private int second;

    @Bind(R.id.check_num)
    EditText valideNum;

    @Bind(R.id.et_pass_num)
    EditText passwordNum;
    @Bind(R.id.getValidate)
    TextView getValidate;
    private Handler countdownHandler;
    private View rootView;

    @OnClick(R.id.getValidate)
    void clickGetValidate() {
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast("请输入需要修改的手机号码");
        } else {
            startCountdown();
        }
    }

    @Override
    public void onSubmit() {
        super.onSubmit();
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast("请输入电话号码");
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showToast("请设置您的密码");
        } else {
            submitReset();
        }
    }

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_change_password, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("修改密码");
        setRightText("完成");
        // countdownHandler is created here, so startCountdown relies on initViews having run;
        // onDestroy checks it for null.
        countdownHandler = new Handler();
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            // Removing all pending posts stops the countdown task from touching views after the
            // activity is gone.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void resetState() {
        super.resetState();
        second = 60;
    }
    private void submitReset() {
        submitPasswordReset();
    }

    //提交新密码和验证码
    private void submitPasswordReset() {
        RequestParams params = new RequestParams();
        params.put("username", userPhone.getText().toString());
        params.put("password", passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        sendRequest(ApiUrls.CHANGE_PASSWORD, params, new ResetPasswordCallback(this, BaseResponse.class, this));
    }

    private void startCountdown() {
        if (isPhoneValid()) {
            secondNum.setVisibility(View.VISIBLE);
            // Making the button unclickable keeps a second tap from starting another task chain,
            // which would decrement second twice per second.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText("重新获取");
            // The countdown starts before the code request goes out and does not wait for a reply.
            countdownHandler.post(new PasswordCountdownTask());
            requestValidateCode();
        } else {
            showToast("电话号码输入错误");
        }
    }

    private boolean isPhoneValid() {
        String phone = userPhone.getText().toString();
        return !TextUtils.isEmpty(phone) && CommonUtils.isPhoneNumber(phone);
    }

    private void requestValidateCode() {
        //向服务器请求验证码
        sendValidateCodeRequest();
    }

    /**
     * 获取验证码按钮的倒计时，每秒执行一次
     */
    private class PasswordCountdownTask implements Runnable {
        @Override
        public void run() {
            secondNum.setText(ChangePasswordActivity.this.second + "s");
            // Trace from 60: the first run shows 60s and stores 59, and each later run comes a
            // second after the one before. The run that shows 0s stores -1. The next run resets to
            // 60, hides the label and re-enables the button, about 61 seconds after the start. The
            // -1s text is replaced within that same run.
            if (ChangePasswordActivity.this.second < 0) {
                ChangePasswordActivity.this.second = 60;
                secondNum.setText(ChangePasswordActivity.this.second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText("获取验证码");
                getValidate.setClickable(true);
            } else {
                ChangePasswordActivity.this.second--;
                countdownHandler.postDelayed(new PasswordCountdownTask(), 1000);
            }
        }
    }

    private void sendValidateCodeRequest() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("type", "3");  //修改密码 3
        sendRequest(ApiUrls.SEND_VALIDATE_CODE, params, new SendPasswordCodeCallback(this, BaseResponse.class, this));
    }
}
