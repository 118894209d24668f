/*
 * Drives an app WebView and bridges it to native screens. load() checks connectivity, installs a
 * WebViewClient and settings, then loads the decoded URL. Navigations to "sx:" URLs are
 * intercepted and handed to processUrl, which reads the JSON after "?" and uses its apiname to
 * answer the page, set the host's title through OnWebviewCallBack, or open a native screen, shared
 * link or image viewer. The main-frame load outcome flows from the client through iserror and
 * loadhandler to onLoadListener, and the native side pushes events into the page with loadUrl.
 * onDestory tears the view down on handler after a delay, after which webView is null.
 */
package com.ixleto.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.net.CustomConfig;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.event.UserLogoutEvent;
import com.ixleto.common.jsbridge.JsBase;
import com.ixleto.common.jsbridge.JsLargePic;
import com.ixleto.common.jsbridge.JsOpenHtmlPage;
import com.ixleto.common.jsbridge.JsOpenNative;
import com.ixleto.common.jsbridge.JsSharePage;
import com.ixleto.common.jsbridge.JsShowHeaderBridge;
import com.ixleto.common.jsbridge.SxtJsBridge;
import com.ixleto.common.listener.OnShareExtendListener;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicListBean;
import com.ixleto.common.pay.bean.OrderItemBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity_;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity_;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity_;
import com.ixleto.common.ui.activity.volunteer.PayActivity_;
import com.ixleto.common.widget.customdialog.VectorLoginDialog;
import com.ixleto.common.widget.webview.ProgressWebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class WebviewHandler {
    private final static String TAG = "WebviewHandler=======";

    /**
     * 获取用户信息的接口
     */
    private final static String GET_USERNAME_API = "getUserInfo";
    /**
     * These apiname values are compared with equals in processUrl, so case must match exactly.
     */
    private final static String SHOWNATIVEHEADER = "showNativeHeader";
    private final static String OPENNATIVEPAGE = "openNativePage";
    private static final String openIMGView = "openIMGView";
    private final static String OPENPAGE = "openPage";
    private final static String share = "share";
    /**
     * Shared by the client callbacks within one navigation: onPageStarted clears it, main-frame
     * errors set it, and onPageFinished reads it.
     */
    boolean iserror = false;
    boolean isFragment = true;
    Activity context;
    ProgressWebView webView;
    String url;
    /**
     * May be null, in which case header requests from the page are ignored.
     */
    private OnWebviewCallBack webviewCallBack;
    private OnShareExtendListener shareExtendListener;
    /**
     * 加载的监听
     */
    private onLoadListener loadListener;

    /**
     * Turns the load outcome into listener calls, with what 0 meaning failure and 1 success.
     * Handler() binds to the Looper of the thread that builds this object, so build it on the main
     * thread to get listener calls there.
     */
    @SuppressLint("HandlerLeak")
    private Handler loadhandler = new Handler() {
        public void handleMessage(Message msg) {// handle message
            if (msg.what == 0) {
                if (loadListener != null) {
                    loadListener.loadFail();
                }


            } else if (msg.what == 1) {
                if (loadListener != null) {
                    loadListener.loadFinish();
                }


            }
        }
    };
    /**
     * Tears the WebView down when its message arrives, whatever its what value. Detaching from the
     * parent first means destroy() runs on a view outside the layout. Nulling the field afterwards
     * makes onPause, onResume and any later teardown message skip the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if ((webView != null)) {
                    ViewGroup vg = (ViewGroup) (webView.getParent());
                    if (vg != null) {
                        vg.removeView(webView);
                    }
                    webView.removeAllViews();
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.setVisibility(View.GONE);
                    webView.destroy();
                    webView = null;
                }

            } catch (Exception e) {
            }

        }
    };

    /**
     * All arguments are stored as given. url may be percent-encoded, because load() decodes it
     * before loading.
     */
    public WebviewHandler(Activity context, ProgressWebView webView,
                          String url, OnWebviewCallBack webviewCallBack) {
        this.context = context;
        this.webView = webView;
        this.url = url;
        this.webviewCallBack = webviewCallBack;
    }

    /**
     * Only read by setRightResId: when false, a header request with no right type clears the right
     * icon, while the default true leaves the icon as it is.
     */
    public void setFragment(boolean isFragment) {
        this.isFragment = isFragment;
    }


    /**
     * 描述：设置分享的监听 *
     */
    public void setShareExtendListener(
            OnShareExtendListener shareExtendListener) {
        this.shareExtendListener = shareExtendListener;
    }

    /**
     * 描述：设置加载监听 *
     */
    public void setLoadListener(onLoadListener loadListener) {
        this.loadListener = loadListener;

    }

    /**
     * 描述：加载webview *
     */

    public void load() {
        // With no network, failure is reported at once and the WebView gets no client, settings or
        // URL. setLoadListener must therefore be called before load() for this failure to be seen.
        if (!NetworkUtils.isNetworkConnected(context)) {// 没有网络
            if (loadListener != null) {
                loadListener.loadFail();
            }


        } else {

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // Ordinary URLs return false so the WebView navigates to them itself. Only
                        // the "sx:" prefix, checked before decoding, marks a bridge call.
                        if (!url.startsWith("sx:")) {
                            return false;
                        }
                        url = URLDecoder.decode(url, "UTF-8");
                        processUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // True is returned even when decoding or processing throws, so an sx: URL is
                    // never navigated to.
                    return true;
                }


                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Errors from images, scripts and subframes are ignored; only a failure of the
                    // main document marks the load as failed.
                    if (request.isForMainFrame()) {
                        iserror = true;
                    }

                }


                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Network images blocked in load() are allowed again once the page has
                    // finished.
                    view.getSettings().setBlockNetworkImage(false);
                    // Posting with zero delay runs the listener after this callback returns, on
                    // loadhandler's thread. For example, a main-frame failure sets iserror, so
                    // message 0 is sent and loadFail() fires.
                    loadhandler.sendEmptyMessageDelayed(iserror ? 0 : 1, 0);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap icon) {
                    super.onPageStarted(view, url, icon);
                    iserror = false;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load on any certificate error instead of proceeding.
                    handler.cancel();
                }
            });
            // setWebContentsDebuggingEnabled exists only from API 19, hence the version check. It
            // applies to every WebView in the process.
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.requestFocus();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportZoom(true);
            // Images stay blocked until onPageFinished re-enables them.
            settings.setBlockNetworkImage(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setDisplayZoomControls(true);
            settings.setLoadWithOverviewMode(true);
            // Replaces the whole user agent, with no separator: version name 2.3.0 gives
            // "sxt_android2.3.0".
            settings.setUserAgentString("sxt_android" + VersionUtils.getVersionName(context));
            settings.setAllowFileAccess(true);
            // File URLs may not read other file URLs or any other origin, while setAllowFileAccess
            // above still lets the view open file URLs itself.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);//是否支持页面缩放
            settings.setBuiltInZoomControls(true);//设置内置的缩放控件
            settings.setUseWideViewPort(true);//支持viewport
            settings.setSupportMultipleWindows(false);//是否支持js中的新窗口
            settings.setAppCacheEnabled(true);//设置是否使用应用缓存
            settings.setDomStorageEnabled(true);//设置DOM Storage存储
            try {
                // The stored url is decoded before loading, so "%2F" becomes "/" and "+" becomes a
                // space. If decoding throws, nothing loads and no listener call follows.
                webView.loadUrl(URLDecoder.decode(url, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Takes an already decoded URL. It expects "sx:", some text, "?" and a JSON object whose
     * apiname selects the action. For most actions the params field is parsed a second time into
     * the type that action needs. An unknown apiname does nothing, and any parse error or null
     * field is caught and printed.
     */
    private void processUrl(String url) {
        try {
            ILogUtils.d(TAG, url);
            if (url.startsWith("sx:")) {
                ILogUtils.d("========GET_USERNAME_API===sx===", url + System.currentTimeMillis());
                // Everything after the first "?" is read as JSON, so "sx:x?{...}" yields "{...}".
                // With no "?", indexOf gives -1, the whole URL is parsed, and the resulting
                // failure is caught.
                String jsonStr = url.substring(url.indexOf("?") + 1, url.length());
                JsBase js = JSON.parseObject(jsonStr, JsBase.class);
                // A getUserInfo request from a page that fails isOwnPage matches none of the other
                // branches and gets no answer.
                if (js.getApiname().equals(GET_USERNAME_API) && isOwnPage()) {
                    ILogUtils.d("========GET_USERNAME_API======", "" + System.currentTimeMillis());
                    // The reply includes the request's uid and is loaded into the same WebView.
                    String callbackStr = SxtJsBridge.getCallbackStr(GET_USERNAME_API, js.getUid(), SxtJsBridge.getUserInfo());
                    webView.loadUrl(callbackStr);
                    ILogUtils.d("=========GET_USERNAME_API=====", "" + System.currentTimeMillis());
                } else if (js.getApiname().equals(SHOWNATIVEHEADER)) {
                    JsShowHeaderBridge jsHeader = JSON.parseObject(js.getParams(), JsShowHeaderBridge.class);
                    if (webviewCallBack != null) {
                        // The title counts as an image title only when titleType is set and is not
                        // "text": "image" gives true, while null, empty or "text" give false.
                        // setRightResId is reached only inside this null check, which it depends
                        // on because it calls webviewCallBack unguarded.
                        webviewCallBack.setTitle(jsHeader.getTitle(), jsHeader.isReturnBtn(), !TextUtils.isEmpty(jsHeader.getTitleType()) && !jsHeader.getTitleType().equals("text"));
                        setRightResId(jsHeader.getRightType());
                    }
                } else if (js.getApiname().equals(OPENNATIVEPAGE)) {
                    JsOpenNative jsOpen = JSON.parseObject(js.getParams(), JsOpenNative.class);
                    openNative(jsOpen);
                } else if (js.getApiname().equals(OPENPAGE)) {
                    JsOpenHtmlPage jsOpen = JSON.parseObject(js.getParams(), JsOpenHtmlPage.class);
                    openHtmlPage(jsOpen);
                } else if (js.getApiname().equals(share)) {
                    JsSharePage jsOpen = JSON.parseObject(js.getParams(), JsSharePage.class);
                    // Every share field comes from the page, while the 0 and shareExtendListener,
                    // which may be null, are passed through unchanged.
                    MyApplication.getInstance().shareWebLink(context, jsOpen.getContentId(), jsOpen.getContentType(), jsOpen.getUrl(), jsOpen.getTitle(), jsOpen.getContent(), jsOpen.getImageUrl(), 0, shareExtendListener);
                } else if (js.getApiname().equals(openIMGView)) {
                    JsLargePic jsOpen = JSON.parseObject(js.getParams(), JsLargePic.class);
                    ActTo.toMultiImageActivity(context, jsOpen.getImgUrl());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 描述：设置标题右边资源 *
     */
    /** Only the app's own pages (the H5 host, the 智慧填报 host) are handed the signed-in user. */
    private boolean isOwnPage() {
        // Checks the page currently shown, not the sx: URL that asked. The "/" appended to each
        // host means a URL whose host merely begins with the same text and has more characters
        // after it does not match.
        String page = webView.getUrl();
        return page != null && (page.startsWith(ApiConstants.WEB_HDKT + "/") || page.startsWith(CustomConfig.getTyjHost() + "/"));
    }

    private void setRightResId(String rightType) {
        // A value of "share" shows the share icon, and any other non-empty value leaves the icon
        // unchanged. Null or empty clears the icon with 0, unless isFragment is true.
        if (!TextUtils.isEmpty(rightType)) {
            if (rightType.equals("share")) {
                webviewCallBack.setTitleRightRes(R.mipmap.share_icon_white);
            }
        } else {
            if (!isFragment) {
                webviewCallBack.setTitleRightRes(0);
            }
        }
    }

    /**
     * Dispatches on the page code. Unknown codes do nothing, and a null code throws, which
     * processUrl catches. Codes 005 and 006 take the same action.
     */
    private void openNative(JsOpenNative js) {
        if (js.getPageCode().equals("002")) {
            Bundle bundle = new Bundle();
            bundle.putString("questionId", js.getId());
            ActTo.toAct(context, PublishAnalysisActivity_.class, bundle);
        } else if (js.getPageCode().equals("001")) {
            Bundle bundle = new Bundle();
            bundle.putString("questionId", js.getId());
            ActTo.toAct(context, InviteAnalysisActivity_.class, bundle);
        } else if (js.getPageCode().equals("003")) {//老师点评


            Bundle bundle = new Bundle();
            // Code 003 reads commentId from the nested params object rather than using getId().
            bundle.putString("contentId", (js.getParams()).getCommentId());
            ActTo.toAct(context, TeacherCommentInfoActivity_.class, bundle);
        } else if (js.getPageCode().equals("007")) {//退出账号

            // showDialog takes precedence. Without it, toLogin opens the login screen without
            // signing out, and otherwise a full sign-out runs.
            if (js.isShowDialog()) {
                VectorLoginDialog dialog = new VectorLoginDialog(context);
                dialog.showSelectDialog();
            } else {
                if (js.isToLogin()) {
                    ActTo.toAct(context, LoginActivity_.class);
                } else {
                    // Sign-out runs in this order: local account cleared, UserLogoutEvent posted,
                    // every stacked activity finished, and only then the login screen opened.
                    AccountInfoUtil.logout(context);
                    EventBus.getDefault().post(new UserLogoutEvent());
                    ActivityStackManager.getInstance().finishAllActivity();
                    ActTo.toAct(context, LoginActivity_.class);
                }
            }

        } else if (js.getPageCode().equals("005")) {
            IsXbStuBean xbStuBean = new IsXbStuBean();
            xbStuBean.setExamId(js.getExamId());
            xbStuBean.setExamName(js.getExamName());
            MyApplication.getInstance().startXbActivity(context, xbStuBean);

        } else if (js.getPageCode().equals("006")) {
            IsXbStuBean xbStuBean = new IsXbStuBean();
            xbStuBean.setExamId(js.getExamId());
            xbStuBean.setExamName(js.getExamName());
            MyApplication.getInstance().startXbActivity(context, xbStuBean);
        } else if (js.getPageCode().equals("004")) {//试题解析
            Bundle bundle = new Bundle();
            // The ternary decides only the name: "期中考试" gives "期中考试（真题）", while a null or empty
            // name gives "试题解析".
            bundle.putSerializable("title", TextUtils.isEmpty(js.getExamName())?"试题解析":js.getExamName() + "（真题）");
            bundle.putSerializable("examId", js.getExamId());
            bundle.putSerializable("examCourseId", js.getSubjectId());
            ActTo.toAct(context, RealQuesInfoActivity_.class, bundle);
        } else if (js.getPageCode().equals("008")) {//支付

            Bundle bundle = new Bundle();
            List<OrderItemBean> orderItemBeans = new ArrayList<>();
            // The pay screen receives a one-element JSON array holding a fixed item code with
            // count 1, and the page's goods JSON is passed on unchanged as a string.
            orderItemBeans.add(new OrderItemBean("2018061101", 1));
            bundle.putString("EXTRA_KEY_TRADE_JSON", JSON.toJSONString(orderItemBeans));
            bundle.putString("EXTRA_KEY_TRADE_INFO_JSON", js.getGoodsJson());
            bundle.putBoolean("IS_CJFX", true);
            ActTo.toAct(context, PayActivity_.class, bundle);
            
        }
    }


    private void openHtmlPage(JsOpenHtmlPage js) {
        Bundle bundle = new Bundle();
        // The page-supplied URL is handed to BannerActivity_ under "banner_url" as it is.
        bundle.putString("banner_url", js.getUrl());
        ActTo.toAct(context, BannerActivity_.class, bundle);
    }

    /**
     * 描述：通知webview推送
     */
    public void onPush() {
        // This and the following push methods use webView without a null check, so call them only
        // before the teardown from onDestory has run. Each loads a string from SxtJsBridge into
        // the current page.
        webView.loadUrl(SxtJsBridge.getOnpushStr());
    }

    public void refreshMessage() {
        // Calls the page's __SX.onpush directly as a javascript: URL, with event 1112 and an empty
        // object.
        webView.loadUrl("javascript:__SX.onpush(1112,{})");
    }

    public void clickRight() {
        webView.loadUrl(SxtJsBridge.getOnpush1108Str());
    }

    /**
     * 描述：通知webview 分析回答成功 *
     */
    public void publishAnalysisPush() {
        webView.loadUrl(SxtJsBridge.getPublishAnalysisStr());
    }

    /**
     * 描述： onPause
     */
    public void onPause() {

        // The null check covers calls made after handler's teardown has cleared webView.
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * 描述：resume
     */
    public void onResume() {

        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * 描述：destroy
     */
    public void onDestory() {
        if (webView != null) {
            // Teardown is delayed by 100 ms and runs on handler's thread. Calling this twice posts
            // two messages, and the second one finds webView null and does nothing.
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    public void share(XbTopicListBean bean) {
    }

    /**
     * Builds request params for create_operation from a JSON object that holds the bean's id as
     * contentId, plus fixed contentType, event and type values.
     */
    private RequestParams getShareParms(XbTopicListBean bean) {

        JSONObject jsonParm = new JSONObject();
        jsonParm.put("contentId", bean.getId());
        jsonParm.put("contentType", 2);
        jsonParm.put("event", 3);
        jsonParm.put("type", 1);

        return new IHttpUtils().getParams(ApiConstants.create_operation, jsonParm.toString());
    }

    /**
     * 加载监听接口 *
     */
    public interface onLoadListener {

        /**
         * 描述： 加载失败 void *
         */
        public void loadFail();

        /**
         * 描述：加载成功 void *
         */
        public void loadFinish();
    }

    /**
     * 描述：设置标题接口 *
     */
    public interface OnWebviewCallBack {

        /**
         * @param title         标题
         * @param isBack        是否设置返回键
         * @param isImageTitle: 是否是显示图标的title
         */
        public void setTitle(String title, boolean isBack, boolean isImageTitle);

        /**
         * 描述：设置标题右边图标 *
         */
        public void setTitleRightRes(int res);


    }
}
