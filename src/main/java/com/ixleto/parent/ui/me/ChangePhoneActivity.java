/*
 * Changes the bound phone number after an SMS code check. Tapping get-code validates the number,
 * disables the button, runs a one-second countdown and requests a code of type 1. onSubmit checks
 * the phone and code, then posts them to CHECK_VALIDATE_CODE through VerifyPhoneCodeCallback.
 * bindNewPhone separately sends a code and a number to CHANGE_PHONE and hands the number to
 * ChangePhoneCallback.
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

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.et_phone_num)
    EditText userPhone;

    @Bind(R.id.secondNum)
    TextView secondNum;

    /**
     * Countdown seconds shared by PhoneCountdownTask and resetState. It is 0 by default until
     * resetState sets 60; if a countdown starts at 0, the first run shows 0s and the label hides
     * one second later.
     */
    private int second;

    @Bind(R.id.check_num)
    EditText valideNum;
    @Bind(R.id.tv_getValidate)
    TextView getValidate;

    private Handler countdownHandler;
    private View rootView;

    @OnClick(R.id.tv_getValidate)
    void clickGetValidate() {
        // This empty check repeats part of isPhoneValid but gives its own prompt for an empty
        // field.
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast("请输入需要修改的手机号码");
        } else {
            startCountdown();
        }
    }

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_change_phone, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("修改手机号");
        setRightText("完成");
        countdownHandler = new Handler();
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            // Clearing pending posts ends the countdown chain when the activity is destroyed.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void resetState() {
        super.resetState();
        second = 60;
    }

    @Override
    public void onSubmit() {
        super.onSubmit();
        // Only the phone and the code are required. The first empty one is reported and nothing is
        // sent.
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast("输入您的手机号");
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast("验证码不能为空");
        } else {
            verifyValidateCode();
        }
    }

    /**
     * Takes the code and number as arguments rather than reading the inputs. It sends the code
     * under validcode, while verifyValidateCode uses validecode.
     */
    final void bindNewPhone(String validCode, String changePhoneNumber) {
        RequestParams params = new RequestParams();
        params.put("validcode", validCode);
        params.put("changePhoneNumber", changePhoneNumber);
        sendRequest(ApiUrls.CHANGE_PHONE, params, new ChangePhoneCallback(this, BaseResponse.class, this, changePhoneNumber));
    }

    private void startCountdown() {
        if (isPhoneValid()) {
            secondNum.setVisibility(View.VISIBLE);
            // Disabling the button keeps repeated taps from stacking countdown tasks that would
            // each decrement second.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText("重新获取");
            // Posted without delay, so the label shows its first value at once. The code request
            // is sent right after, whatever the countdown does.
            countdownHandler.post(new PhoneCountdownTask());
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
    private class PhoneCountdownTask implements Runnable {
        @Override
        public void run() {
            secondNum.setText(ChangePhoneActivity.this.second + "s");
            // From 60, each run shows the value, decrements it and reposts after 1000 ms. The run
            // that shows 0s leaves -1, so the next run resets to 60, hides the label and restores
            // the button, about 61 seconds after the start.
            if (ChangePhoneActivity.this.second < 0) {
                ChangePhoneActivity.this.second = 60;
                secondNum.setText(ChangePhoneActivity.this.second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText("获取验证码");
                getValidate.setClickable(true);
            } else {
                ChangePhoneActivity.this.second--;
                countdownHandler.postDelayed(new PhoneCountdownTask(), 1000);
            }
        }
    }

    private void sendValidateCodeRequest() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("type", "1");  //修改电话号码字段为1
        sendRequest(ApiUrls.SEND_VALIDATE_CODE, params, new SendPhoneCodeCallback(this, BaseResponse.class, this));
    }

    private void verifyValidateCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        sendRequest(ApiUrls.CHECK_VALIDATE_CODE, params, new VerifyPhoneCodeCallback(this, BaseResponse.class, this));
    }
}
