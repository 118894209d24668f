/*
 * Runs a login screen with two modes: account and password (login_type 0), and phone and code
 * (login_type 1). Tapping tv_register switches between them. Clicks go to the injected
 * LoginPresenter, which reads the typed values back through the get* methods and answers through
 * loginSuccess, toRegister, sendCodeSuccess and toPassLoginAndClear. While a code countdown runs,
 * tv_getcode is grey and unclickable. isTOpass carries a request from those callbacks to onStop,
 * which does the switch back to password mode.
 */
package com.ixleto.common.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerVectorLoginComponent;
import com.ixleto.common.di.module.LoginModule;
import com.ixleto.common.mvp.model.bean.me.KidListBean;
import com.ixleto.common.mvp.presenter.LoginPresenter;
import com.ixleto.common.mvp.view.ILoginView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.adapter.loginreg.DialogChooseKidsAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EActivity(resName = "activity_vector_login")
public class VectorLoginActivity extends BaseNewActivity<LoginPresenter> implements ILoginView {
    /**
     * Role labels, filled in initData from a string array and indexed by role type minus one.
     */
    String[] loginTypeName;
    //-----------------View--------------------------------
    @ViewById(resName = "linearlayout_text_logo")
    LinearLayout linearlayout_text_logo;

    @ViewById(resName = "iv_login")
    ImageView iv_login;

    @ViewById(resName = "rl_close")
    RelativeLayout rl_close;

    @ViewById(resName = "textview_who_is_login")
    TextView textview_who_is_login;

    @ViewById(resName = "textview_appname")
    TextView textview_appname;

    @ViewById(resName = "et_phone_num")
    EditText et_phone_num;
    @ViewById(resName = "et_pass_num")
    EditText et_pass_num;

    @ViewById(resName = "ll_pass")
    LinearLayout ll_pass;

    @ViewById(resName = "ll_phone_login")
    LinearLayout ll_phone_login;

    @ViewById(resName = "imageview_pwd_shown")
    ImageView imageview_pwd_shown;

    /**
     * Bound to the bt_login view despite its field name; onClick matches it by that id.
     */
    @ViewById(resName = "bt_login")
    Button bt_not_login;

    @ViewById(resName = "tv_forget_account")
    TextView tv_forget_account;

    @ViewById(resName = "tv_register")
    TextView tv_register;

    @ViewById(resName = "et_phone")
    EditText et_phone;
    @ViewById(resName = "et_code")
    EditText et_code;
    @ViewById(resName = "tv_getcode")
    TextView tv_getcode;

    @ColorRes(resName = "theme_color")
    int color_blue;
    @ColorRes(resName = "mGray")
    int color_gray;

    /**
     * Current resend countdown; onStop and onDestroy cancel it and set it to null, but onFinish
     * leaves the reference in place.
     */
    CountDownTimer timer;

    //-----------------Data--------------------------------
    int login_type = 0;
    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    boolean isPwdShown = false;
    /**
     * Set by toPassLoginAndClear and consumed once by onStop, which clears it before acting.
     */
    boolean isTOpass = false;

    /**
     * After the views are bound, this activity is attached as click listener to every tappable
     * view and onClick does the routing; defaults are filled last.
     */
    @AfterViews
    void init() {
        tv_register.setOnClickListener(this);
        imageview_pwd_shown.setOnClickListener(this);
        tv_forget_account.setOnClickListener(this);
        bt_not_login.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        initData();
    }

