/*
 * When a phone change succeeds, writes the new number into the locally stored account, saves it
 * back, shows a toast and closes ChangePhoneActivity.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The account now has the new number: the program's stored account gets it too, and the screen closes. */
class ChangePhoneCallback extends ResponseCallback<BaseResponse> {
    private final ChangePhoneActivity screen;
    /**
     * The number the user asked for, captured when the request was made, because the response is a
     * plain BaseResponse with no number in it.
     */
    private final String changePhoneNumber;

    ChangePhoneCallback(Context context, Class<BaseResponse> type, ChangePhoneActivity screen, String changePhoneNumber) {
        super(context, type);
        this.screen = screen;
        this.changePhoneNumber = changePhoneNumber;
    }

    @Override
    protected void onResult(BaseResponse response) {
        // Read, modify, save: the stored account changes only when saveAccountInfo runs, so
        // without that call the stored number would stay the old one.
        AccountInfoBean account = AccountInfoUtil.getAccountInfoBean(screen);
        account.getUserSimpleDTO().setPhoneNumber(changePhoneNumber);
        AccountInfoUtil.saveAccountInfo(screen, account);
        screen.showToast("手机号修改成功");
        screen.finish();
    }
}
