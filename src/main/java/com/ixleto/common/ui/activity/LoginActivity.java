/*
 * Login screen with two modes, password login and phone-plus-code login, plus a visitor entry.
 * Clicks go to onClick, which switches mode, toggles password visibility, or asks LoginPresenter
 * to log in, log in as a visitor, or send a code. The presenter reads the inputs through the
 * ILoginView getters and calls back loginSuccess, toRegister, sendCodeSuccess or
 * toPassLoginAndClear. init registers with EventBus, and onDestroy unregisters and cancels any
 * code countdown. A registration event switches the screen back to password mode with the stored
 * account.
 */
package com.ixleto.common.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.net.CustomConfig;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerLoginComponent;
import com.ixleto.common.di.module.LoginModule;
import com.ixleto.common.event.RegisterSuccessEvent;
import com.ixleto.common.mvp.presenter.LoginPresenter;
import com.ixleto.common.mvp.view.ILoginView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.update.CheckUpdateUtil;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(resName = "activity_login")
public class LoginActivity extends BaseNewActivity<LoginPresenter> implements ILoginView {

    @ViewById(resName = "login_banner_img")
    ImageView login_banner_img;
    @ViewById(resName = "iv_login")
    ImageView iv_login;
    @ViewById(resName = "tv_register")
    TextView tv_register;
    @ViewById(resName = "linearlayout_text_logo")
    LinearLayout linearlayout_text_logo;
    @ViewById(resName = "imageview_pwd_shown")
    ImageView imageview_pwd_shown;
    @ViewById(resName = "tv_forget_account")
    TextView tv_forget_account;
    @ViewById(resName = "bt_not_login")
    Button bt_not_login;
    @ViewById(resName = "bt_login")
    Button bt_login;
    @ViewById(resName = "ll_phone_login")
    LinearLayout ll_phone_login;
    @ViewById(resName = "ll_pass")
    LinearLayout ll_pass;
    @ViewById(resName = "tv_getcode")
    TextView tv_getcode;
    @ViewById(resName = "et_phone_num")
    EditText et_phone_num;
    @ViewById(resName = "et_pass_num")
    EditText et_pass_num;
    @ViewById(resName = "et_phone")
    EditText et_phone;
    @ViewById(resName = "et_code")
    EditText et_code;
    @ViewById(resName = "textview_who_is_login")
    TextView textview_who_is_login;
    @ViewById(resName = "textview_appname")
    TextView textview_appname;


    /**
     * 0 means password login and 1 means phone-code login; only setLoginTypeData changes it, and
     * getLoginType exposes it to the presenter.
     */
    int login_type = 0;
    boolean isPwdShown = false;
    private int clickCount;
    private long preClickTime;
    NiftyDialogBuilder chooseDialogBuilder;
    CountDownTimer timer;
    /**
     * Set by toPassLoginAndClear; onStop consumes it once to reset the screen after it has been
     * left.
     */
    boolean isTOpass = false;
    String[] loginTypeName;
    @ColorRes(resName = "theme_color")
    int color_blue;
    @ColorRes(resName = "mGray")
    int color_gray;

