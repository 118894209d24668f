/*
 * On a click, passes the reply box's current text to GradeCommentDetailActivity.postReply.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

/** Sends the reply typed under the comment. */
class SendReplyListener implements View.OnClickListener {
    private final GradeCommentDetailActivity screen;

    SendReplyListener(GradeCommentDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The text goes as typed; nothing here trims it or checks for an empty reply.
        screen.postReply(screen.myReply.getText().toString());
    }
}
