/*
 * Detail screen for one teacher comment, driven by TeacherCommentPresenter. It shows the comment
 * in a list header, parent replies below it and a reply box. init wires the list and asks the
 * presenter for data. The presenter feeds results back through the view callbacks:
 * processCommentInfoData stores the comment, processTestListData appends replies, and
 * stopRefreshing and setRecyclerViewLoadmore adjust the list. The header views exist only after
 * the list binds its header and calls viewHolderListener, which then fills them from the stored
 * comment. Sending a reply goes through the keyboard's send action to the presenter, which reads
 * getEditComment.
 */
package com.ixleto.common.ui.activity.teachercomment;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerTeacherCommentComponent;
import com.ixleto.common.di.module.TeacherCommentModule;
import com.ixleto.common.mvp.model.bean.teachercomment.ParentCommentListBean;
import com.ixleto.common.mvp.model.bean.teachercomment.TeacherCommentInfoBean;
import com.ixleto.common.mvp.presenter.TeacherCommentPresenter;
import com.ixleto.common.mvp.view.ITeacherCommentView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.teachercomment.TeacherCommentListAdapter;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.common.utils.KeybordUtil;
import com.ixleto.common.widget.RatingBarView;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Marked for API level N and above, so lint flags use from code paths that can run on older
 * versions.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
@EActivity(resName = "activity_teacher_comment_info")
public class TeacherCommentInfoActivity extends
        BaseLoadDataActivity<TeacherCommentPresenter> implements ITeacherCommentView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;

    @ViewById(resName="rv_worklist")
    RhRecyclerView rv_worklist;

    /**
     * Intent extra naming which comment to show. The presenter reads it through getContentId.
     */
    @Extra("contentId")
    String contentId;
    TeacherCommentListAdapter adapter;
    ImageLoader mImageLoader;

    RatingBarView rb_score;
    ImageView iv_head;
    /**
     * These fields stay null until the header view is bound in viewHolderListener.
     * showNoCommentMsg and showLoadCommentSuccess guard against that.
     */
    TextView tv_name,tv_time,tv_content,tv_test_name,tv_comment_hint;

    @ViewById(resName = "et_comment")
    EditText et_comment;

    TeacherCommentInfoBean infoBean;

    @AfterViews
    void init(){
        // The image loader must be set before initRecycleView, because the adapter receives it at
        // construction.
        mImageLoader =mApplication.getAppComponent().imageLoader();
        initToolbar();
        setTitle("老师点评",true,false);
        initStatusLayout();
        initRecycleView();
        readData();
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        //加载更多监听
        rv_worklist.setLoadMoreEnable(false);
        //加载更多条目
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        //头部展示条目
        rv_worklist.setheaderResource(R.layout.view_teacher_comment_head);

        rv_worklist.setOnLoadMoreListener(this);
        adapter = new TeacherCommentListAdapter(mContext, new ArrayList<>(),mImageLoader);
        rv_worklist.setAdapter(adapter);

        // The keyboard's send action asks the presenter to send. Returning false leaves the event
        // unconsumed, so default handling still runs.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mPresenter.sendComment();
                }
                return false;
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeacherCommentComponent
                .builder()
                .appComponent(appComponent)
                .teacherCommentModule(new TeacherCommentModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        if(mPresenter!=null){
            // A pull to refresh asks the presenter for type 4, and load more asks for type 3. Both
            // are skipped if injection has not set mPresenter.
            mPresenter.readDataByType(4);
        }
    }

    @Override
    public void loadMoreListener() {
        if(mPresenter!=null){
            mPresenter.readDataByType(3);
        }
    }

    /**
     * Called when the list binds its header layout. The header fields are looked up here and then
     * filled right away.
     */
    @Override
    public void viewHolderListener(View convertView) {
        rb_score =  convertView.findViewById(R.id.rb_score);
        iv_head = convertView.findViewById(R.id.iv_head);
        tv_name =convertView.findViewById(R.id.tv_name);
        tv_time = convertView.findViewById(R.id.tv_time);
        tv_content =convertView.findViewById(R.id.tv_content);
        tv_test_name =convertView.findViewById(R.id.tv_test_name);
        tv_comment_hint = convertView.findViewById(R.id.tv_comment_hint);

        setHeadData();
    }

    private void setHeadData(){
        // Does nothing if the comment has not arrived yet. processCommentInfoData only stores the
        // bean and does not redraw, so the header shows data only when it is bound after the bean
        // is stored.
        if(infoBean!=null){
            rb_score.setStar(infoBean.getMarks());
            rb_score.setStarClickable(false);
            tv_time.setText(JDateKit.getXbLocalDateTimeStr(infoBean.getCreatedAt()));
            // Displays the user's name followed by the course name in parentheses, for example
            // "Name (Course)".
            tv_name.setText(infoBean.getUserDTO().getName()+" ("+infoBean.getUserDTO().getCourseName()+")");

            // The portrait path is turned into a full URL by TokenPreUtil. A default avatar is
            // used as the placeholder.
            mImageLoader.displayCircleImage(TokenPreUtil.getOssUrl(mContext,infoBean.getUserDTO().getPortraitUrl()),R.mipmap.icon_dft_avatar,iv_head);
            tv_content.setText(infoBean.getContent());
            tv_test_name.setText("考试："+infoBean.getExamName());
        }
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public void processCommentInfoData(TeacherCommentInfoBean infoBean) {
        this.infoBean=infoBean;
    }

    @Override
    public void processTestListData(List<ParentCommentListBean> list) {
        // Appends rather than replaces, so each load-more page adds to the list. A refresh relies
        // on clearRecyclerView being called first.
        adapter.addList(list);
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
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void showNoCommentMsg(String message) {
        if(tv_comment_hint!=null){
            tv_comment_hint.setVisibility(View.VISIBLE);
            tv_comment_hint.setText(message);
        }
    }

    @Override
    public void showLoadCommentSuccess() {
        if(tv_comment_hint!=null){
            tv_comment_hint.setVisibility(View.GONE);
        }
    }

    @Override
    public String getEditComment() {
        return et_comment.getText().toString().trim();
    }

    @Override
    public void submitSuccess() {
        // Clears the input and hides the keyboard after the presenter reports a successful send.
        et_comment.setText("");
        KeybordUtil.hideSoft(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the main activity is started if it is not already
        // running, so leaving this screen does not end the app.
        if (!MyApplication.getInstance().isExistMainActivity()) {
            MyApplication.getInstance().startMainActivity(this);
        }
    }
}
