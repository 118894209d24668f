/*
 * Screen for binding a phone account: the user enters a phone number, requests an SMS code, then
 * submits the code with a password. Tapping get-code checks the number, locks the button, starts a
 * once-per-second countdown on a Handler and sends a code request. Tapping next checks the three
 * inputs, disables next and sends a code check. submitBind sends the bind request with the stored
 * account id and is not called within this class. The countdown shares the second field and the
 * handler, and onDestroy drains the handler.
 */
package com.ixleto.parent.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.base.AppContext;
import com.zenmevan.util.CommonUtils;
import com.zenmevan.util.PrefUtils;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.BaseResponse;

public class BindRegisterActivity extends BaseActivity {
    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.getValidate)
    TextView getValidate;
    @Bind(R.id.bindUserPhone)
    EditText userPhone;
    @Bind(R.id.check_num)
    EditText valideNum;
    @Bind(R.id.password_num)
    EditText passwordNum;
    @Bind(R.id.bt_next)
    Button bt_next;

    /**
     * Created in initViews; the countdown and onDestroy both depend on it.
     */
    private Handler handler;
    /**
     * Seconds left in the countdown; it is set to 60 in initData and again after each countdown
     * finishes.
     */
    private int second;
    private String accountId;


    @OnClick(R.id.iv_left_this)
    void clickLeft() {
        finish();
    }
    @OnClick(R.id.bt_next)
    void clickNext() {
        // The checks run in order, so only the first empty field gets a toast, and nothing is sent
        // until all three fields are filled.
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
        rootView = getLayoutInflater().inflate(R.layout.activity_register_bind, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initHeader();
        handler = new Handler();
    }

    @Override
    protected void initData() {
        super.initData();
        second = 60;
        // Falls back to an empty string when no account id was saved.
        accountId = PrefUtils.getString(AppContext.getContext(), "account_id", "");
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback, so a running countdown stops posting
            // ticks to the views of a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Each run shows the current value, then either schedules a fresh task one second later or,
     * once second has gone below zero, restores the get-code button. Starting at 60, the label
     * shows 60s, 59s, down to 0s. The next run sees -1, resets the count to 60 and hides the
     * label, so -1 is overwritten within that same run.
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
                // Clicks are allowed again only here, after the countdown ends.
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
        // Empty input is rejected before the format check runs.
        return (!TextUtils.isEmpty(phone) && CommonUtils.isPhoneNumber(phone));
    }


    /**
     * 启动开始倒计时
     *
     */
    private void startValidateCountdown() {
        if (isPhoneValid()) {
            secondNum.setVisibility(View.VISIBLE);
            // Disabling clicks stops a second tap from starting a parallel countdown chain, which
            // would make the shared counter fall twice as fast.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText("重新获取");
            // post runs the first tick at once rather than after one second.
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
        postValidateCode();
    }

    private void postValidateCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        // This screen sends type "1"; the forgot-password screen sends "2" to the same endpoint.
        params.put("type", "1");
        request(ApiUrls.SEND_VALIDATE_CODE, params, new SendCodeResponseHandler(this, BaseResponse.class, this));
    }

    private Boolean sending = false;

    private void submitNext() {
        // Blocks repeated taps from sending duplicate check requests; nothing in this class
        // enables the button again.
        bt_next.setClickable(false);
        verifyCode();
    }

    /**
     * Package-visible and final so other code in this package can send the bind after the code
     * check. It reads the inputs' current text rather than values saved at check time.
     */
    final void submitBind() {
        RequestParams params = new RequestParams();
        params.put("account_id", accountId);
        params.put("phonenumber", userPhone.getText().toString());
        params.put("password", passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        params.put("catagory", "3");

        request(ApiUrls.BIND_REGISTER, params, new RegisterResponseHandler(this, BaseResponse.class, this));
    }

    private void verifyCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        // Only the check is sent here; what follows its response is left to
        // VerifyCodeResponseHandler.
        request(ApiUrls.CHECK_VALIDATE_CODE, params, new VerifyCodeResponseHandler(this, BaseResponse.class, this));
    }
}
