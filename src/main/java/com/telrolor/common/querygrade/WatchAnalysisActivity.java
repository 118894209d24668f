/*
 * Shows a question's analysis page in a WebView and keeps navigation inside the app's H5 prefix.
 * initContentView registers a local broadcast receiver for "ACTION_REFRESH_EXAMTEST_LIST" and then
 * calls init. init checks the question id from the intent, configures the WebView and loads a URL
 * whose query string depends on Constants.ROLE_TYPE and the current user. The attached
 * WebViewClient sends video, big-image, invite and parse URLs to native activities, shows or hides
 * the action bar per page, and cancels loads that hit an SSL error. A received broadcast reloads
 * the page, and onDestroy unregisters the receiver before destroying the WebView.
 */
package com.telrolor.common.querygrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.Constants;
import com.zenmevan.activity.IParseActivity;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.UrlParamsParser;
import com.telrolor.R;
import com.telrolor.common.workbook.ImageParentActivity;

/**
 * 观看解析activity
 */
public class WatchAnalysisActivity extends BaseActionBarActivity {
    /**
     * Intent extra key for the question id; init finishes the activity when this extra is missing
     * or empty.
     */
    public static final String ARG_QUESTION_ID = "arg_question_id";
    /**
     * Request code passed to startActivityForResult when a video URL is intercepted.
     */
    public static final int REQ_VIDEO = 1;
    private WebView mWebView;
    private TextView tv_error;
    private static final String TAG = WatchAnalysisActivity.class.getSimpleName();
    /**
     * init loads the page and attaches the WebViewClient only while this is true; the refresh
     * receiver sets it to true before reloading.
     */
    private boolean mIsRefreshWeb = true;
    //用于刷新
    RefreshBroadcastReceiver refreshBroadcastReceiver;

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
        // Only broadcasts sent through LocalBroadcastManager with exactly this action string reach
        // the receiver.
        IntentFilter intentFilter = new IntentFilter("ACTION_REFRESH_EXAMTEST_LIST");

        refreshBroadcastReceiver = new RefreshBroadcastReceiver();

        // Registration happens before init, which may call finish, so onDestroy always has a
        // registered receiver to remove.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshBroadcastReceiver, intentFilter);

