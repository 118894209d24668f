/*
 * Lets a user set a new password after proving they hold the account's bound phone, using a
 * verification code sent to that number. Tapping the get-code button checks the number locally. It
 * then asks the server whether the number matches the stored account_id, and only then requests a
 * code and starts a one-second countdown on timeHandler that keeps the button disabled. The right
 * action-bar text validates all three fields, has the server verify the code, and only then posts
 * the reset. A successful reset returns RESULT_OK and finishes. The countdown field second is
 * shared between the send callback and timeRunnable.
 */
package com.telrolor.common.me;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

/**
 * Description： 修改密码
 */
public class ChangePasswordActivity extends BaseActionBarActivity implements View.OnClickListener {
    TextView getValidate;
    EditText userPhone;
    EditText valideNum;
    EditText passwordNum;
    TextView secondNum;

    private View mRootView;
    /**
     * Created in initContentView and bound to that thread's looper; sendValideCode's success
     * callback and every countdown tick post through it.
     */
    private Handler timeHandler;
    /**
     * Seconds left before the get-code button is re-enabled: set to 60 in initParam, decremented
     * by timeRunnable and reset to 60 once it drops below zero.
     */
    private int second;

    @Override
    protected View setMyContentView() {
        // Inflated without a parent; the returned view is handed back to the base class as the
        // screen content.
        mRootView = getLayoutInflater().inflate(R.layout.activity_change_password,null);
        initView(mRootView);
        return mRootView;
    }

