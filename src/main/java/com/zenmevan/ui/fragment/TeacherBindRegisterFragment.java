/*
 * Collects a phone number, an SMS verification code and a password, then completes a teacher
 * registration that earlier steps of RegisterActivity began. Tapping the get-code link sends the
 * phone number to the SMS endpoint and, on success, starts a 60-second countdown that locks the
 * link. Tapping Next first checks the fields locally, then checks the code with the server. Only
 * if the server answers "true" does it send either an audit submission (state "1" or "2") or a
 * plain account registration (state "3"). Details are read from and written back to the host
 * activity, so the fragment must be hosted by RegisterActivity, and both successful submissions
 * switch it to fragment 5.
 */
package com.zenmevan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.register.RgSucceed;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.ui.register.RegisterActivity;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.ScreenUtil;
import com.zenmevan.util.StringUtil;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

/**
 * 需提交审核，待审核
 */
public class TeacherBindRegisterFragment extends BaseFragment {

    private View mRootView;
    /**
     * secondNum shows the seconds left; getValidate is the tappable get-code text that is greyed
     * and locked while the countdown runs.
     */
    private TextView secondNum, getValidate;
    private Handler timeHandler;
    /**
     * Seconds left in the SMS countdown, shared by every timeRunnable; it starts at 60 and is
     * reset to 60 when a countdown ends.
     */
    private int second;
    private EditText userPhone, valideNum,passwordNum;
    private Button buttonNext;
    /**
     * Registration state and details copied from RegisterActivity by updateAudit; num decides
     * which request follows a successful code check.
     */
    public String num,mCameras, mName, mCard, mScoolId, mClass, mTermId, mSubjectId;
    private TextView mServiceQQTv;
    private TextView mServicePhoneTv;
    private String account_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root's layout parameters are not
        // resolved against the container.
        mRootView = inflater.inflate(R.layout.fragment_teacher_register_bind, null);
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Drops any pending countdown step so a timeRunnable never touches this fragment's views
        // after they are destroyed.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initData() {
        timeHandler = new Handler();
        second = 60;
        // Read from shared preferences, with an empty-string default when no account id is stored.
        account_id = PrefUtils.getString(BaseApplication.getInstance(), "account_id", "");
        // Takes a first snapshot of the registration details; the host activity must be a
        // RegisterActivity or the cast fails.
        updateAudit();
        // Replaces a missing camera value with an empty string so mCameras holds text.
        if (mCameras==null){
            mCameras = "";
        }
    }

    private void initView() {
        secondNum = (TextView) mRootView.findViewById(R.id.secondNum);
        getValidate = (TextView) mRootView.findViewById(R.id.getValidate);
        userPhone = (EditText) mRootView.findViewById(R.id.bindUserPhone);
        valideNum = (EditText) mRootView.findViewById(R.id.check_num);
        passwordNum = (EditText) mRootView.findViewById(R.id.password_num);
        buttonNext = (Button) mRootView.findViewById(R.id.bt_next);
        mServiceQQTv = mRootView.findViewById(R.id.fragment_teacher_registered_qq_tv);
        mServicePhoneTv = mRootView.findViewById(R.id.fragment_teacher_registered_phone_tv);
        // Each service line is a label string followed by the contact value, both taken from app
        // resources.
        mServiceQQTv.setText(BaseApplication.getInstance().getResources().getString(R.string.registe_customer_service_qq)+ BaseApplication.getInstance().getResources().getString(R.string.customer_service_qq));
        mServicePhoneTv.setText(BaseApplication.getInstance().getResources().getString(R.string.registe_customer_service_phone)+ BaseApplication.getInstance().getResources().getString(R.string.customer_service_phone));

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNext();
            }
        });

        getValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGetValidate();
            }
        });
    }



    private void clickNext() {
        // The checks run in order and only the first failing one shows a toast: phone present and
        // accepted by StringUtil.isPhone, code present, password present, then password accepted
        // by StringUtil.isPwd. The server check starts only when all of them pass.
        if (TextUtils.isEmpty(userPhone.getText().toString()) || !StringUtil.isPhone(userPhone.getText().toString())) {
            showToast(getString(R.string.plz_input_11_mobile));
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(R.string.plz_input_validation_code));
        } else  if (TextUtils.isEmpty(passwordNum.getText())) {
                showToast(BaseApplication.getInstance().getResources().getString(R.string.plz_set_pwd));
        } else  if (!StringUtil.isPwd(passwordNum.getText().toString())) {
            showToast(getString(R.string.pwd_invalid));
        } else {
            updatePwd();
        }
    }

    //获取验证码
    void clickGetValidate() {
        receiveValidate();
    }

    private void receiveValidate() {
        // A code is requested only for a phone that passes the same check Next uses; otherwise the
        // 11-digit prompt is shown and nothing is sent.
        if (validatePhone()) {
            sendValideCode();
        } else {
            showToast(getString(R.string.plz_input_11_mobile));
        }
    }

    private boolean validatePhone() {
        String userPone = userPhone.getText().toString();
        return !TextUtils.isEmpty(userPone) && StringUtil.isPhone(userPone);
    }

    //发送验证码
    private void sendValideCode() {
        RequestParams params = new RequestParams(BizInterface.SEND_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber", userPhone.getText().toString());
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The link is locked and greyed only after the server accepts the request,
                        // so a failed send leaves it tappable for another try.
                        secondNum.setVisibility(View.VISIBLE);
                        getValidate.setClickable(false);
                        getValidate.setTextColor(Color.parseColor("#ffcccccc"));//设置为灰色
                        getValidate.setText(BaseApplication.getInstance().getResources().getString(R.string.retry));
                        // Clearing pending steps before posting keeps a single countdown chain;
                        // with two chains each would decrement second, so it would fall by two per
                        // second.
                        timeHandler.removeCallbacksAndMessages(null);
                        timeHandler.post(new timeRunnable());
                        showToast(BaseApplication.getInstance().getResources().getString(R.string.send_validation_code_successfully));
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {
                        // On failure the server message is shown and the link stays enabled.
                        showToast(message);

                    }

                    @Override
                    public void onFinished() {

                    }
                }

        );

    }


    /**
     * Each run shows the current value, then either counts down and reschedules itself one second
     * later or resets the button. Starting at 60, it shows 60s down to 0s, then on the 62nd run
     * sees -1 and resets. The reset sets second back to 60 for any later countdown.
     */
    private class timeRunnable implements Runnable {
        @Override
        public void run() {
            secondNum.setText(second + "s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.theme_color));//恢复主题色
                getValidate.setText(BaseApplication.getInstance().getResources().getString(R.string.get_validation_code));
                getValidate.setClickable(true);
            } else {
                second--;
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }
    }

    /**
     * Set while the code-check request is pending so repeated taps on Next send one request. It is
     * cleared when the code check, or the submission it starts, finishes.
     */
    boolean isSubmitting = false;

    private void updatePwd() {
        verifyValideCode();
    }

    //验证验证码是否正确
    private void verifyValideCode() {

        // A second tap while a check or submission is pending does nothing; the button is also
        // disabled so the lock is visible.
        if (!isSubmitting) {
            buttonNext.setEnabled(false);
            isSubmitting = true;
        RequestParams params = new RequestParams(BizInterface.CHECK_VALIDECODE_URL);
            params.addQueryStringParameter("phoneNumber", userPhone.getText().toString());
            params.addQueryStringParameter("authCode", valideNum.getText().toString().trim());
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
                    // Set when this check starts a follow-up submission, so this onFinished leaves
                    // isSubmitting and the disabled button for that request's onFinished to clear.
                    private boolean handedOff;

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response may arrive after the fragment is detached; with no activity
                        // the casts below cannot run, so the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        TResult mTResult = JSONObject.parseObject(result, TResult.class);
                        // The server's data field must be exactly the string "true"; null, empty
                        // or any other text counts as a wrong code.
                        if (mTResult != null && !TextUtils.isEmpty(mTResult.getData()) && "true".equals(mTResult.getData())) {
                            // Re-reads the details so the submission uses what the host activity
                            // holds now rather than the snapshot taken in initData.
                            updateAudit();
                            // States "1" and "2" both go through the audit submission, and "3"
                            // registers an account directly; for any other state handedOff stays
                            // false, and onFinished re-enables Next without a further request.
                            if (num.equals("1") | num.equals("2")) {
                                handedOff = true;
                                commitAudit();
                            } else if (num.equals("3")){
                                handedOff = true;
                                registerAccount();
                            }

                        } else {
                            // A rejected code is cleared so the user types a fresh one.
                            showToast(BaseApplication.getInstance().getResources().getString(R.string.validation_code_invalid));
                            if (!TextUtils.isEmpty(valideNum.getText())) {
                                valideNum.getText().clear();
                            }
                        }
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {
                        // Network or server errors also clear the typed code before the message is
                        // shown.
                        if (!TextUtils.isEmpty(valideNum.getText())) {
                            valideNum.getText().clear();
                        }
                        showToast(message);
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the button never stays disabled after
                        // the check ends; once a submission has started, its own onFinished
                        // re-enables the button instead.
                        if (!handedOff) {
                            isSubmitting = false;
                            buttonNext.setEnabled(true);
                        }
                    }
                }
        );
        }

    }

    //从RegisterActivity读取已填写的注册信息
    private void updateAudit() {
        // Each getter reads a value that earlier registration steps stored on the host activity;
        // the fragment keeps its own copies for the requests below.
        num = ((RegisterActivity) getActivity()).getState();
        mName = ((RegisterActivity) getActivity()).getName();
        mCard = ((RegisterActivity) getActivity()).getCard();
        mScoolId = ((RegisterActivity) getActivity()).getSchoolId();
        mClass = ((RegisterActivity) getActivity()).getClassId();
        mTermId = ((RegisterActivity) getActivity()).getTermId();
        mSubjectId = ((RegisterActivity) getActivity()).getSubjectId();
        mCameras = ((RegisterActivity) getActivity()).getCameras();
    }


    //提交审核
    private void commitAudit() {
        RequestParams params = new RequestParams(BizInterface.AUDIT_REG_URL);
        // Identity, school and class details and the picture reference travel as query parameters,
        // while the password is added as a body parameter.
        params.addQueryStringParameter("classIds", mClass);
        params.addQueryStringParameter("idnumber", mCard);
        params.addQueryStringParameter("name", mName);
        params.addQueryStringParameter("schoolId", "" + mScoolId);
        params.addQueryStringParameter("termId", "" + mTermId);
        params.addQueryStringParameter("schoolSubjectId", "" + mSubjectId);
        params.addQueryStringParameter("phonenumber", userPhone.getText().toString());
        params.addBodyParameter("pwd", passwordNum.getText().toString());
        params.addQueryStringParameter("inSource", "Android");
        params.addQueryStringParameter("pictureUrl", mCameras);
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // Skips the hand-off when the fragment is no longer attached.
                        if (getActivity() == null) {
                            return;
                        }
                        ((RegisterActivity) getActivity()).setState(num);
                        ((RegisterActivity) getActivity()).setName(mName);
                        ((RegisterActivity) getActivity()).setPhonenumber(userPhone.getText().toString());
                        ((RegisterActivity) getActivity()).setPassword(passwordNum.getText().toString());
                        ((RegisterActivity) getActivity()).setCard(mCard);
                        // Dismisses any open soft keyboard before the host switches to fragment 5
                        // with the submitted details stored.
                        ScreenUtil.hideSoftKeyboardIfShow(getActivity());
                        ((RegisterActivity) getActivity()).switchFragment(5);
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {
                        // On failure the user stays on this screen with all fields intact and can
                        // tap Next again once onFinished re-enables it.
                        showToast(message);
                    }

                    @Override
                    public void onFinished() {
                        // Ends the submit chain that verifyValideCode started, since that check's
                        // own onFinished skipped the reset.
                        isSubmitting = false;
                        buttonNext.setEnabled(true);
                    }
                }
        );

    }

    private void registerAccount() {
        // Registration sends only the phone, the password in the body and the source; name, card
        // and school details are not part of this request.
        RequestParams params = new RequestParams(BizInterface.REGISTER_URL);
        params.addQueryStringParameter("phonenumber", userPhone.getText().toString());
        params.addBodyParameter("pwd", passwordNum.getText().toString());
        params.addQueryStringParameter("inSource", "Android");
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The stored phone and id number come from the account object in the
                        // response rather than from the form fields.
                        RgSucceed rgSucceed = JSON.parseObject(result, RgSucceed.class);
                        ((RegisterActivity) getActivity()).setState(num);
                        ((RegisterActivity) getActivity()).setPhonenumber(rgSucceed.getAccount().getPhonenumber());
                        ((RegisterActivity) getActivity()).setPassword(passwordNum.getText().toString());
                        ((RegisterActivity) getActivity()).setCard(rgSucceed.getAccount().getIdnumber());
                        ((RegisterActivity) getActivity()).switchFragment(5);
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFinished() {
                        // As in commitAudit, this releases the lock held since the code check
                        // began.
                        isSubmitting = false;
                        buttonNext.setEnabled(true);
                    }
                }
        );
    }
}
