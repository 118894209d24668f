/*
 * Runs the account-binding step of registration. The user enters a phone number, a received code
 * and a password. The get-code path validates the phone, calls SEND_VALIDECODE_URL and starts a
 * 60-second countdown on getValidate. Next checks only that the fields are filled, verifies the
 * code with the server, and on a "true" answer activateAccount posts the account id, phone,
 * password and role, then closes the hosting activity. The account id comes from the "account_id"
 * preference, which ParentRegisterFragment writes before this step. Text and colours come from
 * BaseApplication resources, so the callbacks still work when the fragment is detached.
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
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

/**
 * 绑定学生账号
 * 
 * 
 */
@SuppressWarnings("ALL")
public class ParentBindRegisterFragment extends BaseFragment {

    private View mRootView;
    private TextView secondNum;
    private TextView getValidate;
    private EditText userPhone, valideNum, passwordNum;
    /**
     * Countdown seconds: timeRunnable decrements this and resets it to 60 after it goes below
     * zero.
     */
    private int second;
    private Handler timeHandler;
    /**
     * Read from the "account_id" preference in initData; ParentRegisterFragment writes it when the
     * user confirms the found account, and activateAccount sends it unchanged.
     */
    private String account_id;
    private Boolean verifyType = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_student_register_bind, null);
        // initView only finds views and wires listeners; timeHandler and second are set in
        // initData just after. They are first used in a network callback, which cannot run before
        // both calls finish.
        initView();
        initData();
        return mRootView;
    }

    private void initData() {

        timeHandler = new Handler();
        second = 60;
        account_id = PrefUtils.getString(BaseApplication.getInstance(),
                "account_id", "");
    }

    private void initView() {

        secondNum = (TextView) mRootView.findViewById(R.id.secondNum);
        getValidate = (TextView) mRootView.findViewById(R.id.getValidate);
        userPhone = (EditText) mRootView.findViewById(R.id.bindUserPhone);
        valideNum = (EditText) mRootView.findViewById(R.id.check_num);
        passwordNum = (EditText) mRootView.findViewById(R.id.password_num);

        mRootView.findViewById(R.id.bt_next).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickNext();
                    }
                });
        getValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickGetValidate();
            }
        });
    }

    /**
     * Only emptiness is checked here, in the order phone, code, password; phone format, password
     * length and password rules are left to the server.
     */
    void clickNext() {
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(
                    R.string.plz_input_mobile));
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(
                    R.string.plz_input_validation_code));
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(
                    R.string.plz_set_pwd));
        } else {
        	updatePwd();
		}
    }

    void clickGetValidate() {
                receiveValidate();
    }

    /**
     * Any failure, short or malformed, shows the same invalid-mobile message; there is no separate
     * too-short message.
     */
    private void receiveValidate() {
        if (validatePhone()) {
                SendValidate();
        } else {
            showToast( BaseApplication.getInstance().getResources().getString(
                    R.string.mobile_invalid));
        }
    }

    /**
     * Forwards straight to the request, with no "sending" toast before it.
     */
    private void SendValidate() {
        sendValideCode();
    }

    private boolean validatePhone() {
        String userPone = userPhone.getText().toString();
        return !TextUtils.isEmpty(userPone) && StringUtil.isPhone(userPone);
    }

    /**
     * 验证验证码并激活账号
     */
    private void updatePwd() {
        verifyValideCode();
    }

    /**
     * 获取验证码
     */
    private void sendValideCode() {
        final RequestParams params = new RequestParams(
                BizInterface.SEND_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber", userPhone.getText()
                .toString());
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TResult result1 = JSON.parseObject(result, TResult.class);
                secondNum.setVisibility(View.VISIBLE);
                getValidate.setClickable(false);
                getValidate.setTextColor(Color.parseColor("#ffcccccc"));
                getValidate.setText(BaseApplication.getInstance().getResources().getString(
                        R.string.retry));
                // Pending ticks are cleared so that only one chain decrements second after a
                // repeated successful send.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler.post(new timeRunnable());
                showToast(BaseApplication.getInstance().getResources().getString(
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
     * 验证验证码
     */
    private void verifyValideCode() {
        final RequestParams params = new RequestParams(
                BizInterface.CHECK_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber", userPhone.getText()
                .toString());
        params.addQueryStringParameter("authCode", valideNum.getText()
                .toString());
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TResult tResult = JSONObject.parseObject(result, TResult.class);
                // Only data exactly equal to "true" moves on to activateAccount; null, empty or
                // other data shows the invalid-code toast and clears the code field if it holds
                // text.
                if (tResult != null && !TextUtils.isEmpty(tResult.getData())) {
                    String flag = tResult.getData().toString();
                    if ("true".equals(flag)) {
                        activateAccount();
                    } else {
                        showToast( BaseApplication.getInstance().getResources().getString(
                                R.string.validation_code_invalid));
                        if (!TextUtils.isEmpty(valideNum.getText())) {
                            valideNum.getText().clear();
                        }
                    }
                } else {
                    showToast( BaseApplication.getInstance().getResources().getString(
                            R.string.validation_code_invalid));
                    if (!TextUtils.isEmpty(valideNum.getText())) {
                        valideNum.getText().clear();
                    }
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // A failed check request also clears a non-empty code, so the next Next tap stops
                // at the empty-code check.
                if (!TextUtils.isEmpty(valideNum.getText())) {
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
     * Runs only after the server accepts the code. account_id, phonenumber and catagory
     * (Constants.ROLE_TYPE) go as query parameters, and the password as a body parameter.
     */
    private void activateAccount() {
        final RequestParams params = new RequestParams(
                BizInterface.ACTIVITE_ACCOUNT_URL);
        params.addQueryStringParameter("account_id", account_id);
        params.addQueryStringParameter("phonenumber", userPhone.getText()
                .toString());
        params.addBodyParameter("password", passwordNum.getText()
                .toString());
        params.addQueryStringParameter("catagory", Constants.ROLE_TYPE);
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment is detached, when getActivity() returns
                // null; returning here avoids calling getString and finish without an activity.
                if (getActivity() == null) {
                    return;
                }
                showToast(getString(R.string.bind_user_success));
                getActivity().finish();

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
    public void onDestroyView() {
        // Queued ticks are removed with the view, so timeRunnable never updates views that no
        // longer exist.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * One countdown tick that reposts itself every 1000 ms. It shows 60s down to 0s, and on the
     * tick after 0s (second is -1) it resets second to 60, hides the counter and re-enables
     * getValidate, so the button returns after about 61 seconds.
     */
    private class timeRunnable implements Runnable {
        @Override
        public void run() {
            secondNum.setText(second + "s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);
                // Only the colour change is guarded by isAdded; the text and clickable state are
                // reset even when the fragment is detached.
                if (isAdded()) {
                    getValidate.setTextColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.theme_color));
                }

                getValidate.setText(BaseApplication.getInstance().getResources().getString(
                        R.string.get_validation_code));
                getValidate.setClickable(true);
            } else {
                --second;
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }

    }
}
