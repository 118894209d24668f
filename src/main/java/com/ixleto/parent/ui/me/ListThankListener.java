/*
 * Click handler for a comment row's thanks: it reaches GradeCommentListActivity through the
 * clicked view's context and sends a thanks for this row's message id.
 */
package com.ixleto.parent.ui.me;

import android.view.View;
import android.widget.TextView;

import com.ixleto.parent.entity.response.MessageList;

/** Thanks the teacher for the comment of this row. */
class ListThankListener implements View.OnClickListener {
    private final MessageList message;

    ListThankListener(GradeCommentListActivity.MessageAdapter adapter, MessageList message, TextView goodcount) {
        this.message = message;
    }

    /**
     * The clicked view's context must be the GradeCommentListActivity itself for the cast to
     * succeed.
     */
    @Override
    public void onClick(View v) {
        ((GradeCommentListActivity) v.getContext()).giveThank(message.getId());
    }
}
