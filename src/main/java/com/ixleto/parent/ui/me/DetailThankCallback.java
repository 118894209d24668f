package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The thanks is counted: one more on the count shown, and the comment cannot be thanked again. */
class DetailThankCallback extends ResponseCallback<BaseResponse> {
    private final GradeCommentDetailActivity screen;

    DetailThankCallback(Context context, Class<BaseResponse> type, GradeCommentDetailActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("感谢成功");
        screen.goodCount = "感谢(" + (count(screen.goodCount) + 1) + ")";
        screen.goodcount.setText(screen.goodCount);
        screen.linearLayout_thank.setOnClickListener(new DetailUnthankListener(screen));
    }

    /** The number in a count label such as "感谢(3)". */
    static int count(String label) {
        String digits = label == null ? "" : label.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
