/*
 * Refresh listener contract that adds a load-more callback to pull-to-refresh.
 */
package cn.belmeria.android.base.listener;

import android.support.v4.widget.SwipeRefreshLayout;

public interface ISwipeRefreshAbility extends SwipeRefreshLayout.OnRefreshListener {

    void onLoadMore();
}
