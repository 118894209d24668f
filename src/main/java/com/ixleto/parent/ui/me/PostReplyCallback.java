/*
 * After a reply is posted, empties the reply box, adds one to the reply count label and reloads
 * the replies from page 1.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The reply is posted: the box is emptied, the count goes up and the replies are reloaded. */
class PostReplyCallback extends ResponseCallback<BaseResponse> {
    private final GradeCommentDetailActivity screen;

    PostReplyCallback(Context context, Class<BaseResponse> type, GradeCommentDetailActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("回复成功");
        screen.myReply.setText("");
        // Adds one to the number in the label, so "回复(4)" becomes "回复(5)"; a label with no digits
        // counts from 0 and gives "回复(1)".
        screen.replyCount = "回复(" + (DetailThankCallback.count(screen.replyCount) + 1) + ")";
        screen.mReplycount.setText(screen.replyCount);
        // Clearing first lets the page 1 reload show the new reply without duplicating the old
        // rows.
        screen.replyList.clear();
        screen.adapter.notifyDataSetChanged();
        screen.loadReplies(1, DetailRefreshListener.PAGE_SIZE);
    }
}
