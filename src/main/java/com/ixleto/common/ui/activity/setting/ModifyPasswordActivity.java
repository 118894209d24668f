/*
 * Screen for changing the password, tied to ModifyPasswordPresenter through Dagger.
 * setupActivityComponent must run so that mPresenter is injected. The submit click checks that the
 * two new-password fields match and then calls the presenter. The presenter reports back through
 * onModifySuccess. On success the user is logged out, every activity is closed and the login
 * screen is started.
 */
package com.ixleto.common.ui.activity.setting;

import android.view.View;
import android.widget.EditText;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.integration.ActivityStackManager;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerModifyPasswordComponent;
import com.ixleto.common.di.module.ModifyPasswordModule;
import com.ixleto.common.event.UserLogoutEvent;
import com.ixleto.common.mvp.presenter.ModifyPasswordPresenter;
import com.ixleto.common.mvp.view.IModifyPasswordView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.utils.AccountInfoUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * Description 修改密码
 *
 */
@EActivity(resName = "activity_modify_password")
public class ModifyPasswordActivity extends BaseNewActivity<ModifyPasswordPresenter> implements IModifyPasswordView {

    @ViewById(resName = "old_password")
    EditText old_password;

    @ViewById(resName = "id_et_new_password")
    EditText id_et_new_password;

    @ViewById(resName = "id_et_new_password_confirm")
    EditText id_et_new_password_confirm;

    /**
     * Builds the component from the app component and a module that wraps this view, then injects
     * it. Through the members injector, this is what sets mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerModifyPasswordComponent
                .builder()
                .appComponent(appComponent)
                .modifyPasswordModule(new ModifyPasswordModule(this))
                .build()
                .inject(this);
    }

    @AfterViews
    void init() {
        initToolbar();
        setTitle("修改密码", true, false);
    }

    @Click(resName = "id_btn_submit")
    void click(View view) {
        int viewId = view.getId();
        if (viewId == R.id.id_btn_submit) {
            // Both fields are trimmed before they are compared, so values that differ only in
            // outer spaces count as a match. Two empty fields also pass this check.
            if (!id_et_new_password.getText().toString().trim().equals(id_et_new_password_confirm.getText().toString().trim())) {
                showToast("输入的两次密码不一致，请重新输入");
                return;
            }
            // Passes the trimmed old and new passwords. The result comes back through
            // onModifySuccess.
            mPresenter.modifyPassword(old_password.getText().toString().trim(),
                    id_et_new_password.getText().toString().trim());
        }
    }

    @Override
    public void onModifySuccess(boolean isSuccess) {
        if (isSuccess) {
            showToast("修改密码成功");
            // The session and the saved password are cleared before the logout event is posted.
            // Listeners therefore see a logged-out state.
            AccountInfoUtil.logout(mContext);
            AccountInfoUtil.clearLoginPass(mContext);
            EventBus.getDefault().post(new UserLogoutEvent());
            // Every open activity is finished before the login screen is launched, so back
            // navigation cannot return to any screen that needs a login.
            ActivityStackManager.getInstance().finishAllActivity();
            launchActivity(LoginActivity_.class);
        } else {
            showToast("修改密码失败");
        }
    }
}
