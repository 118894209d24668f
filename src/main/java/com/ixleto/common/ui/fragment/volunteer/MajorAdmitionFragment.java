/*
 * Lists major admission data for one school in a RhRecyclerView. newInstance packs the arguments
 * into a Bundle, which the @FragmentArg fields read back. setupFragmentComponent has Dagger supply
 * the presenter, and init sets up the list before asking the presenter for data. The presenter
 * answers through processListData and turns paging on or off with setRecyclerViewLoadmore.
 */
package com.ixleto.common.ui.fragment.volunteer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerMajorAdmitionFragmentComponent;
import com.ixleto.common.di.module.MajorAdmitionFragmentModule;
import com.ixleto.common.mvp.model.bean.volunteer.Majors;
import com.ixleto.common.mvp.presenter.volunteer.MajorAdmitionPresenter;
import com.ixleto.common.mvp.view.volunteer.IMajorAdmitionFragmentView;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.ui.adapter.volunteer.MajorAdmitionAdapter;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_major_admition_v")
public class MajorAdmitionFragment extends BaseLoadDataNewFragment<MajorAdmitionPresenter> implements
        IMajorAdmitionFragmentView , RhRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    private MajorAdmitionAdapter adapter;

    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_sslist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @FragmentArg("matriculateId")
    int matriculateId;
    @FragmentArg("schoolCode")
    String schoolCode;
    @FragmentArg("totalName")
    String totalName;
    @FragmentArg("artOrScience")
    int artOrScience;

    private MajorAdmitionAdapter majorAdmitionAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, and the generated
     * subclass extends this class.
     */
    public MajorAdmitionFragment() {

    }

    /**
     * Creates the generated MajorAdmitionFragment_ rather than this class, so that argument
     * reading, view binding and init actually run; a plain MajorAdmitionFragment would get none of
     * them. The parameter order differs from the key order, so callers must pass artOrScience
     * first.
     */
    public static MajorAdmitionFragment newInstance(int artOrScience, int matriculateId, String schoolCode, String totalName)
    {
        Bundle args = new Bundle();
        args.putInt("matriculateId", matriculateId);
        args.putString("schoolCode", schoolCode);
        args.putString("totalName",totalName);
        args.putInt("artOrScience",artOrScience);
        MajorAdmitionFragment_ fragment = new MajorAdmitionFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerMajorAdmitionFragmentComponent
                .builder()
                .appComponent(appComponent)
                .majorAdmitionFragmentModule(new MajorAdmitionFragmentModule(this))
                .build()
                .inject(this);
    }

    @AfterViews
    void init(){
        // The adapter must be in place before readData, because the presenter's answer goes
        // straight into it.
        initRecycleView();
        readData();
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_sslist.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging starts switched off; only setRecyclerViewLoadmore turns it on.
        rv_sslist.setLoadMoreEnable(false);
        rv_sslist.setFooterResource(R.layout.view_recycleview_footer);
        rv_sslist.setOnLoadMoreListener(this);
        // The adapter starts with an empty list, which processListData later fills.
        adapter = new MajorAdmitionAdapter(mContext,new ArrayList<Majors>(),this);
        rv_sslist.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.getMajorMatriculateInfo(artOrScience,matriculateId,schoolCode);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMoreListener() {//上拉加载

    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void processListData(List<Majors> data) {
        adapter.addList(data);
        // The list is redrawn after each batch is handed to the adapter.
        rv_sslist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_sslist.setLoadMoreEnable(isLoadmore);
    }
}
