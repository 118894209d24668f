/*
 * Shows a paged, swipe-to-refresh list of RealQuesListBean items that a toolbar spinner filters by
 * exam level, with a RealQuesPresenter injected by Dagger. init builds the toolbar, the list and
 * the spinner, then asks the presenter for the first load. The spinner position is kept in type
 * and exposed through getType. Selecting an entry calls readByLevel, a pull-down refresh calls
 * readDataByType(4), and reaching the end of the list calls readDataByType(3). Results reach the
 * shared adapter through clearRecyclerView and processTestListData, and setRecyclerViewLoadmore
 * switches paging on or off.
 */
package com.ixleto.common.ui.activity.realques;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerRealQuesComponent;
import com.ixleto.common.di.module.RealQuesModule;
import com.ixleto.common.mvp.model.bean.realques.RealQuesListBean;
import com.ixleto.common.mvp.presenter.RealQuesPresenter;
import com.ixleto.common.mvp.view.IRealQuesView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.realques.RealQuesListAdapter;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_real_ques_list")
public class RealQuesListActivity extends BaseLoadDataActivity<RealQuesPresenter> implements IRealQuesView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CustomToolbar.OnSpinnerCheckListener {

    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_worklist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;

    RealQuesListAdapter adapter;

    /**
     * The field starts at 0, which matches the first spinner entry and the title set in init.
     */
    int type;//0全部 1市级考试 2县级考试
    @AfterViews
    void init() {
        initToolbar();
        setTitle("全部",true,true);
        initStatusLayout();
        initRecycleView();
        initSpinner();
        readData();
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRealQuesComponent.builder()
                .appComponent(appComponent)
                .realQuesModule(new RealQuesModule(this))
                .build()
                .inject(this);
    }

    /**
     * The label order fixes how positions map to type: picking the second label gives position 1,
     * which onSpinnerSelect stores as type 1.
     */
    private void initSpinner() {
        List<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("市级考试");
        typeList.add("县级考试");
        setSpinnerData(typeList,this);
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_worklist.setLoadMoreEnable(true);
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        rv_worklist.setOnLoadMoreListener(this);
        // Unlike the other list screens, this adapter gets no image loader and no listener.
        adapter = new RealQuesListAdapter(mContext, new ArrayList<>());
        rv_worklist.setAdapter(adapter);
    }
    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        // The null check ignores a refresh gesture that comes before injection.
        if (mPresenter != null)
            mPresenter.readDataByType(4);
    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null)
            mPresenter.readDataByType(3);
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void onSpinnerSelect(int position) {
        // type is stored before readByLevel is called, so any getType call made during it already
        // returns the new selection.
        type = position;
        mPresenter.readByLevel();
    }

    @Override
    public void processTestListData(List<RealQuesListBean> beanList) {
        adapter.addList(beanList);
        rv_worklist.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_worklist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_worklist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void stopRefreshing() {
        // This clears the pull-down indicator; SwipeRefreshLayout keeps showing it until
        // setRefreshing(false) is called.
        srf_refresh.setRefreshing(false);
    }
}
