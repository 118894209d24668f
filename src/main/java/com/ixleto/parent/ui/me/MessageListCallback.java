package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.MessageList;
import com.ixleto.parent.entity.response.MessageListResponse;

import java.util.List;

/** Adds a page of grade comments to {@link GradeCommentListActivity}'s list; a full page means there may be more. */
class MessageListCallback extends ResponseCallback<MessageListResponse> {
    private final GradeCommentListActivity screen;

    MessageListCallback(Context context, Class<MessageListResponse> type, GradeCommentListActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(MessageListResponse response) {
        List<MessageList> rows = response.getRows();
        screen.messageList.addAll(rows);
        screen.adapter.notifyDataSetChanged();
        screen.hasMoreData = rows.size() >= MessageRefreshListener.PAGE_SIZE;
        screen.mListView.onPullDownRefreshComplete();
        screen.mListView.onPullUpRefreshComplete();
        screen.mListView.setHasMoreData(screen.hasMoreData);
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        screen.mListView.onPullDownRefreshComplete();
        screen.mListView.onPullUpRefreshComplete();
    }
}
