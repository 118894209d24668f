/*
 * Shows a per-user H5 home page in a WebView and turns certain link clicks into native screens.
 * After onCreateViewLazy inflates the layout, each onFragmentStartLazy configures the WebView
 * through init and, when isNeedRefresh is set, bringToFront builds the home URL from the current
 * user info and stored tokens and loads it. shouldOverrideUrlLoading sends matching links to
 * activities started for a result and clears isNeedRefresh, so the next stop and start keep the
 * current page instead of blanking and rebuilding it. isWebViewError is shared by the two client
 * callbacks, which switch to the not-found layout when a page fails their checks.
 */
package com.telrolor.common.querygrade;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.Constants;
import com.zenmevan.activity.IParseActivity;
import com.zenmevan.activity.ImagePreviewActivity;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.LazyFragment;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.UrlParamsParser;
import com.telrolor.R;
import com.telrolor.common.me.GradeCommentListActivity;

/**
 * Fragment whose visible state is one of three views: the WebView, the retry text tv_error, or the
 * not-found layout; each handler below shows one and hides the others.
 */
public class QueryGradeFragment extends LazyFragment implements View.OnClickListener {

    private static final String TAG = "QueryGradeFragment";
    private WebView wv_query_grade;
    private TextView tv_error;
    /**
     * Not-found layout, shown by onPageFinished when isWebViewError is set and hidden again when
     * the next page starts.
     */
    private RelativeLayout relativelayout_not_found;
    private View mRootView;

    /**
     * Set by onPageStarted for a non-H5 address and by onReceivedTitle for a 404 title, and read
     * by onPageStarted and onPageFinished to decide whether to stop loading and show the not-found
     * layout.
     */
    boolean isWebViewError = false;
    /**返回后不需要重新加载页面*/
    public static final int NO_RELOAD = 2;
    /**播放视频的请求码*/
    public static final int REQ_VIDEO = 1;
    private static HttpDnsService httpdns;

    /**
     * 标志是否刷新成绩界面，回放录音及练习解析返回不需要重新刷新页面
     * */
    boolean isNeedRefresh = true;

    /**
     * One-shot address: if set when bringToFront runs, it is loaded instead of the built home URL,
     * then nulled.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * A value set here is used only by the next bringToFront that runs while the network is
     * available; a network failure leaves it in place for a later start.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static reference to the most recently created fragment, replaced by every newInstance call.
     */
    private static QueryGradeFragment instance;

    /**
     * Stores the index and the lazy-load flag in the arguments under the keys "index" and
     * "intent_boolean_lazyLoad", and records the new fragment in the static instance field.
     */
    public static QueryGradeFragment newInstance(int index,boolean lazyLoad){
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        instance = new QueryGradeFragment();
        instance.setArguments(args);
        return instance;

    }

    /**
     * Returns the fragment from the last newInstance call, or null if none has been made in this
     * process.
     */
    public static QueryGradeFragment getInstance(){
        return instance;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Log.d("TAG",QueryGradeFragment.this.getClass().getName());
        mIsPrepared = true;
        setContentView(R.layout.fragment_query_grade);
        initView(getContentView());

    }

