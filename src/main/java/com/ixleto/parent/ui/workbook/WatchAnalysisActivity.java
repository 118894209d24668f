/*
 * Shows the analysis of one question in a WebView and routes the links the page opens.
 * initContentView finds the views and calls init, which finishes at once when no question id was
 * passed. Otherwise init configures the WebView and loads the analysis page, passing the account,
 * question, role and stored token values as query parameters. It also installs a client that
 * decides for each URL whether to load it in place, open a native screen or refuse it. Returning
 * from the video screen with RESULT_OK clears mIsRefreshWeb, which init reads.
 */
package com.ixleto.parent.ui.workbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.UrlParamsParser;
import com.zenmevan.base.BaseApplication;
import com.ixleto.parent.R;

public class WatchAnalysisActivity extends BaseActionBarActivity {

    public static final String ARG_QUESTION_ID = "arg_question_id";
    public static final int REQ_VIDEO = 1;

    private WebView mWebView;
    private boolean mIsRefreshWeb = true;
    private TextView tv_error;

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.acticity_watch_analysis, null);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.view_analysis));
        mWebView = (WebView) findViewById(R.id.webview);
        tv_error = (TextView) findViewById(R.id.tv_error);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_VIDEO && resultCode == Activity.RESULT_OK) {
            mIsRefreshWeb = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are detached from the root before the WebView's cache is cleared and the
        // WebView is destroyed.
        getMyRootView().removeAllViews();
        mWebView.clearCache(true);
        mWebView.destroy();
    }
    private void init() {
        // A missing or empty question id shows a toast and closes the screen without building the
        // page.
        if (TextUtils.isEmpty(getIntent().getStringExtra(ARG_QUESTION_ID))) {
            showToast(getResources().getString(R.string.analysis_id_is_blank));
            finish();
        } else {
            WebSettings ws = mWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            // With no-cache mode and the app cache off, each load fetches the page from the
            // network.
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setAppCacheEnabled(false);
            ws.setSupportZoom(false); // 禁用缩放
            ws.setUseWideViewPort(true);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setDomStorageEnabled(true);

            if (mIsRefreshWeb) {
                // Without a network the page is not loaded and only a toast appears, but the
                // client below is still installed.
                if (NetworkUtil.isNetWorkAvailable(WatchAnalysisActivity.this) && mWebView != null) {
                    mWebView.loadUrl(CommonConstants.WEB_WATCH_ANALYSIS_URL + "?accountId="
                            + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&quesid="
                            + getIntent().getStringExtra(ARG_QUESTION_ID)
                            + "&roletype="
                            + BaseApplication.getInstance().getUserInfoToWeb().getRoletype() + "&isteacher=0&token=" + PrefUtils.getString(this, "TOKEN") + "&refreshToken=" + PrefUtils.getString(this, "refreshToken"));
                } else {
                    showToast(getResources().getString(R.string.no_connected_net));
                }
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true stops the WebView from loading the URL itself. Only the
                        // comment-page branch returns false, which lets the WebView load that page
                        // normally.
                        boolean result = false;
                        // With no network, the error text replaces the page.
                        if (!NetworkUtil.isNetWorkAvailable(WatchAnalysisActivity.this)) {
                            tv_error.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            result = true;
                        } else if (url.startsWith(CommonConstants.WEB_COMMENT_URL)) {
                            hideActionBar();
                        } else if (url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                            // The fileurl query parameter becomes the video address, and the
                            // result comes back through onActivityResult with REQ_VIDEO.
                            Intent intent = new Intent(WatchAnalysisActivity.this, PlayVideoActivity.class);
                            intent.putExtra("video_url", (String) UrlParamsParser.ParamsParser(url).get("fileurl"));
                            startActivityForResult(intent, REQ_VIDEO);
                            result = true;
                        } else if (url.contains("bigimage.html")) { //查看图片
                            Intent intent = new Intent(WatchAnalysisActivity.this, ImageParentActivity.class);
                            // The imgurl parameter is passed as the image path, flagged as coming
                            // from the web.
                            intent.putExtra("image_path", (String) UrlParamsParser.ParamsParser(url).get("imgurl"));
                            intent.putExtra("isfromweb", true);
                            startActivity(intent);
                            result = true;
                        } else {
                            // Other URLs load in this view only if they start with the configured
                            // H5 prefix, and each one is logged with a timestamp; any other URL
                            // gets an error toast.
                            if (url.startsWith(CommonConfig.getH5Prefix())) {
                                view.loadUrl(url);
                                LogToFile.i(DateUtil.getLogDate() + " --> web url:", url);
                                showActionBar();
                            } else {
                                showToast(getResources().getString(R.string.current_page_err));
                            }
                            result = true;
                        }
                        return result;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL error cancels the load.
                        handler.cancel();

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Page loads outside the H5 prefix are stopped with a toast. This also
                        // covers loads started by loadUrl, which do not pass through
                        // shouldOverrideUrlLoading. Inside the prefix, the action bar is hidden
                        // only on the comment page.
                        if (!url.startsWith(CommonConfig.getH5Prefix())) {
                            view.stopLoading();
                            Toast.makeText(WatchAnalysisActivity.this, getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
                        } else {
                            if (url.contains("analysis/comment.html")) {
                                hideActionBar();
                            } else {
                                showActionBar();
                            }

                        }

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                });

            }
        }
    }

    public class CustomChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
