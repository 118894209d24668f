/*
 * Lists MatriculateDetail rows for a ratio window around the student's city ratio, which comes
 * from the VolunteerInfoBean extra, in a paged RecyclerView. At startup readData turns the bean's
 * city ratio into a percentage window five points either side. It then asks the presenter for the
 * first page and fills the two header texts. The presenter answers through processListData,
 * clearRecyclerView, setRecyclerViewLoadmore and stopRefreshing. Pull-to-refresh, load-more and a
 * ReloadAdmitionReferenceListEvent all reuse the shared flootRatio and topRatio bounds, and the
 * event replaces them. Tapping the right title opens the ratio screen, and tapping the info icon
 * shows an explanation popup.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerQualifyingAdmissionComponent;
import com.ixleto.common.di.module.QualifyingAdmissionModule;
import com.ixleto.common.event.ReloadAdmitionReferenceListEvent;
import com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.mvp.presenter.volunteer.QualifyingAdmissionPresenter;
import com.ixleto.common.mvp.view.volunteer.IQualifyingAdmissionView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.volunteer.QualifyingAdmissionAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.widget.RhRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相近成绩录取参考  比例提示
 */
@EActivity(resName = "activity_qualifying_admission")
public class QualifyingAdmissionActivity extends BaseLoadDataActivity<QualifyingAdmissionPresenter> implements IQualifyingAdmissionView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "ll_right")
    LinearLayout right_title;
    @ViewById(resName = "iv_popup")
    ImageView iv_popup;
    @ViewById(resName = "tv_left")
    TextView tv_left;
    @ViewById(resName = "tv_right")
    TextView tv_right;
    @ViewById(resName = "rv_qalist")
    RhRecyclerView rv_sslist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    /**
     * Required extra: every ratio here comes from getCityRatio(), and Float.valueOf throws if that
     * string is null or not a number.
     */
    @Extra("bean")
    VolunteerInfoBean volunteerInfoBean;
    QualifyingAdmissionAdapter adapter;
    /**
     * Formats the percentage with two decimals, e.g. 0.125 * 100 gives "12.50".
     */
    DecimalFormat dm = new DecimalFormat("0.00");
    /**
     * Lower and upper bounds of the ratio window in percent, shared by refresh, load-more and the
     * event handler; readData sets them and onMessageEvent replaces them.
     */
    float flootRatio;
    float topRatio;
    String cityRatio;


    @AfterViews
    void init() {
        initToolbar();
        setTitle("相近成绩录取参考", true, false);
        setTitleRight("设置录取比例");
        initStatusLayout();
        // The adapter must exist before readData, because results come back through
        // processListData and clearRecyclerView, which use it.
        initRecycleView();
        readData();
        // Registration comes after the first load, so a reload event can only arrive once the
        // window fields are set.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("StringFormatMatches")
    private void initData() {
        // Fills the left header with exam name, student name, the city ratio as a two-decimal
        // percentage, the subject string (wen when getArtOrScience() is 1, li otherwise) and the
        // student count.
        tv_left.setText(String.format(getResources().getString(R.string.rank_title_left), volunteerInfoBean.getExamName(), volunteerInfoBean.getStudentName(), dm.format(Float.valueOf(volunteerInfoBean.getCityRatio()) * 100), volunteerInfoBean.getArtOrScience() == 1 ? getResources().getString(R.string.wen) : getResources().getString(R.string.li), volunteerInfoBean.getStudentTotalNum()));
        // The right header shows the window as whole numbers: ratio*100 minus and plus 5, cut to
        // int, with a negative bound shown as 0; a ratio of 0.03 gives 0 and 8.
        tv_right.setText(String.format(getResources().getString(R.string.rank_title_right), volunteerInfoBean.getCompareMatriculateName(), (int) (Float.valueOf(volunteerInfoBean.getCityRatio()) * 100 - 5) < 0 ? 0 : (int) (Float.valueOf(volunteerInfoBean.getCityRatio()) * 100 - 5), (int) (Float.valueOf(volunteerInfoBean.getCityRatio()) * 100 + 5) >= 0 ? (int) (Float.valueOf(volunteerInfoBean.getCityRatio()) * 100 + 5) : 0, volunteerInfoBean.getArtOrScience() == 1 ? getString(R.string.wen) : getString(R.string.li), volunteerInfoBean.getMatriculateStudentTotalNum()));

    }

    private void initRecycleView() {
        // Only the info icon is wired here; clicks on ll_right also reach onClick below.
        iv_popup.setOnClickListener(this);
        srf_refresh.setOnRefreshListener(this);

        rv_sslist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sslist.setLoadMoreEnable(true);
        rv_sslist.setFooterResource(R.layout.view_recycleview_footer);
        rv_sslist.setOnLoadMoreListener(this);
        // The adapter also receives the bean and the presenter, and starts with an empty list that
        // processListData appends to.
        adapter = new QualifyingAdmissionAdapter(mContext, new ArrayList<>(), this, volunteerInfoBean, mPresenter);
        rv_sslist.setAdapter(adapter);

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerQualifyingAdmissionComponent.builder()
                .appComponent(appComponent)
                .qualifyingAdmissionModule(new QualifyingAdmissionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readData() {
        cityRatio = volunteerInfoBean.getCityRatio();
        // The window is the city ratio in percent plus or minus five; "0.12" gives flootRatio 7
        // and topRatio 17.
        flootRatio = Float.valueOf(cityRatio) * 100 - 5;
        topRatio = Float.valueOf(cityRatio) * 100 + 5;
        mPresenter.readData(volunteerInfoBean.getArtOrScience(), flootRatio, topRatio);

        // initData parses the same ratio again to build the header texts.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps onDestroy from unregistering when init never reached the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_right) {
            Bundle bundle = new Bundle();
            // The ratio screen gets the base ratio as a percentage, e.g. "0.12" becomes 12.0.
            bundle.putDouble("ARG_BASE_RADIO", Double.valueOf(cityRatio) * 100);
            ActTo.toAct(this, scaleActivity_.class, bundle);
        } else if (view.getId() == R.id.iv_popup) {
            View contentView = getLayoutInflater().inflate(R.layout.popup_window_scale_explain, null);
            // The last argument makes the popup focusable; it is inflated fresh on each tap and
            // anchored under the icon.
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(iv_popup);

        }

    }

    /**
     * Rows reach the list through processListData; this callback does nothing here.
     */
    @Override
    public void onRequestSuccess(List<MatriculateDetail> list, boolean hasMoreData) {

    }

    @Override
    public void processListData(List<MatriculateDetail> datas) {
        // Appends rather than replaces; only clearRecyclerView empties the list.
        adapter.addList(datas);
        rv_sslist.notifyData();
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_sslist.notifyData();

    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_sslist.setLoadMoreEnable(isLoadmore);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("StringFormatMatches")
    public void onMessageEvent(ReloadAdmitionReferenceListEvent event) {
        Log.d("tjy", "----------floot=" + event.getStartRadio() + "-----------top=" + event.getEndRadio());
        // Unlike initData, the event's bounds are shown as given, without clamping at 0.
        tv_right.setText(String.format(getResources().getString(R.string.rank_title_right), volunteerInfoBean.getCompareMatriculateName(), event.getStartRadio(), event.getEndRadio(), volunteerInfoBean.getArtOrScience() == 1 ? getResources().getString(R.string.wen) : getResources().getString(R.string.li), volunteerInfoBean.getMatriculateStudentTotalNum()));
        flootRatio = Float.valueOf(event.getStartRadio());
        topRatio = Float.valueOf(event.getEndRadio());
        // Saving the bounds first means later refreshes and load-more requests keep using the new
        // window; type 4 is the same request type onRefresh sends.
        mPresenter.readDataByType(4, volunteerInfoBean.getArtOrScience(), flootRatio, topRatio);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        // Refresh sends type 4 with the current window; load-more below sends type 3.
        if (mPresenter != null)
            mPresenter.readDataByType(4, volunteerInfoBean.getArtOrScience(), flootRatio, topRatio);
    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null)
            mPresenter.readDataByType(3, volunteerInfoBean.getArtOrScience(), flootRatio, topRatio);

    }
}
