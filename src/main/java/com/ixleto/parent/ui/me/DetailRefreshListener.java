/*
 * Pages the replies on GradeCommentDetailActivity, working out the next page from how many replies
 * are already shown.
 */
package com.ixleto.parent.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/** Pull down reloads the replies from page 1; pull up loads the page after the replies shown. */
class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Also used by PostReplyCallback when it reloads page 1.
     */
    static final int PAGE_SIZE = 10;
    private final GradeCommentDetailActivity screen;

    DetailRefreshListener(GradeCommentDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clears the list and the adapter first so that page 1 does not land after the old rows.
        screen.replyList.clear();
        screen.adapter.notifyDataSetChanged();
        screen.loadReplies(1, PAGE_SIZE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With 20 replies shown, 20 / 10 + 1 = 3, so page 3 is requested.
        screen.loadReplies(screen.replyList.size() / PAGE_SIZE + 1, PAGE_SIZE);
    }
}
