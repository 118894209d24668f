/*
 * Handles the reply-list response for GradeCommentDetailActivity. It appends the returned rows to
 * the screen's reply list through the base class's addPage. When the request fails, it ends the
 * list's refresh.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.ReplyListResponse;

/** Adds a page of replies under the comment of {@link GradeCommentDetailActivity}. */
class ReplyListCallback extends ResponseCallback<ReplyListResponse> {
    /**
     * This callback updates the screen's list view, adapter, reply list and hasMoreData directly
     * through their package-visible fields.
     */
    private final GradeCommentDetailActivity screen;

    ReplyListCallback(Context context, Class<ReplyListResponse> type, GradeCommentDetailActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(ReplyListResponse response) {
        // The boolean that addPage returns is stored in the screen's hasMoreData.
        screen.hasMoreData = addPage(screen.mListView, screen.adapter, screen.replyList, response.getRows(),
                DetailRefreshListener.PAGE_SIZE);
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        // Runs after the base failure handling, so the list is not left in its refreshing state.
        endRefresh(screen.mListView);
    }
}
