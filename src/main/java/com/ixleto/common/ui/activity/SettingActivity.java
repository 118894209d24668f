/*
 * Shows the settings screen: the signed-in user's avatar and a list of option rows, where each
 * row's key text decides what a tap does. Rows come from MeOptionsProvider. The cache-size and
 * phone-number rows get their shown values filled in, then the list is bound or rebound through
 * one shared adapter. Tapping the avatar opens a bottom dialog whose camera or album choice is
 * passed on to the clipping screen. The presenter handles cache cleaning, log upload and logout
 * and reports back through the ISettingView callbacks. EventBus events, received between onCreate
 * and onDestroy, refresh the avatar, the cache size and the phone row.
 */
package com.ixleto.common.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.listener.OnItemClickListener;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.R;
import com.ixleto.common.adapter.MeOptionsRecyclerAdapter;
import com.ixleto.common.di.component.DaggerSettingComponent;
import com.ixleto.common.di.module.SettingModule;
import com.ixleto.common.event.BindPhoneEvent;
import com.ixleto.common.event.ReloadAvatarEvent;
import com.ixleto.common.event.UserLogoutEvent;
import com.ixleto.common.mvp.model.bean.MeOptionBean;
import com.ixleto.common.mvp.presenter.SettingPresenter;
import com.ixleto.common.mvp.view.ISettingView;
import com.ixleto.common.provider.MeOptionsProvider;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.activity.setting.AboutActivity_;
import com.ixleto.common.ui.activity.setting.ModifyPasswordActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.TextCutUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p/>
 * Description: 我的~设置
 */
@EActivity(resName = "activity_setting")
public class SettingActivity extends BaseNewActivity<SettingPresenter> implements ISettingView {

    /**
     * Role passed by the caller under the key ROLE; the values 2 and 3 switch the default avatar
     * to icon_dft_avatar_t.
     */
    @Extra("ROLE")
    int mRole;
    @ViewById(resName = "id_ci_me_avatar")
    ImageView mAvatar;
    @ViewById(resName = "id_setting_avatar_container")
    LinearLayout mAvatarContainer;
    @ViewById(resName = "id_setting_h_split_line_1")
    View mHSplitLine1;
    @ViewById(resName = "id_rv_setting_options")
    RecyclerView mRecyclerView;

    /**
     * Taken from the app component in setupActivityComponent and used both for the first avatar
     * load and for reloads after a ReloadAvatarEvent.
     */
    private ImageLoader mImageLoader;

    /**
     * Created on the first invalidateData call; later calls reuse it and only hand it the current
     * list.
     */
    private MeOptionsRecyclerAdapter mAdapter;
    /**
     * Replaced in initData by the provider's list before the adapter is first built.
     */
    private List<MeOptionBean> mItems = JListKit.newArrayList();


    /**
     * 底部选择Dialog
     */
    private Dialog mBottomDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity given to SettingModule, injects into the
        // activity, then keeps the shared image loader.
        DaggerSettingComponent.builder().appComponent(appComponent).settingModule(new SettingModule(this)).build().inject(this);

