/*
 * Shows the agreement page in a WebView and keeps navigation inside pages under the configured H5
 * prefix. initContentView sets up the WebView with no caching. When the network is up it loads the
 * agreement URL; otherwise it shows an error text. It then installs the two clients. In the
 * WebViewClient, two end URLs close the screen, prefixed links load in place and any other link
 * raises a toast, while onPageStarted stops any page that begins loading outside the prefix.
 */
package com.zenmevan.ui.register;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.base.BaseUIActivity;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.NetworkUtil;
import com.pedant.SafeWebViewBridge.InjectedChromeClient;
import com.sxw.common.R;

public class AgreeActivity extends BaseUIActivity {
    WebView mWebView;
    TextView tv_error;
    private String url;
    public final static int REQ_VIDEO = 0x1;
    @Override
    protected View setMyActionBarView() {
        return null;
    }
    private View mManagerView;

    @Override
    protected View setMyContentView() {
        mManagerView = getLayoutInflater().inflate(R.layout.activity_manage_web, null);
        ButterKnife.bind(this, mManagerView);
        return mManagerView;
    }


    @Override
    protected void initContentView() {
        super.initContentView();

        mWebView = (WebView) findViewById(R.id.wv_manage);
        tv_error = (TextView) findViewById(R.id.tv_error);


        WebSettings ws = mWebView.getSettings();

        ws.setJavaScriptEnabled(true);// 设置支持javascript脚本

        // No-cache mode, the disabled app cache and the clearCache(true) call below make each
        // opening fetch the page from the network again.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        ws.setSupportZoom(false);

        ws.setUseWideViewPort(true);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setDomStorageEnabled(true);

        if (mWebView != null) {
            mWebView.clearCache(true);
            if (NetworkUtil.isNetWorkAvailable(this)) {
                // url is assigned nowhere else in this class, so the first load always uses
                // AGREE_URL.
                if (TextUtils.isEmpty(url)) {
                    url = CommonConstants.AGREE_URL;
                }
                mWebView.loadUrl(url);
                LogToFile.i(DateUtil.getLogDate() + " --> QueryGradeFragment:", url);
                tv_error.setVisibility(View.GONE);
            } else {
                // Offline, nothing is loaded: the error text takes the WebView's place.
                tv_error.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }

        // The page's alerts and progress go through the chrome client; the activity offers the
        // page no methods (its injected "HostApp" object is empty).
        mWebView.setWebChromeClient(new CustomChromeClient("HostApp", AgreeActivity.class));
        //应用内部跳转的
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following the link itself, so only the
                // branch that calls view.loadUrl moves the page. The end URLs are tested before
                // the prefix, so an end URL that also starts with the H5 prefix closes the screen
                // instead of loading.
                if (url.startsWith(CommonConstants.AGREE__END_URL)) {
                    finish();
                } else if (url.startsWith(CommonConstants.WEB_GO_TO_END_MANAGER_URL)) {
                    finish();
                } else if (url.startsWith(CommonConfig.getH5Prefix())) {
                    view.loadUrl(url);
                    LogToFile.i(DateUtil.getLogDate() + " --> QueryGradeFragment:", url);
                } else {
                    showToast(getResources().getString(R.string.current_page_err));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Pages started by loadUrl, including the first AGREE_URL load, do not pass
                // through shouldOverrideUrlLoading, so this check is what halts a load outside the
                // prefix; the stopped page leaves a toast.
                if (!url.startsWith(CommonConfig.getH5Prefix())) {
                    view.stopLoading();
                    Toast.makeText(AgreeActivity.this, getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    /**
     * Both overrides only defer to InjectedChromeClient, which receives the inject name and class
     * given at construction.
     */
    public class CustomChromeClient extends InjectedChromeClient {
        public CustomChromeClient(String injectName, Class injectClass) {
            super(injectName, injectClass);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