    private void initView(View mRootView) {
        secondNum = (TextView) mRootView.findViewById(R.id.secondNum);
        getValidate = (TextView) mRootView.findViewById(R.id.getValidate);
        getValidate.setOnClickListener(this);
        userPhone = (EditText) mRootView.findViewById(R.id.et_phone_num);
        valideNum = (EditText) mRootView.findViewById(R.id.check_num);
        passwordNum = (EditText) mRootView.findViewById(R.id.et_pass_num);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.modify_password));
        setMyRightTextView(getResources().getString(R.string.accomplish));
        timeHandler = new Handler();
    }

    @Override
    protected void initParam() {
        super.initParam();
        second = 60;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so no timeRunnable fires and touches views after the
        // activity is destroyed.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        // Checks stop at the first failure and show a single toast. For example, a 10-character
        // phone with a 5-character password reports only the phone length.
        if( TextUtils.isEmpty(userPhone.getText())) {
            showToast(getResources().getString(R.string.plz_input_mobile));
        }else if( TextUtils.isEmpty(valideNum.getText()) ) {
            showToast(getResources().getString(R.string.plz_input_validation_code));
        }else if( TextUtils.isEmpty(passwordNum.getText()) ) {
            showToast(getResources().getString(R.string.plz_set_pwd));
        }else if(userPhone.getText().toString().length()<11) {
            showToast(getResources().getString(R.string.mobile_not_enough));
        }else if(passwordNum.length() < 6) {
            showToast(getResources().getString(R.string.pwd_not_enough));
        }else if(!StringUtil.isPwd(passwordNum.getText().toString())) {
            showToast(getString(R.string.pwd_invalid));
        }else if(passwordNum.getText().toString().equals(PrefUtils.getString(ChangePasswordActivity.this,"password"))) {
            showToast(getString(R.string.pwd_should_not_equal));
        } else {
            updatePwd();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.getValidate) {
            clickGetValidate();
        }
    }

    /**
     * Only emptiness and length are checked here; the phone-format check happens in
     * receiveValidate.
     */
    void clickGetValidate() {
            if( TextUtils.isEmpty(userPhone.getText())) {
                showToast(getResources().getString(R.string.plz_input_mobile));
            } else if(userPhone.getText().toString().length()<11) {
                showToast(getResources().getString(R.string.mobile_not_enough));
            }else {
                receiveValidate();
            }
    }

    //涉及到两步：1.校验验证码；2.重置密码
    private void updatePwd() {
        // resetPwd runs only from verifyValideCode's success branch, so the new password is posted
        // only after the server accepts the code.
        verifyValideCode();
    }

    //2.校验通过后，重置密码
    private void resetPwd() {
        // Phone and code travel as query parameters while the password goes in the POST body.
        RequestParams params = new RequestParams(BizInterface.RESET_PASSWORD);
        params.addQueryStringParameter("username",userPhone.getText().toString());
        params.addBodyParameter("password",passwordNum.getText().toString());
        params.addQueryStringParameter("validecode",valideNum.getText().toString());
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                showToast(getString(R.string.modified_pwd_successfully));
                // RESULT_OK tells a caller that started this screen for a result that the change
                // succeeded.
                setResult(RESULT_OK);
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

    private void receiveValidate() {

        String userPhone = this.userPhone.getText().toString();
        // A number rejected by StringUtil.isPhone gets the length message if shorter than 11
        // characters, otherwise the invalid-number message.
        if( !TextUtils.isEmpty(userPhone) && StringUtil.isPhone(userPhone) ) {
            checkBindPhone(userPhone);
        } else {
            if(userPhone.length()<11) {
                showToast(getResources().getString(R.string.mobile_not_enough));
            } else {
                showToast(getResources().getString(R.string.mobile_invalid));
            }
        }
    }

    private void checkBindPhone(final String userPhone) {
        // The URL is the bind-check base plus the stored account_id, a slash and the entered
        // phone, so the check is scoped to the current account.
        RequestParams params = new RequestParams(BizInterface.CHECK_BIND_PHONE_URL+ PrefUtils.getString(ChangePasswordActivity.this,"account_id")+"/"+userPhone);
        HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String resultInfo) {
                TResult mTResult = JSONObject.parseObject(resultInfo, TResult.class);
                // Only a data value of exactly "true" leads to sending a code; any other value,
                // including null, shows the fixed bound-number message.
                if ("true".equals(mTResult.getData())) {
                    SendValidate();
                } else {
                    showToast("请输入当前绑定的手机号");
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

    private void SendValidate() {

        sendValideCode();
    }

    //发送验证码
    private void sendValideCode() {
        RequestParams params = new RequestParams(BizInterface.SEND_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber",userPhone.getText().toString());
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                showToast(getResources().getString(R.string.send_validation_code_successfully));
                // Disables the button and shows the counter before the ticks start, so a code
                // cannot be re-requested until timeRunnable re-enables it.
                secondNum.setVisibility(View.VISIBLE);
                getValidate.setClickable(false);
                getValidate.setTextColor(Color.parseColor("#ffcccccc"));
                getValidate.setText(getResources().getString(R.string.retry));
                // Clearing pending ticks first keeps a single countdown chain; two chains would
                // each decrement second and halve the wait.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler.post(new timeRunnable());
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

    //校验验证码
    private void verifyValideCode() {
        RequestParams params = new RequestParams(BizInterface.CHECK_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber",userPhone.getText().toString());
        params.addQueryStringParameter("authCode",valideNum.getText().toString());

        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TResult tResult = JSONObject.parseObject(result,TResult.class);
                // Anything other than a data value of "true", including a null parse result, is
                // treated as a wrong code.
                if (tResult != null && !TextUtils.isEmpty(tResult.getData()) && "true".equals(tResult.getData())) {
                    resetPwd();
                } else {
                    // The code field is cleared both on rejection and on request failure, so the
                    // user must type a fresh code.
                    if(valideNum.getText()!=null) {
                        valideNum.getText().clear();
                    }
                    showToast(getResources().getString(R.string.validation_code_invalid));
                }

            }

            @Override
            public void onError(TResult mTResult, String message) {
                if(valideNum.getText()!=null) {
                    valideNum.getText().clear();
                }
                showToast(message);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Each run shows the count, then either decrements and reschedules itself one second later, or
     * restores the button once second is below zero. From 60 it shows 60s down to 0s. On the next
     * tick second is -1, and that same run resets it to 60, hides the counter and makes the button
     * clickable again, about 61 seconds after the first tick.
     */
    private class timeRunnable implements Runnable {
        @Override
        public void run() {
            secondNum.setText(second+"s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second+"s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText(getResources().getString(R.string.get_validation_code));
                getValidate.setClickable(true);
            } else {
                second--;
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }
    }
}
