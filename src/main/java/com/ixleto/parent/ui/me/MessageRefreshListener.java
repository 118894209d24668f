package com.ixleto.parent.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/** Pull down reloads the grade comments from page 1; pull up loads the page after the rows shown. */
class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    static final int PAGE_SIZE = 10;
    private final GradeCommentListActivity screen;

    MessageRefreshListener(GradeCommentListActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.messageList.clear();
        screen.adapter.notifyDataSetChanged();
        screen.loadMessages(1, PAGE_SIZE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.loadMessages(screen.messageList.size() / PAGE_SIZE + 1, PAGE_SIZE);
    }
}
