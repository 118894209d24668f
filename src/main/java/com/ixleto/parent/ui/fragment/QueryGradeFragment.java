/*
 * Shows the user's grade query page in a WebView and loads it only while the fragment is visible
 * to the user. The page address is built once from the logged-in user's info when the fragment is
 * constructed. onCreateView inflates and binds the views, configures the WebView, then replays the
 * last visibility hint, because setUserVisibleHint can arrive before the views exist. Showing the
 * fragment clears the cache and either loads the page or, with no network, swaps the WebView for
 * an error text; hiding it stops any load in progress.
 */
package com.ixleto.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.CommonUrls;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.utils.NetworkUtils;
import com.ixleto.parent.MyApplication;
import com.ixleto.parent.R;

/**
 * 查询成绩
 */
public class QueryGradeFragment extends BaseFragment {
    @Bind(R.id.wv_query_grade)
    WebView mWebView;
    @Bind(R.id.tv_error)
    TextView tv_error;
    private View rootView;
    /**
     * Starts true so onCreateView loads the page unless a false hint came first.
     */
    private boolean mVisibleToUser = true;

    public static QueryGradeFragment newInstance() {
        return new QueryGradeFragment();
    }
    /**
     * Built at construction, so MyApplication must already hold user info then, and later changes
     * to that info don't reach this address.
     */
    private String url = CommonUrls.QUERY_GRADE_URL + "?id=" + MyApplication.getInstance().getUserInfo().getId() +
            "&studentid=" + MyApplication.getInstance().getUserInfo().getStudentid() +
            "&orgid=" + MyApplication.getInstance().getUserInfo().getOrgid() +
            "&tenantid=" + MyApplication.getInstance().getUserInfo().getTenantid() +
            "&roletype=" + MyApplication.getInstance().getUserInfo().getRoletype();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_query_grade, null);
        ButterKnife.bind(this, rootView);
        initWebView();
        // Before the view exists, setUserVisibleHint only records the flag because mWebView is
        // null; this call performs the load it skipped.
        if (mVisibleToUser) {
            setUserVisibleHint(true);
        }
        return rootView;
    }

    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置缓存模式
        mWebSettings.setAppCacheEnabled(true); //开启 application Cache功能

        //设置不缩放
        mWebSettings.setSupportZoom(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        //添加 WebChromeClient 配置
        mWebView.setWebChromeClient(new ChromeClient());
        //添加 WebViewClient 配置
        mWebView.setWebViewClient(new QueryGradeWebViewClient(this));
    }

    /**
     * Every override passes straight to WebChromeClient, so alerts, prompts and progress get the
     * default handling.
     */
    public class ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            if (null != mWebView) {
                mWebView.stopLoading();
            }
        } else {
            if (null != mWebView) {
                // Wiping the cache, disk files included, keeps LOAD_CACHE_ELSE_NETWORK from
                // serving a stale page, so each showing fetches the grades again.
                mWebView.clearCache(true);
                // The WebView and tv_error are shown one at a time; tv_error has no null check and
                // relies on being bound together with mWebView.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(url);
                    tv_error.setVisibility(View.GONE);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

        }
    }
}