        mImageLoader = appComponent.imageLoader();
    }

    @AfterViews
    void init() {

        initToolbar();
        setTitle("设置", true, false);

        // When signed in, the default avatar is chosen by role and used as placeholder or
        // fallback; e.g. mRole 3 gives icon_dft_avatar_t and mRole 1 gives icon_dft_avatar.
        if (AccountInfoUtil.hasLogin(mContext)) {

            mDftAvatar = R.mipmap.icon_dft_avatar;
            if (mRole == 2 || mRole == 3) {
                mDftAvatar = R.mipmap.icon_dft_avatar_t;
            }
            String path = AccountInfoUtil.getPortraitPath(mContext);
            // A stored portrait path is turned into an OSS URL and loaded with the default as
            // placeholder; an empty or null path shows the default directly.
            if (!TextUtils.isEmpty(path)) {
                mImageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, path), mDftAvatar, mAvatar);
            } else {
                mAvatar.setImageResource(mDftAvatar);
            }

        } else {
            // Signed-out users get neither the avatar row nor the split line below it.
            mAvatarContainer.setVisibility(View.GONE);
            mHSplitLine1.setVisibility(View.GONE);
        }




        initData();
    }

    private void initData() {

        // Fetches the rows fresh from the provider; refreshCacheSize then fills in the cache row's
        // value and performs the first adapter bind.
        mItems = MeOptionsProvider.generateSettingOptions(mContext);

        refreshCacheSize();


    }

    private void refreshCacheSize() {

        // Asks the presenter for the current cache size text and writes it into each row keyed
        // 清除缓存; other rows are untouched, and the list is rebound even if no row matches.
        String cacheSize = mPresenter.getCacheSize(mContext);
        for (MeOptionBean item : mItems) {
            if ("清除缓存".equals(item.getKey())) {
                item.setVal(cacheSize);
            }
        }
        invalidateData();
    }

    private void refreshPhoneNum() {

        // Only rows keyed 修改手机号 receive the masked number from TextCutUtils.cutPhone; a 绑定手机号 row
        // keeps its value.
        String phoneNum = AccountInfoUtil.getPhoneNumber(mContext);
        for (MeOptionBean item : mItems) {
            if ("修改手机号".equals(item.getKey())) {
                item.setVal(TextCutUtils.cutPhone(phoneNum));
            }
        }
        invalidateData();
    }

    private void invalidateData() {
        // The first call builds the adapter and wires the row click listener and a vertical
        // LinearLayoutManager; later calls push the current list into the existing adapter so rows
        // redraw with new values.
        if (mAdapter == null) {

            mAdapter = new MeOptionsRecyclerAdapter(mContext, mItems);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mAdapter.notifyDataSetChanged(mItems);
        }
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            // Rows are looked up by position in mItems, the same list the adapter shows, and
            // dispatched on their key text; keys not listed below do nothing.
            MeOptionBean item = mItems.get(position);
            if (item != null) {

                switch (item.getKey()) {
                    case "绑定手机号":
                    // Binding and changing the phone number open the same screen; the
                    // BindPhoneEvent handler below refreshes the phone row.
                    case "修改手机号":

                        ActTo.toAct(SettingActivity.this, BindPhoneActivity_.class);

                        break;
                    case "修改密码":
                        ActTo.toAct(mContext, ModifyPasswordActivity_.class);
                        break;
                    case "关于生学堂":
                        ActTo.toAct(mContext, AboutActivity_.class);
                        break;
                    case "清除缓存":
                        // The result comes back through onCleanSuccess, which refreshes the shown
                        // size.
                        mPresenter.cleanCache(mContext);
                        break;
                    case "上传日志":
                        mPresenter.compressLog();
                        break;
                    case "退出我的账号":
                        // Only asks for confirmation here; a completed sign-out arrives in
                        // onLogoutSuccess.
                        mPresenter.showLogoutConfirm(mContext);
                        break;
                }
            }
        }
    };

    @Override
    public void onCleanSuccess() {
        showToast("缓存已清空");
        refreshCacheSize();
    }

    @Override
    public void onLogoutSuccess() {
        // Other subscribers hear of the logout first. Then every activity tracked by
        // ActivityStackManager is finished, and the login screen is started last.
        EventBus.getDefault().post(new UserLogoutEvent());
        ActivityStackManager.getInstance().finishAllActivity();
        launchActivity(LoginActivity_.class);
    }


    @Click(resName = {
            "id_setting_avatar_container",
    })
    void customOnClick(View view) {
        // The avatar row is the only click bound here, and it opens the picture source dialog.
        if (view.getId() == R.id.id_setting_avatar_container) {

            showSelectDialog();
        }
    }

    private View.OnClickListener mDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Camera maps to type 1 and album to type 2. The cancel button matches neither and
            // falls through to dismiss, which runs for all three buttons.
            if (v.getId() == R.id.id_btn_open_camera) {

                takePicture(1);//1 camera; 2 album

            } else if (v.getId() == R.id.id_btn_open_album) {

                takePicture(2);
            }
            mBottomDialog.dismiss();

        }
    };

    private void showSelectDialog() {
        // The dialog is built once and reused on later taps, so its listeners and window settings
        // are applied only before the first show.
        if (mBottomDialog != null) {
            mBottomDialog.show();
        } else {
            mBottomDialog = new Dialog(this, R.style.CustomDialogWithDim);

            // Inflated with no parent, so the view has no layout params until setContentView below
            // adds it to the dialog window.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_bottom_select_pic, null);

            View btnOpenCamera = dialogView.findViewById(R.id.id_btn_open_camera);
            View btnOpenAlbun = dialogView.findViewById(R.id.id_btn_open_album);
            View btnCancel = dialogView.findViewById(R.id.id_btn_cancel);

            btnOpenCamera.setOnClickListener(mDialogListener);
            btnOpenAlbun.setOnClickListener(mDialogListener);
            btnCancel.setOnClickListener(mDialogListener);

            mBottomDialog.setContentView(dialogView);
            // Back presses and outside touches cannot close the dialog, so one of its three
            // buttons must be used.
            mBottomDialog.setCancelable(false);
            mBottomDialog.setCanceledOnTouchOutside(false);

            // Read after setContentView, which supplies the params, then widened to the full
            // screen width in pixels so the sheet spans the bottom edge.
            ViewGroup.LayoutParams params = dialogView.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            dialogView.setLayoutParams(params);

            // 底部
            Window window = mBottomDialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDialog_Animation);
            }
            // 显示
            mBottomDialog.show();
        }

    }

    /**
     * Default avatar resource chosen in init by role and reused by onReloadAvatarEvent.
     */
    private int mDftAvatar;

    private void takePicture(int type) {

        // Passes the source type (1 camera, 2 album) to AvatarClipActivity_ through the
        // KEY_EXTRA_TYPE extra.
        Intent intent = new Intent(mContext, AvatarClipActivity_.class);
        intent.putExtra("KEY_EXTRA_TYPE", type);
        mContext.startActivity(intent);
    }

    /**
     * Delivered on the main thread, so it can update the avatar view. It repeats init's
     * path-or-default logic and also refreshes the cache size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadAvatarEvent(ReloadAvatarEvent event) {

        String path = AccountInfoUtil.getPortraitPath(mContext);
        if (!TextUtils.isEmpty(path)) {
            mImageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, path), mDftAvatar, mAvatar);
        } else {
            mAvatar.setImageResource(mDftAvatar);
        }
        refreshCacheSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadAvatarEvent(BindPhoneEvent event) {
        refreshPhoneNum();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration follows super.onCreate and is paired with unregister in onDestroy, so the
        // subscriber methods get events only during that span.
        super.onCreate(savedInstanceState);

        //register eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //unregister eventbus
        EventBus.getDefault().unregister(this);
    }
}
