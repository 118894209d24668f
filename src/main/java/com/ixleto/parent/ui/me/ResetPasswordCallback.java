/*
 * When the password-reset request succeeds, this shows a confirmation toast on
 * ChangePasswordActivity and then finishes that screen.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The new password is set: say so and close {@link ChangePasswordActivity}. */
class ResetPasswordCallback extends ResponseCallback<BaseResponse> {
    private final ChangePasswordActivity screen;

    ResetPasswordCallback(Context context, Class<BaseResponse> type, ChangePasswordActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        // The toast is raised before finish(), while the screen is still open.
        screen.showToast("密码修改成功");
        screen.finish();
    }
}
