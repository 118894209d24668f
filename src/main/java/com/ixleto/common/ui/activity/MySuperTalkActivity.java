/*
 * Shows a paged list of SuperTalkBean items in a RecyclerView. Its paging is driven by currPage:
 * initData asks the presenter for page currPage, onRefresh resets it to 1, and onLoadMore advances
 * it. Each response reaches onRequestSuccess, which replaces the list on page 1 and appends on any
 * other page, then calls invalidateData. invalidateData builds the adapter once and refreshes it
 * afterwards, showing an empty status when there are no items.
 */
package com.ixleto.common.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.listener.ISwipeRefreshAbility;
import cn.belmeria.android.base.listener.OnItemClickListener;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.adapter.MySuperTalkFooterRecyclerAdapter;
import com.ixleto.common.di.component.DaggerMySuperTalkComponent;
import com.ixleto.common.di.module.MySuperTalkModule;
import com.ixleto.common.listener.CustomSwipeRefreshListener;
import com.ixleto.common.mvp.model.bean.SuperTalkBean;
import com.ixleto.common.mvp.presenter.MySuperTalkPresenter;
import com.ixleto.common.mvp.view.IMySuperTalkView;
import com.ixleto.common.ui.BaseSwipeActivity;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @类的描述：我的学霸说——Act
 */
@EActivity(resName = "activity_common_recyclerview")
public class MySuperTalkActivity extends BaseSwipeActivity<MySuperTalkPresenter>
        implements IMySuperTalkView, ISwipeRefreshAbility {
    private static final String TAG = MySuperTalkActivity.class.getSimpleName();
    private static final String CURR_TITLE = "我的学霸说";

    @ViewById(resName = "id_rv_common")
    RecyclerView mRecyclerView;

    private MySuperTalkFooterRecyclerAdapter mAdapter;
    /**
     * The same list instance goes to the adapter and the click listener, so it is cleared and
     * refilled in place.
     */
    private List<SuperTalkBean> mItems = JListKit.newArrayList();
    private PreferencesHelper mPreferencesHelper;
    private ImageLoader mImageLoader;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMySuperTalkComponent
                .builder()
                .appComponent(appComponent)
                .mySuperTalkModule(new MySuperTalkModule(this))
                .build()
                .inject(this);

        mPreferencesHelper = appComponent.preferencesHelper();
        mImageLoader = appComponent.imageLoader();
    }

    @SuppressWarnings("unchecked")
    @AfterViews
    void init() {
        super.addAdvanceAbility();
        initToolbar();
        setTitle(CURR_TITLE, true, false);
        initData();
    }

    private void initData() {
        // The requested page always equals currPage, so the clear-on-page-1 rule in
        // onRequestSuccess matches the request. After pages 1 and 2 have loaded, onLoadMore sets
        // currPage to 3, and the reply to that request is appended.
        mPresenter.getMySuperTalkList(currPage);
    }

    private void invalidateData() {
        // The adapter, layout manager and scroll listener are created only on the first result;
        // later results just pass the list and hasMoreData to the existing adapter.
        if (mAdapter == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mAdapter = new MySuperTalkFooterRecyclerAdapter(this, mItems, hasMoreData);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    SuperTalkBean bean = mItems.get(position);
                    showToast("Click --> " + bean.getName());
                }
            });
            mAdapter.setImageLoader(mImageLoader);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);

            // Registered once inside the null branch, so repeated loads do not add duplicate
            // scroll listeners.
            mRecyclerView.addOnScrollListener(new CustomSwipeRefreshListener(this,
                    mAdapter, mLayoutManager));

        } else {
            mAdapter.notifyDataSetChanged(mItems, hasMoreData);
        }

        // An empty first page or refresh shows the empty status; otherwise hideLoading is called.
        if (mItems.size() == 0) {
            mStatusLayout.showEmpty("暂无相关数据！", true);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onRequestSuccess(List<SuperTalkBean> list, boolean hasMoreData) {
        showToast("数据加载成功");
        if (currPage == 1) { // 加载第一页数据
            mItems.clear();
        }
        mItems.addAll(list);
        // hasMoreData is stored before invalidateData, which hands it to the adapter.
        this.hasMoreData = hasMoreData;
        invalidateData();
    }


    @Override
    public void onRefresh() {
        // Page 1 makes the next response clear the old items instead of appending to them.
        currPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        currPage++;
        initData();
    }
}
