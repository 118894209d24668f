/*
 * Handles both changing a password (logged in) and resetting a forgotten one, verified by an SMS
 * code. The presenter sends the code through authPhoneNum and reports back through
 * sendCodeSuccess; submit validates phone, code and password and then calls authCode, which ends
 * in updateSuccess or authCodeFail. A 60-second resend cooldown is stored in preferences as the
 * last send time, so it survives leaving and reopening the screen. When a phone number is already
 * stored, the field shows a masked version and is locked, and the real digits come from the stored
 * number instead.
 */
package com.ixleto.common.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.prefer.PreferencesHelper;
import cn.belmeria.android.base.utils.MyTextUtils;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerForgetPasswordComponent;
import com.ixleto.common.di.module.ForgetPasswordModule;
import com.ixleto.common.mvp.presenter.ForgetPasswordPresenter;
import com.ixleto.common.mvp.view.IForgetPasswordView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.TextCutUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_forget_password")
public class ForgetPasswordActivity extends BaseNewActivity<ForgetPasswordPresenter> implements IForgetPasswordView {
    private static final String TAG = "ForgetPasswordActivity";
    /**
     * Index 0 is used when logged in and index 1 when not.
     */
    private static final String[] CURR_TITLE = new String[]{"修改密码", "忘记密码"};

    @ViewById(resName = "id_et_phone")
    EditText mEtPhone;
    @ViewById(resName = "id_et_sms_code")
    EditText mEtCode;
    @ViewById(resName = "id_et_new_password")
    EditText mEtPwd;
    @ViewById(resName = "id_btn_get_sms_code")
    TextView mTvGetCode;

