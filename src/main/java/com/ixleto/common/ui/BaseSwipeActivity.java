package com.ixleto.common.ui;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ixleto.common.R;
import com.ixleto.common.mvp.base.IBasePresenter;
import com.ixleto.common.widget.statuslayout.OnRetryListener;
import com.ixleto.common.widget.statuslayout.StatusLayout;

/**
 * 带 swipe 刷新条的 activity.
 * <p/>
 * 使用此类的 Activity 的 xml 可包含此类中资源 id 对应的 SwipeRefreshLayout 与 StatusLayout.
 * <p/>
 * 此 activity 会自动设置 swipe 的刷新颜色.
 */
public abstract class BaseSwipeActivity<P extends IBasePresenter> extends BaseNewActivity<P> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Pages start at 1; any value of 1 or lower counts as the first page in showProgressDialog.
     */
    protected int currPage = 1;//分页请求页
    protected boolean hasMoreData;//是否有更多数据
    /**
     * Set on every loading request even when nothing is shown; hideLoading clears it only when
     * mStatusLayout exists.
     */
    protected boolean isLoading;//菊花事件(isloading=true)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected StatusLayout mStatusLayout;

    @Override
    public void showLoading() {
        showProgressDialog(getString(R.string.txt_status_loading));
    }

    @Override
    public void showProgressDialog(String msg) {
        //有 StatusLayout 时用它显示加载状态, 否则使用父类的进度框.
        isLoading = true;//菊花标志bool值
        // A full loading state shows only for the first page and not while the swipe spinner is
        // already refreshing, so paging and pull-to-refresh never stack a second indicator.
        if (currPage <= 1 && !(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())) {
            if (mStatusLayout != null) {
                mStatusLayout.showLoading(msg);
            } else {
                super.showProgressDialog(msg);
            }
        }
    }

    @Override
    public void hideLoading() {
        // With a StatusLayout its loading view is cleared; without one, the parent's loading view
        // and progress dialog are dismissed. The swipe spinner stops either way.
        if (mStatusLayout != null) {
            isLoading = false;
            mStatusLayout.hideLoading();
        } else {
            super.hideLoading();
            super.dismissProgressDialog();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * 初始化公共控件
     */
    protected void addAdvanceAbility() {
        // Both views are optional; a layout without these ids leaves the fields null, and every
        // use checks for that.
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_common);
        mStatusLayout = (StatusLayout) findViewById(R.id.id_status_layout);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.red_one), getResources().getColor(R.color.blue));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        //添加重试事件监听
        if (mStatusLayout != null) {
            mStatusLayout.addOnRetryListener(new OnRetryListener() {
                @Override
                public void onRetry() {
                    // Retry reuses the pull-to-refresh path, so subclasses put their reload in
                    // onRefresh only.
                    onRefresh();
                }
            });
        }

    }

}
