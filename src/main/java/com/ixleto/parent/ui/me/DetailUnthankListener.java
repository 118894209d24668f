package com.ixleto.parent.ui.me;

import android.view.View;

/** A comment already thanked is thanked once only. */
class DetailUnthankListener implements View.OnClickListener {
    private final GradeCommentDetailActivity screen;

    DetailUnthankListener(GradeCommentDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.showToast("您已经感谢过了");
    }
}
