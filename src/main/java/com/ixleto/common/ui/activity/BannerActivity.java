/*
 * Shows a web page from the banner_url extra in a ProgressWebView, and delegates loading, sharing
 * and toolbar actions to a WebviewHandler. init sets the toolbar and title, builds the handler and
 * a WebChromeClient in initData, starts the load and registers with EventBus. onDestroy undoes
 * this: it abandons audio focus, unregisters, and destroys the handler. Pause, resume, spinner and
 * right-button clicks, and two EventBus events are forwarded to the handler. Back moves through
 * page history first, then leaves and posts RefreshMsgEvent.
 */
package com.ixleto.common.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerHtmlComponent;
import com.ixleto.common.di.module.HtmlModule;
import com.ixleto.common.event.PublishAnalysisEvent;
import com.ixleto.common.event.RefreshActGradeEvent;
import com.ixleto.common.event.RefreshMsgEvent;
import com.ixleto.common.listener.OnShareExtendListener;
import com.ixleto.common.mvp.presenter.HtmlPresenter;
import com.ixleto.common.mvp.view.IHtmlView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.webview.ProgressWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

@EActivity(resName = "activity_banner_layout")
public class BannerActivity extends BaseLoadDataActivity<HtmlPresenter> implements IHtmlView,
        OnShareExtendListener, WebviewHandler.onLoadListener {
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private final String TAG = this.getClass().getSimpleName();
    // One listener for every focus request, so the same entry is replaced and can be abandoned.
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            DebugLog.d(TAG, "onAudioFocusChange: " + focusChange);
        }
    };
    @ViewById(resName = "webview")
    ProgressWebView mWebView;
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Created in initData and set to null in onDestroy. The null checks in lifecycle and event
     * methods cover calls made after that.
     */
    WebviewHandler handler;
    /**
     * The page to load. It is also compared with ApiConstants.TYJ_ZHTB_RUL to choose the title.
     */
    @Extra("banner_url")
    String BANNER_URL;
    /**
     * When true, the screen views an attachment: the title is fixed, and back leaves instead of
     * stepping through page history.
     */
    @Extra("isFile")
    boolean isFile;
    /**
     * When true, leaving never starts the main activity, even if none exists.
     */
    @Extra("isSplash")
    boolean isSplash;

    @AfterViews
    void init() {
        initToolbar();
        setSpinnerClick(this);
        initStatusLayout();
        if (isFile) {
            setTitle("查看附件", true, false);
        }else {
            // Only this one configured address gets a fixed title. Every other page starts with an
            // empty title.
            if (BANNER_URL.equals(ApiConstants.TYJ_ZHTB_RUL)) {
                setTitle("智慧填报系统", true, false);
            } else{
                setTitle("", true, false);
            }
        }
        Log.d(TAG, "-------BANNER_URL=" + BANNER_URL);
        initData();
        // Registered after initData, so events delivered from here on find the handler already
        // created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHtmlComponent.builder()
                .appComponent(appComponent)
                .htmlModule(new HtmlModule(this))
                .build().inject(this);
    }

    @Override
    public void readData() {
        // The screen is marked loaded first, then the load starts through the handler. Failures
        // come back through loadFail, because this activity is the handler's load listener.
        showLoadSuccess();
        handler.load();
    }

    private void initData() {
        // This activity is also registered as share and load listener, so shareSuccess, loadFail
        // and loadFinish are called back here.
        handler = new WebviewHandler(this, mWebView, BANNER_URL, this);
        handler.setShareExtendListener(this);
        handler.setLoadListener(this);
        handler.setFragment(false);
        // Full-screen video from the page is shown by adding the supplied view to the window's
        // decor view. It is removed again, together with its callback, when the page asks to hide
        // it.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2,
                                       JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            View myVideoView;
            WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.addView(view);
                myVideoView = view;
                callback = customViewCallback;
            }

            @Override
            public void onHideCustomView() {
                // The callback is told first, then the view is removed. Both fields are reset to
                // null, so a second hide does nothing.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                    decor.removeView(myVideoView);
                    myVideoView = null;
                }
            }

            @Override
            public void onProgressChanged(WebView view,
                                          int newProgress) {
                mWebView.onProgressChanged(newProgress);
                // Once progress reaches 100, any block on network images is lifted.
                if (newProgress == 100) {
                    view.getSettings().setBlockNetworkImage(false);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Loading starts only after the chrome client is installed, so progress and video
        // callbacks from the first page are received.
        readData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler pauses before focus is requested. The do-while with ++i < 10 tries i = 0
        // through 9, which is exactly ten requests. The return on the first grant skips the
        // remaining tries.
        if (handler != null) {
            handler.onPause();
            //请求音频焦点, 最多尝试 10 次
            if (Build.VERSION.SDK_INT > 7) {
                // Exceptions from the audio service are caught and ignored.
                try {
                    AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                    int i = 0;
                    do {
                        // The same listener on every attempt; it only logs focus changes.
                        if (audioManager.requestAudioFocus(mAudioFocusListener,
                                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            DebugLog.d(TAG, "I get Audio right: ");
                            return;
                        }
                    } while (++i < 10);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            handler.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishAnalysisEvent event) {
        if (handler != null) {
            handler.publishAnalysisPush();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshActGradeEvent event) {
        // Steps the page back one entry when there is history. With no history the event has no
        // effect.
        if (handler != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(mAudioFocusListener);
        super.onDestroy();
        // Unregistering matches the register in init. The handler is destroyed and set to null
        // last, so later calls see null.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.onDestory();
            handler = null;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.sb_spinner) {
            if (handler != null) {
                handler.onPush();
            }
        } else if (view.getId() == R.id.ll_right) {
            handler.clickRight();
        }
    }

    @Override
    public void onBackPressed() {
        // With isFile set, back always leaves the screen, even when the web view has history.
        if (mWebView.canGoBack() && !isFile) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
            // When the screen was not opened from the splash and no main activity exists, one is
            // started as this screen closes.
            if (!isSplash && !MyApplication.getInstance().isExistMainActivity()) {
                MyApplication.getInstance().startMainActivity(this);
            }
            // Posted each time back leaves this screen, whichever branch above ran.
            EventBus.getDefault().post(new RefreshMsgEvent());
        }
    }

    @Override
    public void shareSuccess(String contentId, String contentType) {
        // Only shares with a content id reach the presenter. The arguments are passed type first
        // and id second, the reverse of this method's order.
        if (!TextUtils.isEmpty(contentId)) {
            mPresenter.share(contentType, contentId);
        }
    }

    @Override
    public void loadFail() {
        // A failed load clears the title, including the fixed titles set in init, and shows the
        // failure state with a network message.
        setTitle("", true, false);
        showLoadFail("网络错误");
    }

    @Override
    public void loadFinish() {
    }
}
