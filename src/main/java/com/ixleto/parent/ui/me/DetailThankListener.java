/*
 * Click handler that sends a thanks for the comment whose id the detail screen holds in commentId.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

/** Thanks the teacher for the comment shown. */
class DetailThankListener implements View.OnClickListener {
    private final GradeCommentDetailActivity screen;

    DetailThankListener(GradeCommentDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.giveThank(screen.commentId);
    }
}
