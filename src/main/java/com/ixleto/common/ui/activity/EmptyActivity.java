/*
 * Shows a web page in a ProgressWebView and closes itself shortly after opening. onCreate inflates
 * the layout, schedules a finish message 500 ms later, builds a WebviewHandler for a fixed page
 * address with this activity as its callback, installs a WebChromeClient, and then starts loading.
 * The chrome client puts full-screen custom views, such as video, on top of the window's decor
 * view and removes them again, and it forwards loading progress to the progress web view. The load
 * and title callbacks from WebviewHandler are left empty.
 */
package com.ixleto.common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ixleto.common.R;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.webview.ProgressWebView;

public class EmptyActivity extends Activity implements WebviewHandler.onLoadListener, WebviewHandler.OnWebviewCallBack {

    private WebChromeClient.CustomViewCallback customViewCallback;
    WebviewHandler webviewHandler;
    ProgressWebView progressWebView;

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        progressWebView=(ProgressWebView)findViewById(R.id.empty_webview);
        // 延迟关闭当前页面
        finishHandler.sendEmptyMessageDelayed(0, 500L);
        webviewHandler=new WebviewHandler(this,progressWebView,"http://portal.example/h5/resources.html",this);

        progressWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult jsresult) {
                return super.onJsConfirm(view, url, message, jsresult);
            }
            // Remembers the custom view and its callback between show and hide, so that hiding can
            // notify WebView and detach the same view.
            WebChromeClient.CustomViewCallback callback;
            View myVideoView;
            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                // The decor view is cast to FrameLayout, so the custom view is stacked over the
                // whole window content.
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.addView(view);
                myVideoView = view;
                callback = customViewCallback;

            }

            @Override
            public void onHideCustomView() {

                // The callback is told first, and then cleared, so a second hide call does
                // nothing.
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
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress (0 to 100) goes to the progress bar before the default handling runs.
                progressWebView.onProgressChanged(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Loading starts only after the chrome client is installed, so progress and custom-view
        // events from the first load reach it.
        webviewHandler.load();

    }
    /**
     * Created with the activity instance, so it is attached to the main looper; its delayed
     * message keeps the activity referenced until it fires.
     */
    private Handler finishHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void loadFinish() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void setTitle(String title, boolean isShowBack, boolean isShowArrow) {

    }

    @Override
    public void setTitleRightRes(int resId) {

    }
}