        init();
    }

    /**
     * 系统销毁 activity 的时候，需要先把 WebView 销毁
     */
    @Override
    protected void onDestroy() {
        // Unregistering first stops a late refresh broadcast from calling reload on a WebView that
        // is about to be destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshBroadcastReceiver);
        super.onDestroy();
        // The WebView is detached from the root view before destroy is called on it.
        getMyRootView().removeAllViews();
        mWebView.destroy();
    }

    private void init() {
        // A missing or empty id shows a toast and finishes the activity, and none of the WebView
        // setup below runs.
        if (TextUtils.isEmpty(getIntent().getStringExtra(ARG_QUESTION_ID))) {
            showToast(getResources().getString(R.string.analysis_id_is_blank));
            this.finish();
        } else {
            WebSettings ws = mWebView.getSettings();
            ws.setJavaScriptEnabled(true);// 设置 JS 可以运行，一些网页是需要运行 JS
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
            ws.setSupportZoom(false);  // 不支持缩放
            ws.setJavaScriptCanOpenWindowsAutomatically(true); //是否允许通过js打开页面
            ws.setDomStorageEnabled(true); // 启用 DOM 存储

            if (mIsRefreshWeb) {
                // Without a network only a toast is shown and nothing is loaded, but the
                // WebViewClient is still attached below.
                if (NetworkUtil.isNetWorkAvailable(this) && mWebView != null) {
                    // Role "2" gets isteacher=0 for a bureau or school head and isteacher=1
                    // otherwise; any other role gets isteacher=0 plus the saved token and
                    // refreshToken. For example, role "2", not a head, account 12 and question q7
                    // gives "...?accountId=12&quesid=q7&roletype=...&isteacher=1".
                    if ("2".equals(Constants.ROLE_TYPE)) {
                        if (isHeadOfEducationBureau() == true || isHeadOfSchool() == true) {
                            mWebView.loadUrl(CommonConstants.WEB_WATCH_ANALYSIS_URL + "?accountId=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&quesid=" + getIntent().getStringExtra(ARG_QUESTION_ID) + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype() + "&isteacher=0");//校长，查询成绩之后出现答题情况和问答板
                        } else {
                            mWebView.loadUrl(CommonConstants.WEB_WATCH_ANALYSIS_URL + "?accountId=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&quesid=" + getIntent().getStringExtra(ARG_QUESTION_ID) + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype() + "&isteacher=1");//标识是否是老师的参数
                        }
                    } else {
                        mWebView.loadUrl(CommonConstants.WEB_WATCH_ANALYSIS_URL + "?accountId=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&quesid=" + getIntent().getStringExtra(ARG_QUESTION_ID) + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype() + "&isteacher=0" + "&token=" + PrefUtils.getString(this, "TOKEN") + "&refreshToken=" + PrefUtils.getString(this, "refreshToken"));
                    }
                } else {
                    showToast(getResources().getString(R.string.no_connected_net));
                }

                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true means the WebView does not load the URL itself. The
                        // network check comes first, so when offline every link shows tv_error and
                        // hides the page.
                        boolean returnValue = false;
                        if (!NetworkUtil.isNetWorkAvailable(WatchAnalysisActivity.this)) {
                            tv_error.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            returnValue = true;
                        } else {
                            // The "fileurl" query parameter of the intercepted URL becomes the
                            // video_url extra.
                            if (url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                                // 播放视频
                                Intent intent = new Intent(WatchAnalysisActivity.this, PlayVideoActivity.class);
                                intent.putExtra("video_url", (String) UrlParamsParser.ParamsParser(url).get("fileurl"));
                                startActivityForResult(intent, REQ_VIDEO);
                                returnValue = true;

                            } else if (url.startsWith(CommonConstants.WEB_COMMENT_URL)) {
                                // This is the only branch that returns false, so the WebView loads
                                // the comment page itself with the action bar hidden.
                                hideActionBar();
                            } else if (url.contains("bigimage.html")) {
                                Intent intent = new Intent(WatchAnalysisActivity.this, ImageParentActivity.class);
                                intent.putExtra("image_path", (String) UrlParamsParser.ParamsParser(url).get("imgurl"));
                                intent.putExtra("isfromweb", true);
                                startActivity(intent);
                                returnValue = true;
                            } else if (url.startsWith(CommonConstants.WEB_GO_TO_INVITE_ACTIVITY_URL)) {
                                Intent intent = new Intent(WatchAnalysisActivity.this, InviteParsingActivity.class);
                                intent.putExtra("question_id", (String) UrlParamsParser.ParamsParser(url).get("quesid"));
                                intent.putExtra("subject_id", (String) UrlParamsParser.ParamsParser(url).get("subjectid"));
                                startActivity(intent);
                                returnValue = true;
                            } else if (url.startsWith(CommonConstants.WEB_GO_TO_IPARSE_ACTIVITY_URL)) {
                                Intent intent = new Intent(WatchAnalysisActivity.this, IParseActivity.class);
                                intent.putExtra("arg_question_id", (String) UrlParamsParser.ParamsParser(url).get("quesid"));
                                startActivity(intent);
                                returnValue = true;
                            } else {
                                // Any other URL under the H5 prefix is loaded explicitly and
                                // logged. A URL outside the prefix only shows an error toast, and
                                // the current page stays.
                                if(url.startsWith(CommonConfig.getH5Prefix())) {
                                    view.loadUrl(url);
                                    LogToFile.i(DateUtil.getLogDate() + " --> QueryGradeFragment:", url);
                                    showActionBar();
                                }else{
                                    showToast(getResources().getString(R.string.current_page_err));
                                }

                                returnValue = true;

                            }
                        }
                        return returnValue;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书有误时不继续加载
                        handler.cancel();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (!url.startsWith(CommonConfig.getH5Prefix())) {
                            view.stopLoading();
                            Toast.makeText(WatchAnalysisActivity.this, getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
                        } else if (url.contains("analysis/comment.html")) {
                            hideActionBar();
                        }else{
                            showActionBar();
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (url.contains("/pages/analysis.html?")) {
                            showActionBar();
                        } else if (url.contains("analysis/comment.html") || url.contains("/pages/analysis.html")) {
                            hideActionBar();
                        } else {
                            showActionBar(); //显示化actionbar，实际情况要加载h5里面的模块 - 如quesId不正确
                        }
                    }
                });
            }
        }
    }

    /**
     * Passes progress changes straight to the default WebChromeClient behaviour.
     */
    public class CustomChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    class RefreshBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mIsRefreshWeb = true;
            // This reloads the WebView's current page rather than rebuilding the URL in init.
            mWebView.reload();
        }
    }

    private static HttpDnsService httpdns;





}