    /**
     * Records which button started the current attempt; loginSuccess persists it and the presenter
     * can read it through isVectorLogin().
     */
    boolean isVectorLogin = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);

    }


    @AfterViews
    void init() {
        // Paired with the unregister in onDestroy; without it onMessageEvent would never be
        // delivered.
        EventBus.getDefault().register(this);
        MyApplication.getInstance().initPush(this);
        tv_register.setOnClickListener(this);
        imageview_pwd_shown.setOnClickListener(this);
        tv_forget_account.setOnClickListener(this);
        bt_not_login.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        // A failure in the update check is caught so initData still runs and the form is filled.
        try {
            new CheckUpdateUtil(this, false).checkUpdateInMain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();

    }

    private void initData() {
        loginTypeName = StringUtils.getStringArrayFromValueXml(mContext, R.array.logint_type_name);
        // Role types start at 1, so the role indexes the array one lower: student 1 reads index 0,
        // parent 3 reads index 2. The role value must lie within the array's length.
        textview_who_is_login.setText(loginTypeName[RoleUtils.getRoleType() - 1]);
        // Prefills the stored account and password, so a returning user can log in without typing.
        et_phone_num.setText(AccountInfoUtil.getLoginUserAccount(mContext));
        et_pass_num.setText(AccountInfoUtil.getLoginUserPassword(mContext));
        // 家长身份
        if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
            et_phone_num.setHint("请输入您的手机号");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_register) {
            setLoginTypeData();
        } else if (view.getId() == R.id.bt_login) {
            mPresenter.login();
            isVectorLogin = false;
        } else if (view.getId() == R.id.bt_not_login) {
            mPresenter.vectorLogin();
            //游客模式登录，标记为游客登录状态
            isVectorLogin = true;
        } else if (view.getId() == R.id.imageview_pwd_shown) {
            setShowPassNum();
        } else if (view.getId() == R.id.tv_getcode) {
            mPresenter.sendCode();
        } else if (view.getId() == R.id.tv_forget_account) {
            // Only password mode opens the forgot-password screen; in phone mode the same view
            // shows a hint label and its clicks do nothing.
            if (login_type == 0) {
                launchActivity(ForgetPasswordActivity_.class);
            }
        }
    }

    private void changeEnvironment() {

    }

    /**
     * Flips login_type and swaps which input group is visible. It also relabels tv_register and
     * tv_forget_account, so the same two views serve both modes.
     */
    private void setLoginTypeData() {
        if (login_type == 0) {
            login_type = 1;
            ll_pass.setVisibility(View.GONE);
            ll_phone_login.setVisibility(View.VISIBLE);
            tv_register.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_pass));
            tv_forget_account.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_phone_hint));
        } else {
            login_type = 0;
            ll_pass.setVisibility(View.VISIBLE);
            ll_phone_login.setVisibility(View.GONE);
            tv_register.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_phone));
            tv_forget_account.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_forgetpass));
        }
    }

    /**
     * isPwdShown reflects the state before this call: when false the password is revealed as plain
     * text, when true it is masked again, then the flag is inverted.
     */
    private void setShowPassNum() {
        if (isPwdShown) {
            imageview_pwd_shown.setImageResource(R.mipmap.ic_pwd_no_show);
            et_pass_num.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imageview_pwd_shown.setImageResource(R.mipmap.ic_pwd_show);
            et_pass_num.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isPwdShown = !isPwdShown;
    }

    @Override
    public int getLoginType() {
        return login_type;
    }

    @Override
    public String getPassLoginUserName() {
        return et_phone_num.getText().toString().trim();
    }

    @Override
    public String getPassLoginPass() {
        return et_pass_num.getText().toString().trim();
    }

    @Override
    public String getPhoneLoginPhone() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public String getPhoneLoginCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public void toRegister() {
        // Hands the entered phone to SetPassActivity_ as "account", then marks the screen for a
        // reset in onStop once it is covered.
        Bundle bundle = new Bundle();
        bundle.putString("account", getPhoneLoginPhone());
        ActTo.toAct(this, SetPassActivity_.class, bundle);
        toPassLoginAndClear();
    }

    @Override
    public void loginSuccess() {
        toPassLoginAndClear();
        // Clears every activity on the stack before opening the main screen, so back does not
        // return to login.
        ActivityStackManager.getInstance().finishAllActivity();
        MyApplication.getInstance().startMainActivity(LoginActivity.this);
        // The visitor flag is saved after the main activity has been started.
        AccountInfoUtil.saveIsVectorLogin(mContext, isVectorLogin);
    }


    @Override
    public void sendCodeSuccess() {
        // Locks the get-code button for 60000 ms, counting down in one-second ticks.
        startCountDown(60000);
    }

    @Override
    public void toPassLoginAndClear() {
        isTOpass = true;
    }

    @Override
    public boolean isVectorLogin() {
        return isVectorLogin;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs at most once per toPassLoginAndClear call because the flag is reset immediately.
        if (isTOpass) {
            isTOpass = false;
            if (login_type == 1) {
                // Back to password mode, with the phone just used copied into the account field
                // for the next login.
                setLoginTypeData();
                et_phone_num.setText(et_phone.getText().toString().trim());

                // A running countdown is cancelled and cleared so its ticks cannot relock the
                // button after it is restored below.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                setGetcodeTextview(true, 0);
            }
        }
    }

    private void startCountDown(long gap) {

        timer = new CountDownTimer(gap, 1000) {
            @Override
            public void onTick(long l) {
                // onTick gets the remaining milliseconds; setGetcodeTextview shows whole seconds,
                // so 59500 ms displays as 59.
                setGetcodeTextview(false, l);
            }

            @Override
            public void onFinish() {
                setGetcodeTextview(true, 0);
            }
        };
        timer.start();
    }

    private void setGetcodeTextview(boolean isOver, long count) {
        // Finished state: theme color, the get-code text, clickable again. Otherwise gray, not
        // clickable, with the remaining seconds in parentheses.
        if (isOver) {
            tv_getcode.setTextColor(color_blue);
            tv_getcode.setText(StringUtils.getStringFromValueXml(mContext, R.string.modify_userinfo_getcode_text));
            tv_getcode.setClickable(true);
        } else {
            tv_getcode.setTextColor(color_gray);
            tv_getcode.setText(StringUtils.getStringFromValueXml(mContext, R.string.modify_userinfo_restart_send_text) + "(" + count / 1000 + ")");
            tv_getcode.setClickable(false);
        }
    }


    /**
     * Builds a four-option dialog. Each option saves a different environment code through
     * CustomConfig, dismisses and drops the dialog, then ends the activity stack and the whole
     * process with System.exit.
     */
    private void showCurrEnvironmentDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_change_environment, null, false);
        TextView tv_release = (TextView) view.findViewById(R.id.tv_release);
        TextView tv_pre = (TextView) view.findViewById(R.id.tv_pre);
        TextView tv_test = (TextView) view.findViewById(R.id.tv_test);
        TextView tv_dev = (TextView) view.findViewById(R.id.tv_dev);
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomConfig.saveCurrEnvironment(3);
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(2);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(1);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(0);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });


        // Listeners above read chooseDialogBuilder only when clicked, which can happen only after
        // this assignment and show().
        chooseDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        chooseDialogBuilder.withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(view, mContext)
                .show();

    }

    /**
     * Delivered on the main thread because it updates views; it returns to password mode if needed
     * and reloads the stored account and password.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegisterSuccessEvent event) {
        if (login_type == 1) {
            setLoginTypeData();
        }
        ;
        et_phone_num.setText(AccountInfoUtil.getLoginUserAccount(mContext));
        et_pass_num.setText(AccountInfoUtil.getLoginUserPassword(mContext));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the countdown so it does not keep updating tv_getcode after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


}
