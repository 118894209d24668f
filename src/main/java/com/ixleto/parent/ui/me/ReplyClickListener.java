/*
 * Opens GradeCommentDetailActivity for a clicked comment row. It copies the row's MessageList
 * fields into intent extras. The like count is read from the row's TextView, not from the message,
 * so the detail screen gets the count shown on screen.
 */
package com.ixleto.parent.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixleto.parent.entity.response.MessageList;

/** Opens the comment of this row with its replies, handing on what the row shows. */
class ReplyClickListener implements View.OnClickListener {
    private final MessageList message;
    /**
     * The row's like-count view. It is read on every click rather than copied when the listener is
     * built.
     */
    private final TextView goodcount;

    ReplyClickListener(GradeCommentListActivity.MessageAdapter adapter, MessageList message, TextView goodcount) {
        this.message = message;
        this.goodcount = goodcount;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), GradeCommentDetailActivity.class);
        intent.putExtra("commentid", message.getId());
        intent.putExtra("portrait", message.getPortraitPath());
        intent.putExtra("teacherName", message.getTeachername());
        intent.putExtra("subjectName", message.getSubjectname());
        intent.putExtra("createdTime", message.getCreatedtime());
        intent.putExtra("examName", message.getExamname());
        intent.putExtra("content", message.getContent());
        // The extra is a finished label, not a number: a reply count of 3 is sent as "回复(3)".
        intent.putExtra("replycount", "回复(" + message.getReplyCount() + ")");
        // This passes whatever text the view shows at the moment of the click, which can differ
        // from the count stored in the message.
        intent.putExtra("goodcount", goodcount.getText().toString());
        intent.putExtra("teacherid", message.getTeacherid());
        intent.putExtra("up", message.getUp());
        // The view's own context starts the activity.
        v.getContext().startActivity(intent);
    }
}
