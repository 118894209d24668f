/*
 * Scroll listener for a RecyclerView that asks an ISwipeRefreshAbility to load more once the list
 * stops at its last item. onScrolled records the last visible position from the
 * LinearLayoutManager. onScrollStateChanged compares that position with the adapter's item count
 * when scrolling goes idle. The callback, adapter and layout manager come from the full
 * constructor or from init; an instance made with the empty constructor needs init before use.
 */
package com.ixleto.common.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.belmeria.android.base.listener.ISwipeRefreshAbility;

import com.ixleto.common.adapter.BaseFooterRecyclerAdapter;

public class CustomSwipeRefreshListener extends RecyclerView.OnScrollListener {


    private static final String TAG = "SwipeRefreshListener";

    private ISwipeRefreshAbility callback; // 具有下先支持的

    private int lastVisibleItem = 0; // 最后一个可见的item位置

    private LinearLayoutManager mLayoutManager = null;

    private BaseFooterRecyclerAdapter mAdapter = null;

    public CustomSwipeRefreshListener() {
    }

    /**
     * 构造函数 初始化
     *
     * @param callback
     */
    public CustomSwipeRefreshListener(ISwipeRefreshAbility callback, BaseFooterRecyclerAdapter adapter,
                                      LinearLayoutManager layoutManager) {
        this.callback = callback;
        this.mAdapter = adapter;
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mLayoutManager == null) {
            Log.e(TAG, "onScrolled: mLayoutManager is Null");
        } else {
            // The position is kept in a field because onScrollStateChanged receives no position of
            // its own.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mAdapter == null) {
            Log.e(TAG, "onScrollStateChanged: mAdapter is Null");
        } else {
            // 当滚到至底部,且没有滚动的时候，且有加载更多的数据的时候，通知下层加载更多
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mAdapter.getItemCount() && mAdapter.hasMoreData) {
                // Reached only when scrolling is idle, lastVisibleItem + 1 equals the item count
                // (for example position 9 of 10 items) and hasMoreData is true. callback must be
                // set whenever the adapter is.
                callback.onLoadMore();
            }
        }

    }

    /**
     * 初使化数据
     *
     * @param callback
     */
    public void init(ISwipeRefreshAbility callback, BaseFooterRecyclerAdapter adapter, LinearLayoutManager layoutManager) {
        this.callback = callback;
        this.mAdapter = adapter;
        this.mLayoutManager = layoutManager;
    }


}
