/*
 * Fills PullToRefreshBase with a plain ListView and decides from its visible rows when a pull may
 * start. A missing or empty adapter, or no laid-out rows, allows pulling either way. Otherwise
 * pull-down needs the first row fully showing at the top, and pull-up needs the last row fully
 * showing at the bottom.
 */
package com.zenmevan.widgets.pull_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView; its rows and adapter are set on getRefreshableView().
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        // With nothing to scroll, both directions are treated as at their end.
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // The first row must be position 0 with its top not above the list's top padding. A partly
        // scrolled first row does not count.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getListPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // The last visible position must be the adapter's last item, and the last child's bottom
        // must lie within the height minus the bottom padding. For example, with 10 items,
        // position 9 must be visible.
        return list.getLastVisiblePosition() >= adapter.getCount() - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getListPaddingBottom();
    }
}
