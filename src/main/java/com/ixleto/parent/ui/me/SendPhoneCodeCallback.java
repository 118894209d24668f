package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** Tells the user of {@link ChangePhoneActivity} that the SMS code is on its way. */
class SendPhoneCodeCallback extends ResponseCallback<BaseResponse> {
    private final ChangePhoneActivity screen;

    SendPhoneCodeCallback(Context context, Class<BaseResponse> type, ChangePhoneActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("验证码已发送");
    }
}
