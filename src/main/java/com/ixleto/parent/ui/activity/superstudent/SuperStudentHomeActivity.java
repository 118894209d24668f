/*
 * Shows per-subject results for one exam as a ViewPager of fragments, with a horizontal
 * radio-group tab strip kept in step with the pager. The exam comes from the launch bean or from a
 * pick in the history screen. readData hands examId to the presenter, which calls back
 * processSubjectData with the subjects and tab labels. Tab clicks move the pager through onCheck,
 * and page swipes click the matching tab through setPos. nowPos is the shared guard that stops the
 * two from re-triggering each other.
 */
package com.ixleto.parent.ui.activity.superstudent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestListBean;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.activity.HistoryTestActivity_;
import com.ixleto.common.ui.adapter.BasePagerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.widget.MyRadioGroup;
import com.ixleto.parent.R;
import com.ixleto.parent.di.component.DaggerSuperStuActComponent;
import com.ixleto.parent.di.module.SuperStuActModule;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuActPresenter;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuActView;
import com.ixleto.parent.ui.fragment.SuperStudentHomeFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_super_student_home)
public class SuperStudentHomeActivity extends BaseLoadDataActivity<SuperStuActPresenter> implements ISuperStuActView, MyRadioGroup.OnCheckListener {
    @ViewById(R.id.ll_top)
    LinearLayout ll_top;
    @ViewById(R.id.hsl_top)
    HorizontalScrollView hsl_top;
    @ViewById(R.id.pager_home)
    ViewPager pager_home;
    @ViewById(R.id.view_line)
    View view_line;
    @ViewById(R.id.rg_class)
    MyRadioGroup rg_class;//班级集合
    @Extra("isShow")
    Boolean isShow;
    @Extra("bean")
    IsXbStuBean stuBean;
    /**
     * Rebuilt on each processSubjectData call.
     */
    SumitFragmentPagerAdapter adapter;
    /**
     * Subject beans in page order; the adapter reads them by position when it creates fragments.
     */
    List<XbSubjectListBean> list;
    public IsXbStuBean xbStuBean;
    private String examId = "";
    /**
     * Index of the tab last synced with the pager; -1 means none yet, so the first setPos call
     * always clicks.
     */
    int nowPos = -1;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("", true, false);
        setTitleRight("历次考试");
        initStatusLayout();
        // initView must run before readData, because it decides which examId the first request
        // uses.
        initView();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSuperStuActComponent.builder().appComponent(appComponent)
                .superStuActModule(new SuperStuActModule(this))
                .build().inject(this);
    }


    private void initView() {
        // With isShow true, the exam id comes from the bean. Otherwise the bean only sets the
        // title, and examId stays empty for the first request.
        if (isShow) {
            examId = stuBean.getExamId();
        } else {
            processIsXbStuData(stuBean);
        }
        rg_class.setView_line(view_line);
        rg_class.setListener(this);
        pager_home.setOnPageChangeListener(new MyOnpagerListener());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_right:
                // Opens the exam history with request code 1005; the chosen exam comes back in
                // onActivityResult.
                ActTo.toActWithResult(this, HistoryTestActivity_.class, 1005);
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void readData() {
        mPresenter.readData(examId);
    }

    @Override
    public void onCheck(int position, final int scrollSpace) {
        pager_home.setCurrentItem(position);
        // Scrolls the tab strip so the chosen tab stays visible.
        hsl_top.smoothScrollTo(scrollSpace, 0);
    }


    /**
     * Pager adapter whose fragment slots start as null and are filled on first display.
     */
    class SumitFragmentPagerAdapter extends BasePagerAdapter {
        public SumitFragmentPagerAdapter(List<Fragment> fragments, FragmentManager manager) {
            super(fragments, manager);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A null slot means the page has not been shown yet. Its fragment is created with the
            // subject bean at the same index and stored in place of the placeholder.
            if (fragments.get(position) == null) {
                SuperStudentHomeFragment_ fragment = new SuperStudentHomeFragment_();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                fragment.setArguments(bundle);
                fragments.remove(position);
                fragments.add(position, fragment);
            }
            Fragment fragment = fragments.get(position);
            // The fragment is added without a container, and pending transactions are executed at
            // once. This makes its view exist before it is attached below.
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(fragment, fragment.getClass().getSimpleName());
                transaction.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            // Attaches the view only if it has no parent, so a page shown again is not added
            // twice.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());

            }
            // The fragment's view is returned as the page key.
            return fragment.getView();
        }
    }

    @Override
    public void processSubjectData(List<XbSubjectListBean> list, List<String> classStrs) {
        // Empties the old adapter's fragment list before a new subject set replaces it.
        if (adapter != null)
            adapter.clearList();
        // Resetting to -1 makes the next setPos call click a tab even if it is at the same index
        // as before.
        nowPos =-1;
        this.list = list;
        List<Fragment> flist = new ArrayList<>();

        rg_class.setItemList(classStrs);

        // Fragments are created lazily in instantiateItem
        for (XbSubjectListBean bean : list) {
            flist.add(null);
        }
        adapter = new SumitFragmentPagerAdapter(flist, getSupportFragmentManager());
        pager_home.setAdapter(adapter);
        pager_home.setCurrentItem(0);
    }


    /**
     * Syncs the tab strip to a pager page. Example: nowPos 1 and a swipe to page 2 sets nowPos to
     * 2 and clicks child 2; a repeated call for page 2 does nothing.
     */
    private void setPos(int pos) {
        if (pos != nowPos) {
            nowPos = pos;
            rg_class.getChildAt(nowPos).performClick();
        }
    }

    @Override
    public void processIsXbStuData(IsXbStuBean xbStuBean) {
        // A null bean is ignored, and the current title stays.
        if (xbStuBean != null) {
            this.xbStuBean = xbStuBean;
            setTitle(xbStuBean.getExamName(), true, false);
        }
    }

    @Override
    public IsXbStuBean getIsXbStuBean() {
        // Returns the launch extra; the xbStuBean field set in processIsXbStuData is a separate
        // value.
        return stuBean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code with 1005, the value used to start the history screen.
        if (resultCode == 1005) {
            if(adapter != null){
                // Moves back to the first tab when subjects are already loaded, before the new
                // exam's data arrives.
                setPos(0);
            }
            // The chosen exam's id replaces examId, so readData fetches that exam.
            XbTestListBean bean = (XbTestListBean) data.getSerializableExtra("bean");
            setTitle(bean.getExamName(), true, false);
            examId = bean.getExamId();
            readData();
        }
    }

    public class MyOnpagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setPos(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
