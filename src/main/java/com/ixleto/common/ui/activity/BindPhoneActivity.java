/*
 * Binds a phone number or changes the bound one, using SMS codes, with two states chosen from the
 * stored account phone. With no stored phone, the user enters a number and code and the submit
 * button (confirm label) sends them straight to validateNewPhoneSmsCode. With a stored phone, the
 * field is locked to that number and the submit button (next-step label) first verifies a code for
 * the current number; onValidateCodeSuccess then unlocks the field and switches to the confirm
 * label for the new number. A 60-second resend cooldown is kept across restarts by saving the last
 * send time in preferences and resuming the countdown from it.
 */
package com.ixleto.common.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.prefer.PreferencesHelper;
import cn.belmeria.android.base.utils.MyTextUtils;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerBindPhoneComponent;
import com.ixleto.common.di.module.BindPhoneModule;
import com.ixleto.common.event.BindPhoneEvent;
import com.ixleto.common.mvp.presenter.BindPhonePresenter;
import com.ixleto.common.mvp.view.IBindPhoneView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.TextCutUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(resName = "activity_bind_phone")
public class BindPhoneActivity extends BaseNewActivity<BindPhonePresenter> implements IBindPhoneView {

    private static final String TAG = "BindPhoneActivity";

    @ViewById(resName = "id_et_phone")
    EditText mEtPhone;
    @ViewById(resName = "id_et_sms_code")
    EditText mEtCode;
    @ViewById(resName = "id_btn_get_sms_code")
    TextView mTvGetCode;
    @ViewById(resName = "id_btn_submit")
    Button mSubmitBtn;

    private CountDownTimer mCountDownTimer;

    private PreferencesHelper mPreferencesHelper;
    /**
     * The package name is appended in init, so each app package keeps its own last-send time under
     * a separate preference key.
     */
    private String mLastSendSmsTimeKey = "KEY_LAST_SEND_SMS_TIME_FOR_BIND_";
    private String mCurrentPhone = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindPhoneComponent
                .builder()
                .appComponent(appComponent)
                .bindPhoneModule(new BindPhoneModule(this))
                .build()
                .inject(this);

