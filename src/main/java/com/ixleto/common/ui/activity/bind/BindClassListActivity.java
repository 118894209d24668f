/*
 * Lets the user pick the classes a teacher teaches from the class list carried in the incoming
 * bean, with the classes already in its teaching list shown as checked. Tapping a row toggles its
 * check, and confirming writes the checked rows back into the bean as its new teaching list. The
 * bean is then returned to the caller with result code 1005 under the extra "bean", which
 * BindTeacherInfoActivity reads in onActivityResult.
 */
package com.ixleto.common.ui.activity.bind;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belmeria.android.base.listener.OnItemClickListener;

import com.ixleto.common.R;
import com.ixleto.common.adapter.CheckableOptionsRecyclerAdapter;
import com.ixleto.common.mvp.model.bean.CheckableOptionBean;
import com.ixleto.common.mvp.model.bean.bind.ClassListBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.JListKit;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_bind_teacher")
public class BindClassListActivity extends BaseNewActivity {
    @Extra("bean")
    TeacherBindInfoBean teacherBindInfoBean;
    @ViewById(resName = "id_rv_bind_teacher")
    RecyclerView mRecyclerView;
    /**
     * One entry per class from getClasss(), in the same order, so adapter positions index straight
     * into this list.
     */
    List<CheckableOptionBean> mItems = new ArrayList<>();
    private CheckableOptionsRecyclerAdapter mAdapter;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("选择任课班级", true, false);
        setTitleRight("确定");
        initData();
    }

    private void initData() {
        for (ClassListBean itembean : teacherBindInfoBean.getClasss()) {
            CheckableOptionBean bean = new CheckableOptionBean(itembean.getName(), false);
            bean.setId(itembean.getId());
            //选择班级
            if (!JListKit.isEmpty(teacherBindInfoBean.getTechClasses())) {
                for (TeacherBindInfoBean.ClassesBean tea : teacherBindInfoBean.getTechClasses()) {
                    if (tea.getId().equals(itembean.getId())) {
                        bean.setChecked(true);
                    }
                }
            }
            mItems.add(bean);
        }
        // Called once after the list is built, so this call is the one that creates the adapter.
        invalidateData();
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            CheckableOptionBean bean = mItems.get(position);
            if (bean != null) {
                bean.setChecked(!bean.isChecked());
                invalidateData();
            }
        }
    };

    private void invalidateData() {
        // The first call creates the adapter over mItems, wires the click listener and sets a
        // vertical layout manager. Later calls only tell the existing adapter to redraw, because
        // the checked flags are changed in place on the same objects.
        if (mAdapter == null) {
            mAdapter = new CheckableOptionsRecyclerAdapter(mContext, mItems);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mAdapter.notifyDataSetChanged(mItems);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only a click on the view with id ll_right confirms; every other click is handled by the
        // base class alone.
        if (view.getId() == R.id.ll_right) {
            onConfirm();
        }
    }

    private void onConfirm() {
        // Builds fresh ClassesBean entries from the checked rows in display order, so the bean's
        // previous teaching list is replaced rather than merged.
        List<TeacherBindInfoBean.ClassesBean> list = new ArrayList<>();
        for (CheckableOptionBean bean : mItems) {
            if (bean.isChecked()) {
                TeacherBindInfoBean.ClassesBean classesBean = new TeacherBindInfoBean.ClassesBean();
                classesBean.setId(bean.getId());
                classesBean.setName(bean.getName());
                list.add(classesBean);
            }
        }
        // With nothing checked, the bean is left untouched, a toast asks for at least one class,
        // and the screen stays open.
        if (!JListKit.isEmpty(list)) {
            teacherBindInfoBean.setTechClasses(list);
            Intent intent = new Intent();
            intent.putExtra("bean",teacherBindInfoBean);
            setResult(1005,intent);
            finish();
        } else {
            showToast("请至少选择一个班级");
        }

    }
}
