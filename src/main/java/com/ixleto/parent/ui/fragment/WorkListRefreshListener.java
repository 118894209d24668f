/*
 * Handles only the pull-up gesture: it advances the fragment's shared page counter and loads that
 * page for the current subject. Pulling down does nothing.
 */
package com.ixleto.parent.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/** Pulling up {@link SearchWorkFragment}'s list loads the next page of the chosen subject. */
class WorkListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final SearchWorkFragment fragment;

    WorkListRefreshListener(SearchWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pre-increment stores the new page before the call. After page 2 has loaded, the next
        // pull asks for page 3, and AssignmentsCallback appends it because page is not 1.
        fragment.loadAssignments(fragment.subjectId, ++fragment.page, SearchWorkFragment.PAGE_SIZE);
    }
}
