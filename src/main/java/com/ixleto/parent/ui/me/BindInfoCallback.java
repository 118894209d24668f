package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The new name and ID number are bound: say so and close {@link ChangeBindInfoActivity}. */
class BindInfoCallback extends ResponseCallback<BaseResponse> {
    private final ChangeBindInfoActivity screen;

    BindInfoCallback(Context context, Class<BaseResponse> type, ChangeBindInfoActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("绑定信息修改成功");
        screen.finish();
    }
}