    private CountDownTimer mCountDownTimer;
    private PreferencesHelper mPreferencesHelper;
    /**
     * init appends the package name, so apps sharing this code keep separate cooldowns; it must be
     * completed before any preference read or write.
     */
    private String mLastSendSmsTimeKey = "KEY_LAST_SEND_SMS_TIME_FOR_MODIFY_";
    private String mCurrentPhone = "";
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPasswordComponent
                .builder()
                .appComponent(appComponent)
                .forgetPasswordModule(new ForgetPasswordModule(this))
                .build()
                .inject(this);
        mPreferencesHelper = appComponent.preferencesHelper();
    }

    @AfterViews
    void init() {
        mLastSendSmsTimeKey += getPackageName();
        initToolbar();
        mCurrentPhone = AccountInfoUtil.getPhoneNumber(mContext);
        if (AccountInfoUtil.hasLogin(mContext)) {
            setTitle(CURR_TITLE[0], true, false);
        } else {
            setTitle(CURR_TITLE[1], true, false);
        }
        if (!TextUtils.isEmpty(mCurrentPhone)) {
            // The field shows a masked number and is disabled; sendSmsCode and doBind spot that
            // through isEnabled and use the stored number instead.
            mEtPhone.setText(TextCutUtils.cutPhone(mCurrentPhone));
            mEtPhone.setEnabled(false);
            mEtCode.setFocusable(true);
            mEtCode.requestFocus();
            mEtCode.requestFocusFromTouch();
        }
        // A value of 0 means no pending cooldown, whether nothing was ever stored or updateSuccess
        // and authCodeFail reset it.
        long lastSendTime = mPreferencesHelper.getLong(mLastSendSmsTimeKey);
        if (lastSendTime != 0) {
            long gap = System.currentTimeMillis() - lastSendTime;
            // Resumes the remaining wait, for example a code sent 20,000 ms ago gives a 40,000 ms
            // countdown; a stored time older than a minute updates neither branch, so the button
            // keeps its layout state.
            if (gap < 60000) {
                startCountDown(60000 - gap);
            }
        } else {
            updateSendBtnState(getString(R.string.txt_get_sms_code), true);
        }
    }

    private void startCountDown(long gap) {
        Log.d(TAG, "startCountDown() called with: " + "gap = [" + gap + "]");
        // Ticks once per second and keeps the button disabled until onFinish enables it again.
        mCountDownTimer = new CountDownTimer(gap, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 39,800 ms left is shown as 39 seconds.
                updateSendBtnState(getString(R.string.txt_resend_sms_code, String.valueOf(millisUntilFinished / 1000)), false);
            }

            @Override
            public void onFinish() {
                updateSendBtnState(getString(R.string.txt_get_sms_code), true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so ticks don't keep updating views after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void updateSendBtnState(String format, boolean enabled) {
        mTvGetCode.setText(format);
        mTvGetCode.setEnabled(enabled);
        // One color when enabled and the other when disabled, so the button's look follows its
        // state.
        mTvGetCode.setTextColor(enabled ? Color.parseColor("#3e94da") : Color.parseColor("#999999"));
    }

    @Click(resName = {"id_btn_get_sms_code", "id_btn_submit"})
    void customOnClick(View view) {
        if (view.getId() == R.id.id_btn_get_sms_code) {
            sendSmsCode();
        } else if (view.getId() == R.id.id_btn_submit) {
            doBind();
        }
    }

    private void sendSmsCode() {
        String phone = mEtPhone.getText().toString().trim();
        // A locked field holds the masked text, so the digits are taken from the stored phone
        // number.
        if (!mEtPhone.isEnabled()) {
            phone = TextCutUtils.getNumString(mCurrentPhone);
        }
        if (checkPhoneNumber(phone)) {
            // The cooldown starts only when the presenter reports success through sendCodeSuccess,
            // not when the request is made.
            mPresenter.authPhoneNum(phone);
        }
    }

    @Override
    public void sendCodeSuccess() {
        // The send time is saved before the countdown starts, so init can resume it if the screen
        // is reopened.
        mPreferencesHelper.saveLong(System.currentTimeMillis(), mLastSendSmsTimeKey);
        startCountDown(60000);
    }

    @Override
    public void updateSuccess() {
        showToast("密码重置成功，请重新登录");
        dismissProgressDialog();

        // 重置时间
        mPreferencesHelper.saveLong(0, mLastSendSmsTimeKey);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Closes every activity on the stack, then opens the login screen so the user signs in
        // with the new password.
        ActivityStackManager.getInstance().finishAllActivity();
        launchActivity(LoginActivity_.class);
    }

    @Override
    public void authCodeFail() {
        // Clears the rejected code and the cooldown and re-enables sending, so the user can ask
        // for a new code at once.
        mEtCode.setText("");

        // 重置时间
        mPreferencesHelper.saveLong(0, mLastSendSmsTimeKey);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        updateSendBtnState(getString(R.string.txt_get_sms_code), true);
    }

    private void doBind() {

        String phone = mEtPhone.getText().toString().trim();
        if (!mEtPhone.isEnabled()) {
            phone = TextCutUtils.getNumString(mCurrentPhone);
        }
        // Checks run in order phone, code, password; the first one that fails shows its toast and
        // stops the submit.
        if (!checkPhoneNumber(phone)) return;
        String code = mEtCode.getText().toString().trim();
        if (!checkCodeNumber(code)) return;
        // The password is not trimmed, so leading and trailing spaces count toward its length.
        String newPassword = mEtPwd.getText().toString();
        if (!checkNewPassword(newPassword)) return;
        mPresenter.authCode(phone, code, newPassword);

    }

    private boolean checkNewPassword(String newPassword) {
        boolean result = false;
        if (TextUtils.isEmpty(newPassword)) {
            showToast(mEtPwd.getHint().toString());
        } else if (newPassword.length() < 6) {
            showToast("密码至少需要6个字符");
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkCodeNumber(String code) {
        boolean result = false;
        if (TextUtils.isEmpty(code)) {
            showToast(mEtCode.getHint().toString());
        } else if (TextUtils.isDigitsOnly(code) && code.length() == 6) {
            result = true;
        } else {
            showToast("请输入正确的验证码！");
        }
        return result;
    }

    private boolean checkPhoneNumber(String phone) {
        boolean result = false;
        if (TextUtils.isEmpty(phone)) {
            // An empty field shows its hint as the prompt; any other input is passed to
            // MyTextUtils.isPhoneNumber.
            showToast(mEtPhone.getHint().toString());
        } else if (!MyTextUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号！");
        } else {
            result = true;
        }
        return result;
    }

}
