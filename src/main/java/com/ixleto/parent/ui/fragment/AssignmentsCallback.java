package com.ixleto.parent.ui.fragment;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.AssignmentsResponse;

/**
 * Hands a page of the child's assignments to {@link SearchWorkFragment}: page 1 replaces the list,
 * later pages are added; a page shorter than {@link SearchWorkFragment#PAGE_SIZE} is the last.
 */
class AssignmentsCallback extends ResponseCallback<AssignmentsResponse> {
    private final SearchWorkFragment fragment;

    AssignmentsCallback(SearchWorkFragment fragment, Class<AssignmentsResponse> type) {
        super(fragment.getActivity(), type);
        this.fragment = fragment;
    }

    @Override
    protected void onResult(AssignmentsResponse response) {
        if (fragment.page == 1) {
            fragment.assignments.clear();
        }
        addPage(fragment.mListView, fragment.adapter, fragment.assignments, response.getHomework(), SearchWorkFragment.PAGE_SIZE);
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        endRefresh(fragment.mListView);
    }
}
