package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** Tells the user of {@link ChangePasswordActivity} that the SMS code is on its way. */
class SendPasswordCodeCallback extends ResponseCallback<BaseResponse> {
    private final ChangePasswordActivity screen;

    SendPasswordCodeCallback(Context context, Class<BaseResponse> type, ChangePasswordActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("验证码已发送");
    }
}
