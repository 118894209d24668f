package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.ReplyList;
import com.ixleto.parent.entity.response.ReplyListResponse;

import java.util.List;

/** Adds a page of replies under the comment of {@link GradeCommentDetailActivity}. */
class ReplyListCallback extends ResponseCallback<ReplyListResponse> {
    private final GradeCommentDetailActivity screen;

    ReplyListCallback(Context context, Class<ReplyListResponse> type, GradeCommentDetailActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(ReplyListResponse response) {
        List<ReplyList> rows = response.getRows();
        screen.replyList.addAll(rows);
        screen.adapter.notifyDataSetChanged();
        screen.hasMoreData = rows.size() >= DetailRefreshListener.PAGE_SIZE;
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
