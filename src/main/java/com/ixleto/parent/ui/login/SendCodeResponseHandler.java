package com.ixleto.parent.ui.login;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** Tells the user of {@link BindRegisterActivity} that the SMS code is on its way. */
class SendCodeResponseHandler extends ResponseCallback<BaseResponse> {
    private final BindRegisterActivity screen;

    SendCodeResponseHandler(Context context, Class<BaseResponse> type, BindRegisterActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("验证码已发送");
    }
}
