package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.MessageListResponse;

/** Adds a page of grade comments to {@link GradeCommentListActivity}'s list; a full page means there may be more. */
class MessageListCallback extends ResponseCallback<MessageListResponse> {
    private final GradeCommentListActivity screen;

    MessageListCallback(Context context, Class<MessageListResponse> type, GradeCommentListActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(MessageListResponse response) {
        screen.hasMoreData = addPage(screen.mListView, screen.adapter, screen.messageList, response.getRows(),
                MessageRefreshListener.PAGE_SIZE);
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        endRefresh(screen.mListView);
    }
}
