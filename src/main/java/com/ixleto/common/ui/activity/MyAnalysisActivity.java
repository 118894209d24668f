/*
 * Shows a paged list of AnalysisBean items in a RecyclerView under a fixed title, with the
 * presenter supplied through a Dagger component in setupActivityComponent. Results arrive in
 * onRequestSuccess, which either replaces or extends mItems depending on currPage and then calls
 * invalidateData to build or refresh the adapter. onRefresh and onLoadMore only adjust currPage
 * and then call initData. invalidateData ends by showing an empty status when mItems has no
 * entries, and hiding the loading state otherwise.
 */
package com.ixleto.common.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.listener.ISwipeRefreshAbility;
import cn.belmeria.android.base.listener.OnItemClickListener;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.adapter.MyAnalysisFooterRecyclerAdapter;
import com.ixleto.common.di.component.DaggerMyAnalysisComponent;
import com.ixleto.common.di.module.MyAnalysisModule;
import com.ixleto.common.listener.CustomSwipeRefreshListener;
import com.ixleto.common.mvp.model.bean.AnalysisBean;
import com.ixleto.common.mvp.model.bean.me.MyAnalysisListBean;
import com.ixleto.common.mvp.presenter.MyAnalysisPresenter;
import com.ixleto.common.mvp.view.IMyAnalysisView;
import com.ixleto.common.ui.BaseSwipeActivity;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @类的描述：我的解析——Act
 */
@EActivity(resName = "activity_common_recyclerview")
public class MyAnalysisActivity extends BaseSwipeActivity<MyAnalysisPresenter>
        implements IMyAnalysisView, ISwipeRefreshAbility {
    private static final String TAG = MyAnalysisActivity.class.getSimpleName();
    private static final String CURR_TITLE = "我的解析";

    @ViewById(resName = "id_rv_common")
    RecyclerView mRecyclerView;

    private MyAnalysisFooterRecyclerAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and read by the item click listener, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private List<AnalysisBean> mItems = JListKit.newArrayList();
    private PreferencesHelper mPreferencesHelper;
    private ImageLoader mImageLoader;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject fills mPresenter through the matching members injector; the image loader is taken
        // from the app component afterwards and passed to the adapter in invalidateData.
        DaggerMyAnalysisComponent
                .builder()
                .appComponent(appComponent)
                .myAnalysisModule(new MyAnalysisModule(this))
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

    }

    /**
     * The first call builds the adapter, layout manager and scroll listener; later calls only push
     * the current list and hasMoreData. For example, a first page of 10 creates the adapter, and a
     * second page of 10 refreshes it with 20 items.
     */
    private void invalidateData() {
        if (mAdapter == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mAdapter = new MyAnalysisFooterRecyclerAdapter(this, mItems, hasMoreData);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // The click position is used directly as an index into mItems, so adapter
                    // positions must match the list order.
                    AnalysisBean bean = mItems.get(position);
                    showToast("Click --> " + bean.getName());
                }
            });
            mAdapter.setImageLoader(mImageLoader);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);

            // This listener is added only on the first pass, so repeated data loads do not stack
            // scroll listeners.
            mRecyclerView.addOnScrollListener(new CustomSwipeRefreshListener(this,
                    mAdapter, mLayoutManager));

        } else {
            mAdapter.notifyDataSetChanged(mItems, hasMoreData);
        }

        // The check runs after both branches, so an empty first page or an empty refresh shows the
        // empty status instead of calling hideLoading.
        if (mItems.size() == 0) {
            mStatusLayout.showEmpty("暂无相关数据！", true);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onRequestSuccess(List<AnalysisBean> list, boolean hasMoreData) {
        showToast("数据加载成功");
        // Page 1 replaces the list and any later page appends to it; with 10 items held and
        // currPage 2, a response of 5 leaves 15.
        if (currPage == 1) { // 加载第一页数据
            mItems.clear();
        }
        mItems.addAll(list);
        // The field is set before invalidateData because the adapter is given this value there.
        this.hasMoreData = hasMoreData;
        invalidateData();
    }



    @Override
    public void processListData(List<MyAnalysisListBean> list) {

    }

    @Override
    public void clearRecyclerView() {

    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {

    }

    @Override
    public void stopRefreshing() {

    }



    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next onRequestSuccess clear the old items before adding the new
        // ones.
        currPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // currPage is advanced before the request, so the response counts as a later page and is
        // appended.
        currPage++;
        initData();
    }

    @Override
    public void showLoadSuccess() {

    }

    @Override
    public void showLoadFail(String msg) {

    }

    @Override
    public void showNoData(String msg) {

    }
}
