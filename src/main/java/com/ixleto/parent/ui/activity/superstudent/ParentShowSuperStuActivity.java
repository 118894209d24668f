/*
 * Shows the exam named in the IsXbStuBean passed as the "bean" extra and offers two actions. One
 * action shares a web link built from that exam and the default child's name. The other opens
 * SuperStudentHomeActivity_ for the same bean and closes this screen. Back navigation restarts the
 * main activity when it no longer exists.
 */
package com.ixleto.parent.ui.activity.superstudent;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.MyApplication;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.parent.R;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_parent_show_super_stu)
public class ParentShowSuperStuActivity extends BaseNewActivity {
    @Extra("bean")
    IsXbStuBean stuBean;
    @ViewById(R.id.tv_test_name)
    TextView tv_test_name;
    @ViewById(R.id.bt_share)
    Button bt_share;
    @ViewById(R.id.bt_xb)
    Button bt_xb;

    @AfterViews
    void init() {
        initToolbar();
        // The toolbar must be set up before setTitle can place the title in it.
        setTitle("成为学霸",true,false);
        initViewData();
    }

    void initViewData(){
        // Requires stuBean to be present, since the exam name is read without a null check.
        tv_test_name.setText("您孩子在\""+stuBean.getExamName()+"\"中");
    }

    @Override
    @Click({R.id.bt_share,R.id.bt_xb})
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_share:
                // Records an analytics event before the share dialog opens.
                MobclickAgent.onEvent(this, "parent_button_super_student_share");
                // The link is XB_SHARE plus role=parent, the escaped name of the default child
                // account and the escaped exam name, joined with "&"; escaping keeps spaces or "&"
                // in a name from splitting the query.
                MyApplication.getInstance().shareWebLink(this,stuBean.getExamId(),"2", ApiConstants.XB_SHARE+"role=parent"+"&"+"studentName="+StringUtils.escapeQueryValue(AccountInfoUtil.getDefaultKidUid(mContext).getUserSimpleDTO().getName())+"&"+"examName="+StringUtils.escapeQueryValue(stuBean.getExamName()),
                        "学霸说分享",
                        "我的孩子成为学霸啦！",
                        "",0,null);
                break;

            case R.id.bt_xb:
                Bundle bundle = new Bundle();
                // Passes the same bean on with isShow set to true, so the home screen takes the
                // exam id directly from it.
                bundle.putSerializable("bean",stuBean);
                bundle.putBoolean("isShow",true);
                ActTo.toAct(mContext, SuperStudentHomeActivity_.class,bundle);
                // Finishing removes this screen, so back from the home screen does not return
                // here.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, starts the main activity if it is gone, so leaving this
        // screen does not end on an empty task.
        if(!MyApplication.getInstance().isExistMainActivity()){
            MyApplication.getInstance().startMainActivity(this);
        }
    }
}
