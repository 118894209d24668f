/*
 * Lets the user enter a password twice for an account passed in as an intent extra. The finish
 * button hands submission to the presenter. The entered values and the account are exposed through
 * the view interface getters. On registerSuccess the activity opens BindKidActivity_ and closes;
 * on loginFail it simply closes.
 */
package com.ixleto.common.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerSetPassComponent;
import com.ixleto.common.di.module.SetPassModule;
import com.ixleto.common.mvp.presenter.SetPassPresenter;
import com.ixleto.common.mvp.view.ISetPassView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.ActTo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 设置密码
 */
@EActivity(resName = "activity_set_pass")
public class SetPassActivity extends BaseNewActivity<SetPassPresenter> implements ISetPassView {
  @Extra("account")
  String account;
    @ViewById(resName = "linearlayout_text_logo")
    LinearLayout linearlayout_text_logo;
    @ViewById(resName = "textview_appname")
    TextView textview_appname;
    @ViewById(resName = "textview_who_is_login")
    TextView textview_who_is_login;
    @ViewById(resName = "bt_finish")
    Button bt_finish;
    @ViewById(resName = "et_pass_num")
    EditText et_pass_num;
    @ViewById(resName = "et_pass_num_reply")
    EditText et_pass_num_reply;
    @AfterViews
    void init() {
        // The activity itself is the click listener, and onClick forwards to the base class before
        // checking the id.
        bt_finish.setOnClickListener(this);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSetPassComponent.builder().appComponent(appComponent).setPassModule(new SetPassModule(this)).build().inject(this);
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bt_finish) {
            // The presenter receives no arguments here; the input is available to it through the
            // getters below.
            mPresenter.register();
        }
    }

    @Override
    public String getPassword() {
        // Leading and trailing spaces are trimmed, and an empty field yields an empty string.
        return et_pass_num.getText().toString().trim();
    }

    @Override
    public String getRepeatPassword() {
        return et_pass_num_reply.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        // Returns the account extra unchanged, so it is null if the activity was started without
        // that extra.
        return account;
    }

    @Override
    public void registerSuccess() {
        ActTo.toAct(mContext,BindKidActivity_.class);
        // finish is called after starting the next screen, so pressing back does not return to
        // this form.
        finish();
    }

    @Override
    public void loginFail() {
        finish();
    }


}