    /**
     * Builds the component with a LoginModule wrapping this view and injects it; injection assigns
     * mPresenter from the presenter provider.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVectorLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    private void initData() {
        // Role type is 1-based against the array: role 1 shows loginTypeName[0], and a role type
        // of 0 or above the array length would throw ArrayIndexOutOfBoundsException.
        loginTypeName = StringUtils.getStringArrayFromValueXml(mContext, R.array.logint_type_name);
        textview_who_is_login.setText(loginTypeName[RoleUtils.getRoleType() - 1]);
        //添加默认值
        et_phone_num.setText(AccountInfoUtil.getLoginUserAccount(mContext));
        // Both password-mode fields start with the stored account and password.
        et_pass_num.setText(AccountInfoUtil.getLoginUserPassword(mContext));
        // Only the parent role gets a hint asking for a phone number on the account field.
        if (RoleUtils.getRoleType() == RoleUtils.PARENT)
            et_phone_num.setHint("请输入您的手机号");
    }

    /**
     * super.onClick runs first for every view; the branches then dispatch by id, and an unmatched
     * id does nothing more here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_register) {
            // tv_register toggles between the two login modes rather than opening registration.
            setLoginTypeData();
        } else if (view.getId() == R.id.bt_login) {
            // Same call for both modes; getLoginType is what exposes the current mode to the
            // presenter.
            mPresenter.login();
        } else if (view.getId() == R.id.imageview_pwd_shown) {
            setShowPassNum();
        } else if (view.getId() == R.id.tv_getcode) {
            mPresenter.sendCode();//发送验证码
        } else if (view.getId() == R.id.tv_forget_account) {
            launchActivity(ForgetPasswordActivity_.class);
        } else if (view.getId() == R.id.rl_close) {
            onBackPressed();
        }
    }

    //登录方式切换
    private void setLoginTypeData() {
        // Going from mode 0 to 1 hides the password block, shows the phone/code block and relabels
        // both links; the else branch restores all four views for mode 0.
        if (login_type == 0) {
            //快速登录
            login_type = 1;
            ll_pass.setVisibility(View.GONE);
            ll_phone_login.setVisibility(View.VISIBLE);
            tv_register.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_pass));
            tv_forget_account.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_phone_hint));
        } else {
            //密码登录
            login_type = 0;
            ll_pass.setVisibility(View.VISIBLE);
            ll_phone_login.setVisibility(View.GONE);
            tv_register.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_phone));
            tv_forget_account.setText(StringUtils.getStringFromValueXml(mContext, R.string.login_type_forgetpass));
        }
    }

    //切换密码现实type
    private void setShowPassNum() {
        // isPwdShown is read before it flips: when false the password becomes visible with the
        // open-eye icon, when true it is masked again with ic_pwd_no_show.
        if (isPwdShown) {
            imageview_pwd_shown.setImageResource(R.mipmap.ic_pwd_no_show);
            et_pass_num.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imageview_pwd_shown.setImageResource(R.mipmap.ic_pwd_show);
            et_pass_num.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isPwdShown = !isPwdShown;
    }

    // --------------------------------------Params--------------------------------------------
    @Override
    public int getLoginType() {
        return login_type;
    }

    @Override
    public String getPassLoginUserName() {
        // Each getter trims surrounding whitespace, so input of only spaces yields an empty
        // string.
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


    // --------------------------------------登录结果--------------------------------------------

    @Override
    public void toRegister() {
        // Passes the typed phone under the "account" key to SetPassActivity_, then flags this
        // screen to fall back to password mode when it stops.
        Bundle bundle = new Bundle();
        bundle.putString("account", getPhoneLoginPhone());
        ActTo.toAct(this, SetPassActivity_.class, bundle);
        toPassLoginAndClear();
    }

    @Override
    public boolean isVectorLogin() {
        // Constant false for this screen.
        return false;
    }

    @Override
    public void loginSuccess() {
        // Sets the fallback flag, opens the main screen, stores false as the vector-login flag,
        // then finishes this activity.
        toPassLoginAndClear();
        MyApplication.getInstance().startMainActivity(this);
        AccountInfoUtil.saveIsVectorLogin(mContext, false);
        finish();
    }

    @Override
    public void sendCodeSuccess() {
        // 60000 ms with 1000 ms ticks gives about 60 one-second updates of the resend label.
        startCountDown(60000L);
    }

    @Override
    public void toPassLoginAndClear() {
        // Only records the request; onStop performs the actual switch.
        isTOpass = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared before acting, so the reset happens once per request; in password
        // mode nothing else is needed.
        if (isTOpass) {
            isTOpass = false;
            if (login_type == 1) {
                //快速登录
                setLoginTypeData();
                et_phone_num.setText(et_phone.getText().toString().trim());
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                setGetcodeTextview(true, 0);
            }
        }
    }

    private void startCountDown(long time) {
        // Each tick passes the milliseconds left to the label; onFinish restores the clickable
        // default text.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                setGetcodeTextview(false, l);
            }

            @Override
            public void onFinish() {
                setGetcodeTextview(true, 0);
            }
        };
        timer.start();
    }

    /**
     * isOver true gives blue, default text and a clickable label; false gives grey, unclickable
     * text with a seconds suffix, e.g. 45300 ms left shows "(45)" because count/1000 drops the
     * remainder.
     */
    private void setGetcodeTextview(boolean isOver, long count) {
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

    // -------------------------------------孩子选择-------------------------------------
    NiftyDialogBuilder chooseDialogBuilder;

    /**
     * Inflates dialog_choose_kid, fills its RecyclerView with two default-constructed KidListBean
     * items and shows it in a rotating dialog; both buttons only dismiss it and set
     * chooseDialogBuilder to null.
     */
    private void showChooseKidDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_kid, null, false);
        //recycleview
        RecyclerView rv_kids = (RecyclerView) view.findViewById(R.id.rv_kids);
        rv_kids.setHasFixedSize(true);
        rv_kids.setLayoutManager(new LinearLayoutManager(mContext));
        List<KidListBean> list = new ArrayList<>();
        list.add(new KidListBean());
        list.add(new KidListBean());
        DialogChooseKidsAdapter adapter = new DialogChooseKidsAdapter(mContext, list);
        rv_kids.setAdapter(adapter);
        Effectstype effectstype = Effectstype.RotateBottom;
        chooseDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        chooseDialogBuilder.withTitle(null).withMessage(null).isCancelableOnTouchOutside(false).withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(view, mContext)
                .withButton1Text("取消").withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .withButton2Text("确认").withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseDialogBuilder.dismiss();
                        chooseDialogBuilder = null;
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseDialogBuilder.dismiss();
                        chooseDialogBuilder = null;
                    }
                })
                .show(true, 2);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before super.onDestroy so no further ticks or onFinish write to
        // tv_getcode after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
