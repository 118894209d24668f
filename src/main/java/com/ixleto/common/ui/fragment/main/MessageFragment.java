/*
 * Shows the messages web page from ApiConstants.MESSAGE_URL in a ProgressWebView, with a
 * WebviewHandler doing the loading and reporting failure back through loadFail. init sets up the
 * toolbar, builds the handler and loads, and the fragment's resume, pause and detach are then
 * passed on to that handler. A RefreshMsgEvent only sets a flag, so the page refreshes at the next
 * onResume.
 */
package com.ixleto.common.ui.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.utils.JFileKit;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.ixleto.common.R;
import com.ixleto.common.event.RefreshMsgEvent;
import com.ixleto.common.mvp.view.IHtmlView;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.statuslayout.StatusLayout;
import com.ixleto.common.widget.webview.ProgressWebView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：消息-webview
 */
@EFragment(resName = "activity_banner_layout")
public class MessageFragment extends BaseLoadDataNewFragment implements IHtmlView, WebviewHandler.onLoadListener{
    @ViewById(resName = "tb_toolbar")
    CustomToolbar tb_toolbar;

    @ViewById(resName = "status_layout")
    StatusLayout status_layout;

    @ViewById(resName = "rl_content")
    RelativeLayout rl_content;

    @ViewById(resName = "webview")
    ProgressWebView webview;

    WebviewHandler handler;

    private boolean isRefresh = false;

    @AfterViews
    void init() {
        // Registered here and unregistered in onDestroy, so RefreshMsgEvent reaches onMessageEvent
        // for as long as the fragment exists.
        EventBus.getDefault().register(this);

        initToolbar(tb_toolbar);
        setLoadView(status_layout, rl_content);
        setTitle("消息", false, false);
        setTitleRightRes(R.mipmap.icon_refresh);
        initData();
    }

    private void initData(){
       // The handler must exist before readData runs, because readData calls its load.
       handler = new WebviewHandler(getActivity(), webview, ApiConstants.MESSAGE_URL, this);
        handler.setLoadListener(this);
        webview.setChromeClient();
        readData();
    }

    @Override
    public void readData() {
        // Content is shown before loading starts; if the handler then reports a failure, loadFail
        // swaps in the error state.
        showLoadSuccess();
        handler.load();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.onDestory();
            // Once the handler is null, onResume, onPause and the refresh button all skip it.
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null)
            handler.onResume();

        if (isRefresh)
        {
            // The flag is cleared before refreshing, so any number of events received while away
            // give one refreshMessage on return.
            isRefresh = false;
            if (handler != null)
                handler.refreshMessage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null)
            handler.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_right)
        {
            // When offline, only a toast appears: no cache is deleted and nothing reloads.
            if (!NetworkUtils.isNetworkConnected(mContext))
            {
                showToast("网络错误，请检查您的网络");
            }
            else
            {
                File cacheDir = mContext.getCacheDir(); // 系统缓存目录
                File xUtilsCacheDir =  new File(JFileKit.getDiskCacheDir(mContext)); // 磁盘缓存目录
                FileUtils.deleteDir(cacheDir);
                FileUtils.deleteDir(xUtilsCacheDir);
                // Both cache directories are emptied before this load, so the page is fetched
                // again rather than read from those files.
                if (handler != null)
                    handler.load();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMsgEvent event) {
        isRefresh = true;
    }

    @Override
    public void loadFail() {
        showLoadFail("网络错误");
    }

    @Override
    public void loadFinish() {

    }
}
