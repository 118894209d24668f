/*
 * Lets the user search for people and invite one of them to analyse the question whose id arrives
 * in the questionId extra. InviteAnalysisPresenter runs the search and paging, reading the query
 * through getEditTextContent and the id through getQuestionId. It feeds results back through
 * clearRecyclerView, processData and setRecyclerViewLoadmore. Tapping a name asks for confirmation
 * before mPresenter.invite, and inviteSuccess closes the screen.
 */
package com.ixleto.common.ui.activity.analysis;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerInviteAnalysisComponent;
import com.ixleto.common.di.module.InviteAnalysisModule;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersonBean;
import com.ixleto.common.mvp.presenter.InviteAnalysisPresenter;
import com.ixleto.common.mvp.view.IInviteAnalysisView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.analysis.InviteAnalysisAdapter;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.widget.RhRecyclerView;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_invite_analysis")
public class InviteAnalysisActivity extends BaseLoadDataActivity<InviteAnalysisPresenter> implements IInviteAnalysisView, RhRecyclerView.OnLoadMoreListener {
    @ViewById(resName = "tv_cancel")
    TextView tv_cancel;

    @ViewById(resName = "et_search")
    EditText et_search;

    @ViewById(resName = "tv_search")
    TextView tv_search;

    @ViewById(resName = "rv_list")
    RhRecyclerView rv_list;

    /**
     * Holds the accumulated results; processData appends to it and clearRecyclerView empties it,
     * each followed by rv_list.notifyData.
     */
    InviteAnalysisAdapter adapter;

    /**
     * Question id read from the launching intent's "questionId" extra and handed to the presenter
     * through getQuestionId.
     */
    @Extra("questionId")
    String questionId;


    /**
     * Prepares the status layout first, then the list and its click listeners.
     */
    @AfterViews
    void init() {
        initStatusLayout();
        initRecycleView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInviteAnalysisComponent.builder()
                .appComponent(appComponent)
                .inviteAnalysisModule(new InviteAnalysisModule(this))
                .build()
                .inject(this);
    }

    /**
     * Paging starts enabled with a footer view; the presenter can turn it off through
     * setRecyclerViewLoadmore. The adapter starts empty and is given this activity, and onClick
     * expects tv_name views to carry their InvitePersonBean as tag.
     */
    private void initRecycleView() {
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setLoadMoreEnable(true);
        rv_list.setFooterResource(R.layout.view_recycleview_footer);
        rv_list.setOnLoadMoreListener(this);
        adapter = new InviteAnalysisAdapter(mContext, new ArrayList<InvitePersonBean>(), this);
        rv_list.setAdapter(adapter);
        tv_cancel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    public void readData() {
        mPresenter.search();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; a tv_name view's tag is cast to InvitePersonBean, so a tag of
        // any other type would throw ClassCastException.
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_search) {
            mPresenter.search();
        } else if (v.getId() == R.id.tv_name) {
            showConfirmDialog((InvitePersonBean) v.getTag());
        }
    }

    NiftyDialogBuilder confirmDialogBuilder;

    /**
     * bean is final so the confirm listener can use it; cancel only dismisses, while confirm
     * dismisses, sets the field to null and then asks the presenter to invite that person.
     */
    private void showConfirmDialog(final InvitePersonBean bean) {
        confirmDialogBuilder = NiftyDialogBuilder.getInstance(this, 1);
        confirmDialogBuilder.withTitle(null).withMessage("你确定要邀请" + bean.getName() + "来解析吗？").isCancelableOnTouchOutside(false).withDuration(400)
                .withEffect(Effectstype.ZoomIn)
                .withButton1Text("取消").withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .withButton2Text("确定").withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                        mPresenter.invite(bean);
                    }
                })
                .show(true, 2);
    }

    /**
     * ----------------数据部分--------------------
     *
     */

    @Override
    public String getEditTextContent() {
        // Trimmed query; blank input becomes an empty string.
        return et_search.getText().toString().trim();
    }

    @Override
    public void processData(List<InvitePersonBean> list) {
        // Appends rather than replaces; clearRecyclerView is the only way shown to empty the list.
        adapter.addList(list);
        rv_list.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_list.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_list.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void loadMoreListener() {
        // Skipped while no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.readInviteList(3);
        }
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void inviteSuccess() {
        // A successful invite leaves the screen the same way tv_cancel does.
        onBackPressed();
    }
}
