/*
 * When feedback is submitted successfully, shows a thank-you toast and closes MyFeedbackActivity.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The feedback is stored: thank the user and close {@link MyFeedbackActivity}. */
class FeedbackCallback extends ResponseCallback<BaseResponse> {
    private final MyFeedbackActivity screen;

    FeedbackCallback(Context context, Class<BaseResponse> type, MyFeedbackActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    /**
     * Runs only on success; a failure goes to ResponseCallback's own onFailed, which this class
     * does not override.
     */
    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("提交成功，谢谢您的反馈");
        screen.finish();
    }
}
