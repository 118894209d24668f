/*
 * A class multi-select screen built directly on BaseNewActivity, without a presenter. initData
 * fills mItems with a random count of class entries and pre-checks those whose name appears in the
 * teacher's stored class name. Each tap flips an item's checked flag and refreshes the list
 * through invalidateData. The right title button joins the checked names and, after a fixed delay,
 * closes the screen.
 */
package com.ixleto.common.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.belmeria.android.base.listener.OnItemClickListener;

import com.ixleto.common.R;
import com.ixleto.common.adapter.CheckableOptionsRecyclerAdapter;
import com.ixleto.common.mvp.model.bean.CheckableOptionBean;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.JListKit;

import java.util.List;
import java.util.Random;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 班级多选Activity
 * <br/>
 * 没有使用MVP架构
 */
@EActivity(resName = "activity_bind_teacher")
public class ClassListActivity extends BaseNewActivity {

    @ViewById(resName = "id_rv_bind_teacher")
    RecyclerView mRecyclerView;
    /**
     * Single list shared by the adapter, the click listener and onConfirm; items are mutated in
     * place and the adapter is refreshed afterwards.
     */
    private List<CheckableOptionBean> mItems = JListKit.newArrayList();
    private CheckableOptionsRecyclerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The position is used directly as an index into mItems, so it must match the order
            // the adapter was given.
            CheckableOptionBean bean = mItems.get(position);
            if (bean != null) {
                showToast(bean.getName());
                bean.setChecked(!bean.isChecked());
                invalidateData();
            }

        }
    };

    @AfterViews
    void init() {
        initToolbar();
        setTitle("修改任课班级", true, false);
        setTitleRight("确定");

        initData();
    }

    private void initData() {
        String className = AccountInfoUtil.getTeacherClassName(mContext);
        Random random = new Random();
        // nextInt(10) returns 0 to 9, so between 2 and 11 items are built; for example a roll of 3
        // gives items 99 to 103.
        int numItems = random.nextInt(10) + 2;
        for (int i = 99; i < 99 + numItems; i++) {
            // The second constructor argument is true only for the item numbered 99.
            CheckableOptionBean itemBean = new CheckableOptionBean("高2017级" + i + "班", i==99);
            // Checking is a substring test on the stored class name, so an item is pre-checked
            // whenever its full name occurs anywhere in that string.
            itemBean.setChecked(className.contains(itemBean.getName()));
            mItems.add(itemBean);
        }
        invalidateData();
    }
    private void invalidateData() {
        // The first call creates the adapter, hooks up the click listener and layout manager;
        // every later call only tells the existing adapter to redraw from mItems.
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
        if (view.getId() == R.id.ll_right) {
            onConfirm();
        }
    }

    private void onConfirm() {
        // Each checked name is followed by a comma, for example "A,B,"; the string stays empty
        // only when nothing is checked.
        StringBuilder result = new StringBuilder("");
        for (CheckableOptionBean mItem : mItems) {
            if (mItem.isChecked()) result.append(mItem.getName()).append(",");
        }
        String s = result.toString();
        if (TextUtils.isEmpty(s)) {
            showToast("请至少选择一个班级");
        } else {
            showToast("您选择了：" + result.toString());
            showProgressDialog("正在保存...");

            // Nothing is sent anywhere: after 1500 ms a Handler on the calling thread shows the
            // success toast, closes the progress dialog and finishes the activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("保存成功");
                    dismissProgressDialog();
                    finish();
                }
            }, 1500);

        }
    }

}