    /**
     * 将根UI显示到界面上
     */
    private void bringToFront() {
        // Clears the WebView cache, including disk files, before every load; with LOAD_NO_CACHE in
        // init this makes each visit fetch fresh content.
        if(wv_query_grade!=null){
            wv_query_grade.clearCache(true);
            // Without a network, only the retry text stays visible, and the one-shot url is
            // neither loaded nor cleared.
            if (NetworkUtil.isNetWorkAvailable(getActivity())) {
                wv_query_grade.setVisibility(View.VISIBLE);
                // Builds the home URL only when no one-shot url is set. Example: DUAN_TYPE "2" and
                // ROLE_TYPE "2" take the teacher home URL with id, orgid, tenantid, roletype,
                // refreshToken and token, and no studentid; ROLE_TYPE "1" and "3" build the same
                // student URL under either DUAN_TYPE. If user info is null, url is left as it was.
                if(TextUtils.isEmpty(url)){
                    if("1".equals(Constants.DUAN_TYPE)){
                        if("1".equals(Constants.ROLE_TYPE)){
                            //学会端个人中心
                            if(BaseApplication.getInstance().getUserInfoToWeb()!=null){
                                url = CommonConstants.WEB_STUDENT_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&studentid="+BaseApplication.getInstance().getUserInfoToWeb().getStudentid()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&token="+ PrefUtils.getString(getActivity(),"TOKEN")+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken");
                            }
                        }else if("2".equals(Constants.ROLE_TYPE)){
                            //学会端教师空间
                            if(BaseApplication.getInstance().getUserInfoToWeb()!=null){
                                url = CommonConstants.WEB_TEACHER_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken")+"&token="+PrefUtils.getString(getActivity(),"TOKEN");
                            }
                        }else if("3".equals(Constants.ROLE_TYPE)){
                            if(BaseApplication.getInstance().getUserInfoToWeb()!=null){
                                url = CommonConstants.WEB_STUDENT_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&studentid="+BaseApplication.getInstance().getUserInfoToWeb().getStudentid()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&token="+PrefUtils.getString(getActivity(),"TOKEN")+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken");
                            }
                        }
                    }else if("2".equals(Constants.DUAN_TYPE)){
                        if("1".equals(Constants.ROLE_TYPE)){
                            //学会端个人中心
                            if(BaseApplication.getInstance().getUserInfoToWeb()!=null){
                                url = CommonConstants.WEB_STUDENT_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&studentid="+BaseApplication.getInstance().getUserInfoToWeb().getStudentid()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&token="+ PrefUtils.getString(getActivity(),"TOKEN")+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken");
                            }
                        }else if("2".equals(Constants.ROLE_TYPE)) {
                            //学会端教师空间
                            if (BaseApplication.getInstance().getUserInfoToWeb() != null) {
                                url = CommonConstants.WEB_TEACHER_HOME_URL + "?id=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&orgid=" + BaseApplication.getInstance().getUserInfoToWeb().getOrgid() + "&tenantid=" + BaseApplication.getInstance().getUserInfoToWeb().getTenantid() + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken")+"&token="+PrefUtils.getString(getActivity(),"TOKEN");
                            }
                        }else if("3".equals(Constants.ROLE_TYPE)) {
                            if (BaseApplication.getInstance().getUserInfoToWeb() != null) {
                                url = CommonConstants.WEB_STUDENT_HOME_URL + "?id=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&studentid=" + BaseApplication.getInstance().getUserInfoToWeb().getStudentid() + "&orgid=" + BaseApplication.getInstance().getUserInfoToWeb().getOrgid() + "&tenantid=" + BaseApplication.getInstance().getUserInfoToWeb().getTenantid() + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype() + "&token=" + PrefUtils.getString(getActivity(), "TOKEN") + "&refreshToken=" + PrefUtils.getString(getActivity(), "refreshToken");
                            }
                        }
                    }

                }

                // url is nulled right after loading, so a one-shot address from setUrl is used
                // once and the next refresh builds the home URL again.
                wv_query_grade.loadUrl(url);
                url = null;

                // Shows the page and hides the retry text; the not-found layout is left to the
                // WebViewClient callbacks.
                tv_error.setVisibility(View.GONE);
                wv_query_grade.setVisibility(View.VISIBLE);

            } else {
                tv_error.setVisibility(View.VISIBLE);
                relativelayout_not_found.setVisibility(View.GONE);
                wv_query_grade.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Finds the three views in the inflated layout and registers this fragment as the click
     * listener of the retry text.
     */
    private void initView(View mRootView) {
        wv_query_grade = (WebView) mRootView.findViewById(R.id.wv_query_grade);
        wv_query_grade.dispatchConfigurationChanged(new Configuration());
        tv_error = (TextView) mRootView.findViewById(R.id.tv_error);
        tv_error.setOnClickListener(this);
        relativelayout_not_found = (RelativeLayout) mRootView.findViewById(R.id.relativelayout_not_found);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_error) {}
    }

    /**
     * 练习解析界面返回时需要重新加载网页
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NO_RELOAD) {
            isNeedRefresh = false;
        } else if (resultCode == Activity.RESULT_OK && requestCode != REQ_VIDEO) {
            wv_query_grade.reload();
            isNeedRefresh = false;
        }
    }

    /**
     * 初始化配置WebView
     */
    private void init() {
        // Runs on every onFragmentStartLazy, so the settings and a new pair of client objects are
        // applied again on each start.
        WebSettings ws = wv_query_grade.getSettings();
        //设置支持Java脚本
        ws.setJavaScriptEnabled(true);
        //关闭网络文件缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        //不支持缩放
        ws.setSupportZoom(false);
        //自适应屏幕
        ws.setUseWideViewPort(true);
        //webview可以打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用支持DOM存储
        ws.setDomStorageEnabled(true);

        // The chrome client updates isWebViewError from page titles; see CustomChromeClient.
        wv_query_grade.setWebChromeClient(new CustomChromeClient());

        wv_query_grade.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(CommonConstants.WEB_GO_TO_EXAM_ANALYSIS_URL)) {
                    Intent intent = new Intent(getActivity(), ExamAnalysisActivity.class);
                    // Each get parses the query string of the link again; a missing parameter puts
                    // whatever the parser returns for it into the extra.
                    intent.putExtra("exam_id", (String) UrlParamsParser.ParamsParser(url).get("exam_id"));
                    intent.putExtra("course_id", (String) UrlParamsParser.ParamsParser(url).get("course_id"));//科目id
                    // exam_type is added only when exam_level is non-empty; Integer.parseInt
                    // throws NumberFormatException for a non-numeric value, and nothing here
                    // catches it.
                    if(!TextUtils.isEmpty((CharSequence) UrlParamsParser.ParamsParser(url).get("exam_level"))){//考试类型
                        intent.putExtra("exam_type", Integer.parseInt((String) UrlParamsParser.ParamsParser(url).get("exam_level")));
                    }
                    // NO_RELOAD keeps onActivityResult from reloading, and clearing isNeedRefresh
                    // stops the following stop and start from blanking and rebuilding the page.
                    startActivityForResult(intent, NO_RELOAD);
                    isNeedRefresh = false;
                }else if(url.startsWith(CommonConstants.WEB_GO_TO_PERFORMANCE_REVIEW_URL)){
                    Intent intent = new Intent(getActivity(), GradeCommentListActivity.class);
                    startActivityForResult(intent, NO_RELOAD);
                    isNeedRefresh = false;
                }else if (url.startsWith(CommonConstants.WEB_GO_TO_IPARSE_ACTIVITY_URL)) {
                    Intent intent = new Intent(getActivity(), IParseActivity.class);
                    intent.putExtra("arg_question_id", (String) UrlParamsParser.ParamsParser(url).get("quesid"));
                    startActivityForResult(intent, NO_RELOAD);
                    isNeedRefresh = false;
                }else if(url.startsWith(CommonConstants.WEB_GO_TO_INVITE_ACTIVITY_URL)){
                    Intent intent=new Intent(getActivity(),InviteParsingActivity.class);
                    intent.putExtra("question_id",(String) UrlParamsParser.ParamsParser(url).get("quesid"));
                    intent.putExtra("subject_id",(String) UrlParamsParser.ParamsParser(url).get("subjectid"));
                    startActivityForResult(intent,NO_RELOAD);
                    isNeedRefresh = false;
                } else if(url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                    Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                    intent.putExtra("video_url", (String) UrlParamsParser.ParamsParser(url).get("fileurl"));
                    // Video playback uses REQ_VIDEO, so even a RESULT_OK return does not reload
                    // the page in onActivityResult.
                    startActivityForResult(intent, REQ_VIDEO);
                    isNeedRefresh = false;
                }else if(url.contains("bigimage.html")){
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    intent.putExtra("image_path", (String) UrlParamsParser.ParamsParser(url).get("imgurl"));
                    intent.putExtra("isfromweb", true);
                    startActivityForResult(intent, NO_RELOAD);
                    isNeedRefresh = false;
                }else {
                    // Links containing "teaindex.html" are replaced by a freshly built home URL
                    // for the current DUAN_TYPE and ROLE_TYPE, not loaded as given. Unlike
                    // bringToFront, ROLE_TYPE "1" adds accountId and ROLE_TYPE "3" adds parentid
                    // set to the same value as id. Example: ROLE_TYPE "3" yields
                    // ...&roletype=R&parentid=ID&token=...&refreshToken=....
                    if("1".equals(Constants.DUAN_TYPE)){
                        if("1".equals(Constants.ROLE_TYPE)){
                            if (url.contains("teaindex.html")) {
                                // User info is read without a null check here, unlike in
                                // bringToFront.
                                String listUrl = CommonConstants.WEB_STUDENT_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&studentid="+BaseApplication.getInstance().getUserInfoToWeb().getStudentid()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&accountId="+BaseApplication.getInstance().getUserInfoToWeb().getAccountid()+"&token="+ PrefUtils.getString(getActivity(),"TOKEN")+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken");
                                wv_query_grade.loadUrl(listUrl);
                                return true;
                            }
                        }else if("2".equals(Constants.ROLE_TYPE)){
                            if (url.contains("teaindex.html")) {
                                String listUrl = CommonConstants.WEB_TEACHER_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken")+"&token="+PrefUtils.getString(getActivity(),"TOKEN");
                                wv_query_grade.loadUrl(listUrl);
                                return true;
                            }
                        }else if("3".equals(Constants.ROLE_TYPE)){
                            if (url.contains("teaindex.html")) {
                                String listUrl = CommonConstants.WEB_STUDENT_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&studentid="+BaseApplication.getInstance().getUserInfoToWeb().getStudentid()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&parentid="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&token="+PrefUtils.getString(getActivity(),"TOKEN")+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken");
                                wv_query_grade.loadUrl(listUrl);
                                return true;
                            }
                        }
                    }else if("2".equals(Constants.DUAN_TYPE)){
                        if("1".equals(Constants.ROLE_TYPE)){
                            if (url.contains("teaindex.html")) {
                                String listUrl = CommonConstants.WEB_STUDENT_HOME_URL+"?id="+ BaseApplication.getInstance().getUserInfoToWeb().getId()+"&studentid="+BaseApplication.getInstance().getUserInfoToWeb().getStudentid()+"&orgid="+BaseApplication.getInstance().getUserInfoToWeb().getOrgid()+"&tenantid="+BaseApplication.getInstance().getUserInfoToWeb().getTenantid()+"&roletype="+BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&accountId="+BaseApplication.getInstance().getUserInfoToWeb().getAccountid()+"&token="+ PrefUtils.getString(getActivity(),"TOKEN")+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken");
                                wv_query_grade.loadUrl(listUrl);
                                return true;
                            }
                        }else if("2".equals(Constants.ROLE_TYPE)) {
                            if (url.contains("teaindex.html")) {
                                String listUrl = CommonConstants.WEB_TEACHER_HOME_URL + "?id=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&orgid=" + BaseApplication.getInstance().getUserInfoToWeb().getOrgid() + "&tenantid=" + BaseApplication.getInstance().getUserInfoToWeb().getTenantid() + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype()+"&refreshToken="+PrefUtils.getString(getActivity(),"refreshToken")+"&token="+PrefUtils.getString(getActivity(),"TOKEN");
                                wv_query_grade.loadUrl(listUrl);
                                return true;
                            }
                        }else if("3".equals(Constants.ROLE_TYPE)) {
                            if (url.contains("teaindex.html")) {
                                String listUrl = CommonConstants.WEB_STUDENT_HOME_URL + "?id=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&studentid=" + BaseApplication.getInstance().getUserInfoToWeb().getStudentid() + "&orgid=" + BaseApplication.getInstance().getUserInfoToWeb().getOrgid() + "&tenantid=" + BaseApplication.getInstance().getUserInfoToWeb().getTenantid() + "&roletype=" + BaseApplication.getInstance().getUserInfoToWeb().getRoletype() + "&parentid=" + BaseApplication.getInstance().getUserInfoToWeb().getId() + "&token=" + PrefUtils.getString(getActivity(), "TOKEN") + "&refreshToken=" + PrefUtils.getString(getActivity(), "refreshToken");
                                wv_query_grade.loadUrl(listUrl);
                                return true;
                            }
                        }
                    }

                    if(url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                        intent.putExtra("video_url", (String) UrlParamsParser.ParamsParser(url).get("fileurl"));
                        startActivityForResult(intent, REQ_VIDEO);
                        isNeedRefresh = false;
                    }else if(url.startsWith(CommonConfig.getH5Prefix())){
                        view.loadUrl(url);
                        LogToFile.i(DateUtil.getLogDate()+" --> QueryGradeFragment:",url);
                    }else{
                        showToast(BaseApplication.getInstance().getResources().getString(R.string.current_page_err));
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isWebViewError = false;
                relativelayout_not_found.setVisibility(View.GONE);
                wv_query_grade.setVisibility(View.VISIBLE);
                /**
                 * 不加载非H5前缀的页面
                 */
                if(!url.startsWith(CommonConfig.getH5Prefix())){
                    isWebViewError = true;
                }
                if(isWebViewError){
                    view.stopLoading();
                    Toast.makeText(getActivity(), BaseApplication.getInstance().getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(isWebViewError){
                    tv_error.setVisibility(View.GONE);
                    relativelayout_not_found.setVisibility(View.VISIBLE);
                    wv_query_grade.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is called for failed subresources as well as the main page, so only
                // a failed main frame hides the whole WebView behind the retry text.
                if (!request.isForMainFrame()) {
                    return;
                }
                // A failed main frame shows the retry text and hides both the page and the
                // not-found layout.
                tv_error.setVisibility(View.VISIBLE);
                relativelayout_not_found.setVisibility(View.GONE);
                wv_query_grade.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        init();
        // bringToFront runs after init so that the first load already uses the new settings and
        // clients.
        if (isNeedRefresh) {
            bringToFront();
        }
        isNeedRefresh = true;
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();

        if (isNeedRefresh) {
            stopLoadingUrl();
        }
    }

    /**
     * Setting url to "" makes the next bringToFront build the home URL again, since
     * TextUtils.isEmpty treats it as empty.
     */
    private void stopLoadingUrl(){
        //跳转到空页面
        url = "";
        if(wv_query_grade!=null){
            wv_query_grade.stopLoading();
        }
        wv_query_grade.loadUrl(url);
    }

    /**
     * 自定义WebChromeClient，根据页面标题判断是否为404页面
     */
    public class CustomChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title.contains("404 Not Found")) {
                isWebViewError = true;
            } else {
                isWebViewError = false;
            }
        }
    }
}
