package com.ixleto.parent.ui.login;

import android.content.Context;
import android.content.Intent;

import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/**
 * After the binding the parent logs in with the new phone number and password: back to the
 * program's login screen, closing the registration screens above it.
 */
class RegisterResponseHandler extends ResponseCallback<BaseResponse> {
    private final BindRegisterActivity screen;

    RegisterResponseHandler(Context context, Class<BaseResponse> type, BindRegisterActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("注册成功，请登录");
        screen.startActivity(new Intent(screen, LoginActivity_.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        screen.finish();
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        screen.bt_next.setClickable(true);
    }
}
