/*
 * Lists the answers and explanations for one assignment, passed in as the WorkListBean extra
 * "bean", using a PracticeAnswerPresenter injected by Dagger. init sets up the toolbar and a plain
 * RecyclerView, then asks the presenter to load data. The data arrives as PracticeMarkListBean
 * items through processTestListData. The same extra goes to the adapter, and getWorkListBean
 * exposes it to IPracticeAnswerView callers. A tap on a view with id ll_exam_item closes the
 * screen with a result.
 */
package com.ixleto.common.ui.activity.practice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerPracticeAnswerComponent;
import com.ixleto.common.di.module.PracticeAnswerModule;
import com.ixleto.common.mvp.model.bean.WorkListBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkListBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestListBean;
import com.ixleto.common.mvp.presenter.PracticeAnswerPresenter;
import com.ixleto.common.mvp.view.IPracticeAnswerView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.practice.PracticeAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_practice_answer_list")
public class PracticeAnswerActivity extends BaseLoadDataActivity<PracticeAnswerPresenter> implements IPracticeAnswerView {

    @ViewById(resName = "rv_answerlist")
    RecyclerView rv_answerlist;

    PracticeAnswerAdapter adapter;

    ImageLoader mImageLoader;
    @Extra("bean")
    WorkListBean bean;
    @AfterViews
    void init() {
        initToolbar();
        setTitle("作业答案与解析",true,false);
        initStatusLayout();
        initRecycleView();
        readData();
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPracticeAnswerComponent.builder()
                .appComponent(appComponent)
                .practiceAnswerModule(new PracticeAnswerModule(this))
                .build()
                .inject(this);
        // It is set here after injection; initRecycleView reads it when it builds the adapter.
        mImageLoader = mApplication.getAppComponent().imageLoader();
    }

    private void initRecycleView() {
        rv_answerlist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PracticeAnswerAdapter(mContext,bean, new ArrayList<>(), mImageLoader,this);
        rv_answerlist.setAdapter(adapter);
    }
    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void processTestListData(List<PracticeMarkListBean> beanList) {
        adapter.addList(beanList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.ll_exam_item){
            // This local bean shadows the WorkListBean field. It holds the XbTestListBean stored
            // as the tapped view's tag, and a tag of any other type throws ClassCastException.
            XbTestListBean bean = (XbTestListBean) v.getTag();
            Intent intent = new Intent();
            intent.putExtra("bean",bean);
            // Result code 1005 and the "bean" extra are what the launching activity receives once
            // this one finishes.
            setResult(1005,intent);
            finish();
        }
    }
    @Override
    public WorkListBean getWorkListBean() {
        return bean;
    }
}