        // The preferences helper must be set here, before init runs, because init reads the last
        // send time from it.
        mPreferencesHelper = appComponent.preferencesHelper();
    }

    @AfterViews
    void init() {
        mLastSendSmsTimeKey += getPackageName();
        initToolbar();

        mCurrentPhone = AccountInfoUtil.getPhoneNumber(mContext);
        if (TextUtils.isEmpty(mCurrentPhone)) {
            setTitle("绑定手机号", true, false);
            mSubmitBtn.setText(R.string.txt_btn_confirm);
        } else {
            // 更新手机号流程
            setTitle("修改手机号", true, false);
            mSubmitBtn.setText(R.string.txt_btn_next_step);
            // The field shows the cutPhone form of the stored number and is disabled, so every
            // reader of the phone below takes the digits from mCurrentPhone through getNumString
            // instead of from the field text.
            mEtPhone.setText(TextCutUtils.cutPhone(mCurrentPhone));
            mEtPhone.setEnabled(false);
            mEtCode.setFocusable(true);
            mEtCode.requestFocus();
            mEtCode.requestFocusFromTouch();
        }

        // A stored time of 0 means no pending cooldown; it is written back as 0 after a code is
        // validated or the phone is updated. If a code was sent less than a minute ago, the
        // countdown resumes with the remaining time. For example, a code sent 15,000 ms ago gives
        // startCountDown(45,000).
        long lastSendTime = mPreferencesHelper.getLong(mLastSendSmsTimeKey);
        if (lastSendTime != 0) {
            // 发送过验证码
            long gap = System.currentTimeMillis() - lastSendTime;
            if (gap < 60 * 1000) {
                startCountDown(60 * 1000 - gap);
            }
        } else {
            // 没发送过
            updateSendBtnState(getString(R.string.txt_get_sms_code), true);
        }

    }

    @Click(resName = {"id_btn_get_sms_code", "id_btn_submit"})
    void customOnClick(View v) {
        if (v.getId() == R.id.id_btn_get_sms_code) {
            sendSmsCode();
        } else if (v.getId() == R.id.id_btn_submit) {
            // The step is chosen by the button's current label: the confirm literal submits the
            // new phone (action 2), the next-step literal validates the current phone (action 1),
            // and any other label makes the click do nothing.
            if ("确定".equals(mSubmitBtn.getText())) {
                validateCurrentPhone(2);
            } else if ("下一步".equals(mSubmitBtn.getText())) {
                validateCurrentPhone(1);
            }
        }
    }

    /**
     * 验证当前手机号
     */
    private void validateCurrentPhone(int action) {
        String phone = mEtPhone.getText().toString().trim();
        if (!mEtPhone.isEnabled()) {
            phone = TextCutUtils.getNumString(mCurrentPhone);
        }
        if (checkPhoneNumber(phone)) {
            String smsCode = mEtCode.getText().toString().trim();

            if (checkCodeNumber(smsCode)) {
                showProgressDialog("正在验证...");

                // Action 2 goes through updatePhoneNumber, which reads and checks the phone and
                // code again and replaces the progress message before calling the presenter.
                if (action == 1) {
                    // 验证当前手机号
                    mPresenter.validateSmsCode(phone, smsCode);
                } else if (action == 2) {
                    // code校验身份完成后，提交更新的手机号
                    updatePhoneNumber();
                }
            }
        }
    }

    /**
     * 提交新的手机号
     */
    private void updatePhoneNumber() {
        String phone = mEtPhone.getText().toString().trim();
        if (!mEtPhone.isEnabled()) {
            phone = TextCutUtils.getNumString(mCurrentPhone);
        }
        if (checkPhoneNumber(phone)) {
            String smsCode = mEtCode.getText().toString().trim();

            if (checkCodeNumber(smsCode)) {
                showProgressDialog("正在绑定...");
                mPresenter.validateNewPhoneSmsCode(phone, smsCode);
            }
        }
    }

    /**
     * 校验手机号
     */
    private boolean checkPhoneNumber(String phone) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            showToast(mEtPhone.getHint().toString());
        } else if (!MyTextUtils.isPhoneNumber(phone)) {
            // 手机号校验出错，展示错误提示
            showToast("请输入正确的手机号！");
        } else {
            flag = true;
        }
        return flag;
    }

    private boolean checkCodeNumber(String code) {
        boolean flag = false;
        if (TextUtils.isEmpty(code)) {
            showToast(mEtCode.getHint().toString());
        } else if (!TextUtils.isDigitsOnly(code) || code.length() != 6) {
            showToast("请输入正确的验证码！");
        } else {
            flag = true;
        }
        return flag;
    }

    private void sendSmsCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (!mEtPhone.isEnabled()) {
            phone = TextCutUtils.getNumString(mCurrentPhone);
        }
        if (checkPhoneNumber(phone)) {
            // 获取验证码
            updateSendBtnState("正在发送...", false);
            mPresenter.sendSmsCode(phone);
        }
    }

    private void startCountDown(long gap) {
        Log.d(TAG, "startCountDown() called with: gap = [" + gap + "]");
        // Ticks every 1,000 ms and shows the whole seconds left using integer division; for
        // example, 45,000 ms remaining shows 45. The button stays disabled until onFinish enables
        // it again.
        mCountDownTimer = new CountDownTimer(gap, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateSendBtnState(getString(R.string.txt_resend_sms_code, String.valueOf(millisUntilFinished / 1000)), false);
            }

            @Override
            public void onFinish() {
                updateSendBtnState(getString(R.string.txt_get_sms_code), true);
            }
        };
        mCountDownTimer.start();
    }

    private void updateSendBtnState(String msg, boolean isEnabled) {
        mTvGetCode.setText(msg);
        mTvGetCode.setEnabled(isEnabled);
        mTvGetCode.setTextColor(isEnabled ? Color.parseColor("#3e94da") : Color.parseColor("#999999"));
    }

    @Override
    public void onSendCodeSuccess() {
        showToast("验证码已发送，请注意查收！");
        // 记录时间
        mPreferencesHelper.saveLong(System.currentTimeMillis(), mLastSendSmsTimeKey);
        startCountDown(60 * 1000);
    }

    @Override
    public void onSendCodeFailed(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "验证码发送失败，请稍后重试！";
        }
        updateSendBtnState(getString(R.string.txt_get_sms_code), true);
        onFailed(message);
    }

    @Override
    public void onValidateCodeSuccess() {
        showToast("请绑定新的手机号!");
        dismissProgressDialog();

        // Switching the label to confirm is what makes the next submit take action 2. The field is
        // cleared and unlocked so the user can type the new number, which is read straight from
        // the field from now on.
        mSubmitBtn.setText(R.string.txt_btn_confirm);
        mEtPhone.setHint(R.string.hint_input_phone_new);
        mEtPhone.setEnabled(true);
        mEtPhone.setText("");
        mEtPhone.setFocusable(true);
        mEtPhone.requestFocus();
        mEtPhone.requestFocusFromTouch();
        mEtCode.setText("");

        // Calling onFinish by hand after cancel puts the send button back into its enabled "get
        // code" state, so the new number can request a code at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
        // Clearing the saved time removes the cooldown for the new number's code.
        mPreferencesHelper.saveLong(0, mLastSendSmsTimeKey);
    }

    @Override
    public void onValidateCodeFailed(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "验证码验证失败，请稍后重试！";
        }
        onFailed(message);
    }

    @Override
    public void onUpdatePhoneSuccess() {
        showToast("手机号修改成功！");
        dismissProgressDialog();

        mPreferencesHelper.saveLong(0, mLastSendSmsTimeKey);
        // The saved account is the raw text of the phone field, which is editable in this state,
        // so it holds the new number the user typed.
        AccountInfoUtil.saveLoginAccount(mContext, mEtPhone.getText().toString().trim());
        EventBus.getDefault().post(new BindPhoneEvent());
        onBackPressed();
    }

    @Override
    public void onUpdatePhoneFailed(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "修改手机号失败，请稍后重试！";
        }
        onFailed(message);
    }

    private void onFailed(String message) {
        showToast(message);
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating the send button after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
