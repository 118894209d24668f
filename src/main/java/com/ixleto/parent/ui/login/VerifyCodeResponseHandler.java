package com.ixleto.parent.ui.login;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** A right SMS code goes on to the binding; a wrong one lets the user try again. */
class VerifyCodeResponseHandler extends ResponseCallback<BaseResponse> {
    private final BindRegisterActivity screen;

    VerifyCodeResponseHandler(Context context, Class<BaseResponse> type, BindRegisterActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.submitBind();
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        screen.bt_next.setClickable(true);
    }
}
