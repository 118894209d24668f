/*
 * Changes the account's bound phone number after a verification code sent to the new number is
 * confirmed. The get-code button checks the new number only locally before requesting a code and
 * running a one-second countdown on timeHandler. The number must be non-empty, at least 11
 * characters, different from the saved "phonenumber" and accepted by StringUtil.isPhone. The right
 * action-bar text re-validates, has the server verify the code, then asks whether the new number
 * is bound to another account. Without a conflict it posts the plain update; with one, a
 * two-button dialog's confirm path posts a forced update carrying the server's modifyKey.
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
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.me.ConfilictBean;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.zenmevan.widgets.custom_dialog.NewDialogTwoButtons;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

public class ChangePhoneActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Shows the currently bound number, read once from the "phonenumber" preference in initView.
     */
    TextView textview_mobile;
    TextView getValidate;
    EditText userPhone;
    EditText valideNum;
    TextView secondNum;
    private View mRootView;
    private Handler timeHandler;
    /**
     * Seconds left before the get-code button is re-enabled: set to 60 in initParam, decremented
     * by timeRunnable and reset to 60 once it drops below zero.
     */
    private int second;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; a new instance is built
     * for each conflict response.
     */
    NewDialogTwoButtons dialogTwoButtons;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_change_phone_common,null);
        initView(mRootView);
        return mRootView;
    }

    private void initView(View mRootView) {
        textview_mobile = (TextView) mRootView.findViewById(R.id.textview_mobile);
        textview_mobile.setText(PrefUtils.getString(ChangePhoneActivity.this,"phonenumber"));
        secondNum = (TextView) mRootView.findViewById(R.id.secondNum);
        getValidate = (TextView) mRootView.findViewById(R.id.tv_getValidate);
        getValidate.setOnClickListener(this);
        userPhone = (EditText) mRootView.findViewById(R.id.et_phone_num);
        valideNum = (EditText) mRootView.findViewById(R.id.check_num);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.modify_mobile));
        setMyRightTextView(getResources().getString(R.string.accomplish));
        // Countdown ticks and the send callback post through this handler, so it must exist before
        // a code is requested.
        timeHandler = new Handler();
    }

    @Override
    protected void initParam() {
        super.initParam();
        second = 60;
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the countdown stops touching views after destruction.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        // Checks stop at the first failure in this order: empty phone, empty code, phone under 11
        // characters, phone equal to the saved number; verifyValideCode repeats the last two.
        if( TextUtils.isEmpty(userPhone.getText())) {
            showToast(getResources().getString(R.string.plz_input_mobile));
        }else if( TextUtils.isEmpty(valideNum.getText()) ) {
            showToast(getResources().getString(R.string.validation_code_empty));
        } else if(userPhone.getText().toString().length()<11) {
            showToast(getResources().getString(R.string.mobile_not_enough));
        }else if(userPhone.getText().toString().equals(PrefUtils.getString(ChangePhoneActivity.this,"phonenumber"))) {
            showToast(getResources().getString(R.string.phone_should_not_equal));
        } else {
            verifyValideCode();
        }
    }

    /**
     * Uses a different empty-phone message than the submit path, one asking for the number to
     * change to.
     */
    void clickGetValidate() {
        if( TextUtils.isEmpty(userPhone.getText())) {
            showToast(getResources().getString(R.string.plz_input_mobile_which_need_to_modify));
        } else if(userPhone.getText().toString().length()<11) {
            showToast(getResources().getString(R.string.mobile_not_enough));
        }else if(userPhone.getText().toString().equals(PrefUtils.getString(ChangePhoneActivity.this,"phonenumber"))) {
            showToast(getResources().getString(R.string.phone_should_not_equal));
        }else {
            receiveValidate();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_getValidate) {
            clickGetValidate();
        }
    }

    /**
     * Posts the new number as changePhoneNumber. On success that captured value becomes the saved
     * "phonenumber", so the next visit and later equality checks see it.
     */
    private void updatePhoneNumber(String validcode,final String changePhoneNumber) {
        RequestParams params = new RequestParams(BizInterface.UPDATE_PHONE_NUMBER);
        params.addQueryStringParameter("changePhoneNumber",changePhoneNumber);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                showToast(getResources().getString(R.string.modified_mobile_successfully));
                PrefUtils.putString(BaseApplication.getInstance(),"phonenumber",changePhoneNumber);
                finish();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                showToast(message);
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    private void receiveValidate() {
        String userPone = userPhone.getText().toString();
        // Length is checked before format, so a 10-character entry gets the specific length
        // message rather than the generic invalid one.
        if( userPone.length()<11 ){
            showToast(getResources().getString(R.string.mobile_not_enough));
        } else if(validatePhone()) {
            sendValideCode();
        } else {
            showToast(getResources().getString(R.string.mobile_invalid));
        }
    }

    /**
     * 检验用户输入的手机号已为其他用户绑定
     */
    private void checkBindPhone(final String userPhone) {
        // The new number is appended directly to the base URL. The response's data field is itself
        // a JSON string, which is parsed again into ConfilictBean.
        RequestParams params = new RequestParams(BizInterface.CHECK_BIND_PHONE_URL_FOR_CHANGE_PHONE+userPhone);
        HttpXUtilsManager.getHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String resultInfo) {
                TResult mTResult = JSONObject.parseObject(resultInfo, TResult.class);
                final ConfilictBean confilictBean = JSONObject.parseObject(mTResult.getData(),ConfilictBean.class);
                // The conflict flag is compared as the string "true"; any other value goes
                // straight to the plain update.
                if (confilictBean.getConfilict().equals("true")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("手机号码[");
                    sb.append(userPhone);
                    sb.append("]已经与[");
                    sb.append(confilictBean.getConfilictAccount().getName());
                    sb.append("]");
                    // Category codes "0" to "4" each append a role label after the account name.
                    // Any other code adds no label, so the name is followed directly by the
                    // closing text.
                    if (confilictBean.getConfilictAccount().getCatagory().equals("0")) {
                        sb.append("系统管理员");
                    } else if (confilictBean.getConfilictAccount().getCatagory().equals("1")) {
                        sb.append("学生");
                    } else if (confilictBean.getConfilictAccount().getCatagory().equals("2")) {
                        sb.append("老师");
                    } else if (confilictBean.getConfilictAccount().getCatagory().equals("3")) {
                        sb.append("家长");
                    } else if (confilictBean.getConfilictAccount().getCatagory().equals("4")) {
                        sb.append("教育局领导");
                    }
                    sb.append("账号绑定，是否解除原绑定关系绑定当前账号");
                    dialogTwoButtons = new NewDialogTwoButtons(ChangePhoneActivity.this);
                    dialogTwoButtons.setTitle(getResources().getString(R.string.phone_not_bind));
                    dialogTwoButtons.setContent(sb.toString());
                    dialogTwoButtons.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The forced update carries the modifyKey from this conflict response;
                            // updatePhoneNumberForce is called only from here.
                            updatePhoneNumberForce(confilictBean.getModifyKey());
                            dialogTwoButtons.dismiss();
                        }
                    });
                    dialogTwoButtons.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling leaves the saved number unchanged and the screen open, so
                            // the user can enter a different number.
                            dialogTwoButtons.dismiss();
                        }
                    });
                    dialogTwoButtons.show();
                } else {
                    // No conflict, so the entered code text and the verified number go to the
                    // plain update.
                    updatePhoneNumber(valideNum.getText().toString(),userPhone);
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

    /**
     * True only for a non-empty string that StringUtil.isPhone accepts; the empty check
     * short-circuits before that call.
     */
    private boolean validatePhone() {
        String userPone = userPhone.getText().toString();
        if( !TextUtils.isEmpty(userPone) && StringUtil.isPhone(userPone) ) {
            return true;
        }
        return false;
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
                // Disables the button and shows the counter before ticking starts, so a code
                // cannot be re-requested until timeRunnable restores the button.
                secondNum.setVisibility(View.VISIBLE);
                getValidate.setClickable(false);
                getValidate.setTextColor(Color.parseColor("#ffcccccc"));
                getValidate.setText(getResources().getString(R.string.retry));
                // Clearing pending ticks first keeps a single countdown chain, so second drops by
                // one per second.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler.post(new timeRunnable());
                showToast(getResources().getString(R.string.send_validation_code_successfully));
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
     * Counts down once per second from second's value. From 60 it shows 60s to 0s; on the next
     * tick second is -1, so it resets to 60, hides the counter and re-enables the get-code button.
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

    //校验验证码
    private void verifyValideCode() {
        // Kept final because the success callback passes it to checkBindPhone. The conflict check
        // therefore uses the number as it was when verification was sent, even if the field is
        // edited while waiting.
        final String userPone = userPhone.getText().toString();
        if( userPone.length()<11 ){
            showToast(getResources().getString(R.string.mobile_not_enough));
        } else if(userPone.equals(PrefUtils.getString(ChangePhoneActivity.this,"phonenumber"))) {
            showToast(getResources().getString(R.string.phone_should_not_equal));
        } else {
            RequestParams params = new RequestParams(BizInterface.CHECK_VALIDECODE_URL);
            params.addQueryStringParameter("phoneNumber",userPone);
            params.addQueryStringParameter("authCode",valideNum.getText().toString());

            HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    TResult tResult = JSONObject.parseObject(result,TResult.class);
                    // Anything other than a data value of "true", including a null parse result,
                    // is treated as a wrong code and clears the field.
                    if (tResult != null && !TextUtils.isEmpty(tResult.getData()) && "true".equals(tResult.getData())) {
                        checkBindPhone(userPone);
                    } else {
                        if(valideNum.getText()!=null) {
                            valideNum.getText().clear();
                        }
                        showToast(getResources().getString(R.string.validation_code_invalid));
                    }
                }

                @Override
                public void onError(TResult mTResult, String message) {
                    // A failed request also clears the code so a fresh one must be typed.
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
    }

    private void updatePhoneNumberForce(final String modifyKey) {

        // accountId comes from the application's user info, and phoneNumber is read from the field
        // when this request is built.
        RequestParams params = new RequestParams(BizInterface.CHECK_CHANGE_PHONE_FORCE);
        params.addBodyParameter("accountId", BaseApplication.getInstance().getUserInfoToWeb().getAccountid());
        params.addBodyParameter("phoneNumber",userPhone.getText().toString());
        params.addBodyParameter("modifyKey",modifyKey);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
                // Shows a loading indicator for the forced update, paired with hideLoading in
                // onFinished.
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                showToast(getResources().getString(R.string.modified_mobile_successfully));
                // Saves the field's text as the new bound number so later visits and equality
                // checks compare against it.
                PrefUtils.putString(BaseApplication.getInstance(),"phonenumber",userPhone.getText().toString());
                finish();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                showToast(message);
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }
}
