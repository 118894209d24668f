/*
 * Intercepts link navigation in an in-app WebView. Links whose URL matches a known prefix open
 * native screens, with URL query values passed as intent extras. A comment URL hides the action
 * bar and loads in place, and any other URL loads only when it starts with the configured H5
 * prefix. onPageStarted repeats that prefix check for loads that bypass interception.
 * onPageFinished sets action bar visibility from the page path, and SSL errors cancel the load.
 * The branches are tested in order and the first match wins.
 */
package com.telrolor.common.querygrade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity_;
import com.ixleto.parent.ui.me.GradeCommentListActivity;
import com.ixleto.parent.ui.workbook.WorkAnalysisActivity;
import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.activity.IParseActivity;
import com.zenmevan.activity.ImagePreviewActivity;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.UrlParamsParser;
import com.telrolor.R;

public class CustomWebViewClient extends WebViewClient {

    private BaseActionBarActivity activity;
    /**
     * Request code passed to startActivityForResult when the video player is launched, so the host
     * activity can recognise that result.
     */
    public static final int REQ_VIDEO = 1;

    public CustomWebViewClient(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Without a network the WebView is hidden, and the true returned at the end means nothing
        // is loaded.
        if (!NetworkUtil.isNetWorkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_connected_net), Toast.LENGTH_SHORT).show();
            view.setVisibility(View.GONE);
        } else if (url.startsWith(CommonConstants.WEB_GO_TO_EXAM_ANALYSIS_URL)) {
            Intent intent = new Intent(activity, WorkAnalysisActivity.class);
            // The URL's base_course_id value is forwarded under the arg_assignment_id key.
            intent.putExtra("arg_assignment_id", (String) UrlParamsParser.ParamsParser(url).get("base_course_id"));
            activity.startActivity(intent);
        } else if (url.startsWith(CommonConstants.WEB_GO_TO_PERFORMANCE_REVIEW_URL)) {
            Intent intent = new Intent(activity, GradeCommentListActivity.class);
            activity.startActivity(intent);
        } else if (url.startsWith(CommonConstants.WEB_GO_TO_IPARSE_ACTIVITY_URL)) {
            Intent intent = new Intent(activity, IParseActivity.class);
            intent.putExtra("arg_question_id", (String) UrlParamsParser.ParamsParser(url).get("quesid"));
            activity.startActivity(intent);
        } else if (url.startsWith(CommonConstants.WEB_GO_TO_INVITE_ACTIVITY_URL)) {
            Intent intent = new Intent(activity, InviteAnalysisActivity_.class);
            intent.putExtra("questionId", (String) UrlParamsParser.ParamsParser(url).get("quesid"));
            intent.putExtra("subject_id", (String) UrlParamsParser.ParamsParser(url).get("subjectid"));
            activity.startActivity(intent);
        } else if (url.startsWith(CommonConstants.WEB_COMMENT_URL)) {
            // This is the only branch returning false, so the WebView itself loads the URL. The
            // action bar is hidden up front, and onPageFinished sets its visibility again once the
            // page loads.
            activity.hideActionBar();
            // let the WebView load the comment page itself
            return false;
        } else if(url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)){
            Intent player = new Intent(activity, PlayVideoActivity.class);// 调用播放器
            player.putExtra("video_url", (String) UrlParamsParser.ParamsParser(url).get("fileurl"));
            activity.startActivityForResult(player, REQ_VIDEO);
        } else if (url.contains("bigimage.html")) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putExtra("image_path", (String) UrlParamsParser.ParamsParser(url).get("imgurl"));
            intent.putExtra("isfromweb", true);
            activity.startActivity(intent);
        } else {
            // A URL matching no handler loads only under the H5 prefix and is logged; any other
            // URL just shows an error toast.
            if (url.startsWith(CommonConfig.getH5Prefix())) {
                view.loadUrl(url);
                LogToFile.i(DateUtil.getLogDate() + " --> web url:", url);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
            }
        }

        // Returning true tells the WebView the navigation was handled here, so it does not load
        // the URL itself.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the request, and there is no path that proceeds.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Direct loadUrl calls do not pass through shouldOverrideUrlLoading, so this stops any
        // page outside the H5 prefix as soon as it starts.
        if (!url.startsWith(CommonConfig.getH5Prefix())) {
            view.stopLoading();
            Toast.makeText(activity, activity.getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The query-string form is tested before the bare path. For example,
        // ".../pages/analysis.html?id=1" shows the bar, while ".../pages/analysis.html" hides it.
        if (url.contains("/pages/analysis.html?")) {
            activity.showActionBar();
        } else if (url.contains("analysis/comment.html") || url.contains("/pages/analysis.html")) {
            activity.hideActionBar();
        } else {
            activity.showActionBar();
        }
    }
}
