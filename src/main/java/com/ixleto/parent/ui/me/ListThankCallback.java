/*
 * When a thanks from the comment list succeeds, shows a toast and reloads the list from page 1 so
 * the new count appears.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.BaseResponse;

/** The thanks is counted: the list is reloaded to show the new count. */
class ListThankCallback extends ResponseCallback<BaseResponse> {
    private final GradeCommentListActivity screen;

    ListThankCallback(Context context, Class<BaseResponse> type, GradeCommentListActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(BaseResponse response) {
        screen.showToast("感谢成功");
        // Clears the rows and the adapter before reloading, so the fresh page replaces the old
        // rows instead of being added after them.
        screen.messageList.clear();
        screen.adapter.notifyDataSetChanged();
        screen.loadMessages(1, MessageRefreshListener.PAGE_SIZE);
    }
}
