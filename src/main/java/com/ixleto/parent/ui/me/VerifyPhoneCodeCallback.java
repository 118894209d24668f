package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/**
 * The code of the number entered is right. The account's own number was the first step: the user
 * then enters the new number and its code. A code of another number completes the change.
 */
class VerifyPhoneCodeCallback extends ResponseCallback<BaseResponse> {
    private final ChangePhoneActivity screen;

    VerifyPhoneCodeCallback(Context context, Class<BaseResponse> type, ChangePhoneActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        String phone = screen.userPhone.getText().toString();
        if (phone.equals(AccountInfoUtil.getAccountInfoBean(screen).getUserSimpleDTO().getPhoneNumber())) {
            screen.userPhone.setText("");
            screen.valideNum.setText("");
            screen.userPhone.setHint("请输入新手机号");
            screen.showToast("验证成功，请输入新手机号");
        } else {
            screen.bindNewPhone(screen.valideNum.getText().toString(), phone);
        }
    }
}
