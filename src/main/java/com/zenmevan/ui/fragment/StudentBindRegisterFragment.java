/*
 * Binds a phone number and password to a student account in three server steps. Tapping the
 * get-code link checks the phone format and asks the server to text a code. On success the link is
 * disabled and a one-second countdown in secondNum re-enables it. Tapping next checks that phone,
 * code and password are filled and has the server verify the code. Only when the server answers
 * "true" does it send the activation request, using the account_id that StudentRegisterFragment
 * saved in preferences; success finishes the host activity. Pending countdown ticks are dropped in
 * onDestroyView and open requests are cancelled in onDetach.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class StudentBindRegisterFragment extends BaseFragment {
    private View mRootView;
    private EditText userPhone;
    private EditText valideNum;
    private EditText passwordNum;
    private TextView getValidate;
    private TextView secondNum;
    /**
     * Countdown value shared by every timeRunnable; it starts at 60, drops by one per tick and
     * only goes back to 60 when a countdown ends.
     */
    private int second;
    private Handler timeHandler;
    private String account_id;
    private Boolean verifyType = false;
    /**
     * Handles for the send-code, verify-code and activate requests, kept so onDetach can cancel
     * whichever are still running.
     */
    Callback.Cancelable tempCallback1;
    Callback.Cancelable tempCallback2;
    Callback.Cancelable tempCallback3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_student_register_bind, null);
        initView();
        initData();
        return mRootView;
    }

    private void initData() {
        timeHandler = new Handler();
        second = 60;
        // Defaults to the empty string when no id has been stored; it is sent as is in
        // activateAccount.
        account_id = PrefUtils.getString(BaseApplication.getInstance(), "account_id", "");
    }

    private void initView() {
        secondNum = (TextView) mRootView.findViewById(R.id.secondNum);
        getValidate = (TextView) mRootView.findViewById(R.id.getValidate);
        userPhone = (EditText) mRootView.findViewById(R.id.bindUserPhone);
        valideNum = (EditText) mRootView.findViewById(R.id.check_num);
        passwordNum = (EditText) mRootView.findViewById(R.id.password_num);
        mRootView.findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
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
     * Checks the fields in the order phone, code, password and shows a toast for the first empty
     * one; verification starts only when all three are filled. The phone format is not checked
     * here, only in validatePhone before a code is requested.
     */
    void clickNext() {
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(R.string.plz_input_mobile));
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(R.string.plz_input_validation_code));
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(R.string.plz_set_pwd));
        } else {
            updatePwd();
        }
    }

    void clickGetValidate() {
        receiveValidate();
    }

    private void receiveValidate() {
        if (validatePhone()) {
            SendValidate();
        } else {
            showToast(BaseApplication.getInstance().getResources().getString(R.string.mobile_invalid));

        }
    }

    private void SendValidate() {
        sendValideCode();
    }

    /**
     * True only for a non-empty phone that StringUtil.isPhone accepts; an empty field returns
     * false without calling it.
     */
    private boolean validatePhone() {
        String userPone = userPhone.getText().toString();
        if (!TextUtils.isEmpty(userPone)) {
            if (StringUtil.isPhone(userPhone.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the verify-then-activate chain, so the password is not sent until the code has been
     * accepted.
     */
    private void updatePwd() {
        verifyValideCode();
    }

    /**
     * 网络请求
     */
    private void sendValideCode() {
        RequestParams params = new RequestParams(BizInterface.SEND_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber", userPhone.getText().toString());
        // The returned handle is stored so onDetach can cancel the request.
        tempCallback1 = HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TResult mTResult = JSON.parseObject(result, TResult.class);
                secondNum.setVisibility(View.VISIBLE);
                // Locks the link so another code can't be requested until the countdown ends.
                getValidate.setClickable(false);
                getValidate.setTextColor(Color.parseColor("#ffcccccc"));
                getValidate.setText(BaseApplication.getInstance().getResources().getString(R.string.retry));
                // Clearing pending ticks before starting a new chain keeps two chains from both
                // decrementing the shared second field, which would make the counter run twice as
                // fast.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler.post(new timeRunnable());
                showToast(BaseApplication.getInstance().getResources().getString(R.string.send_validation_code_successfully));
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
        RequestParams params = new RequestParams(BizInterface.CHECK_VALIDECODE_URL);
        params.addQueryStringParameter("phoneNumber", userPhone.getText().toString());
        params.addQueryStringParameter("authCode", valideNum.getText().toString());
        tempCallback2 = HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TResult tResult = JSONObject.parseObject(result, TResult.class);
                // Anything but a parsed result whose data is exactly the string "true" counts as a
                // wrong code. The typed code is cleared so the user retypes it, and activation is
                // skipped.
                if (null == tResult || TextUtils.isEmpty(tResult.getData()) || !"true".equals(tResult.getData())) {
                    showToast(BaseApplication.getInstance().getResources().getString(R.string.validation_code_invalid));
                    if (!(TextUtils.isEmpty(valideNum.getText()))) {
                        valideNum.getText().clear();
                    }
                    return;
                }
                activateAccount();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // A failed request also clears the typed code.
                if (!(TextUtils.isEmpty(valideNum.getText()))) {
                    valideNum.getText().clear();
                }
                showToast(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void activateAccount() {
        // The password goes in the request body while the other values are query parameters. Keys
        // are sent exactly as written, with lowercase phonenumber here unlike the two earlier
        // requests.
        RequestParams params = new RequestParams(BizInterface.ACTIVITE_ACCOUNT_URL);
        params.addQueryStringParameter("account_id", account_id);
        params.addQueryStringParameter("phonenumber", userPhone.getText().toString());
        params.addBodyParameter("password", passwordNum.getText().toString());
        params.addQueryStringParameter("catagory", Constants.ROLE_TYPE);
        tempCallback3 = HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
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

    /**
     * One countdown tick shows the current value. It then either reschedules itself one second
     * later with the value lowered by one, or, once the value is below zero, resets it to 60,
     * hides the counter and re-enables the link. Starting at 60 it shows 60s down to 0s, and the
     * tick at -1 ends the countdown, so the link returns after about 61 seconds.
     */
    private class timeRunnable implements Runnable {
        @Override
        public void run() {
            secondNum.setText(second + "s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.theme_color));
                getValidate.setText(BaseApplication.getInstance().getResources().getString(R.string.get_validation_code));
                getValidate.setClickable(true);
            } else {
                second--;
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops scheduled ticks so none runs against views that have been torn down. timeHandler
        // is still null if onCreateView never ran.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any request still in flight so its callback, which updates views or calls
        // getActivity(), does not run after the fragment has left its activity.
        if (tempCallback3 != null && !tempCallback3.isCancelled()) {
            tempCallback3.cancel();
        }
        if (tempCallback2 != null && !tempCallback2.isCancelled()) {
            tempCallback2.cancel();
        }
        if (tempCallback1 != null && !tempCallback1.isCancelled()) {
            tempCallback1.cancel();
        }
    }
}
