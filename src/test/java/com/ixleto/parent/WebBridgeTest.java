package com.ixleto.parent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity_;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity_;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity_;
import com.ixleto.common.ui.activity.tool.LargePicActivity_;
import com.ixleto.common.ui.activity.volunteer.PayActivity_;
import com.ixleto.parent.ui.activity.superstudent.ParentShowSuperStuActivity_;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web-page container (S3) and its sx: bridge. A WebView runs no script here, so each test calls the
 * bridge as the page's script does: by loading an sx: URL, which the container's WebViewClient takes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private BackendServer backend;
    private Activity main;
    private Activity page;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        main = HomeFeedTest.home();
        // Drops whatever login started, so the getNextStartedActivity below yields the activity
        // the tile tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(AppTestSupport.id(main, "ll_parent_school")).performClick();
        page = AppTestSupport.launch(shadowOf(main).getNextStartedActivity());
        web = HomeEntriesTest.webView(page.getWindow().getDecorView());
    }

    /** The page's call: sx:...?{apiname, uid, params} with params as JSON text; true when the app took it. */
    private boolean call(String api, String params) throws Exception {
        // params goes in as a string, not a nested object, so the app must parse it again;
        // fastjson skips null values by default, so getUserInfo's call sends no params key at all.
        String json = JSON.toJSONString(JSONObject.parseObject("{}").fluentPut("apiname", api).fluentPut("uid", "7")
                .fluentPut("params", params));
        // The client's boolean return says whether the app took the URL itself (true) or left it
        // to the WebView.
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "sx://bridge?" + URLEncoder.encode(json, "UTF-8"));
        AppTestSupport.waitUntil("the bridge call", () -> true);
        return taken;
    }

    private String opened() {
        Intent next = shadowOf(page).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only starts made since the last one; null means the page started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void getUserInfoAnswersTheLoggedInAccount() throws Exception {
        assertTrue(call("getUserInfo", null));
        // The answer comes back as a javascript: URL, not a return value, so it is read from the
        // last URL loaded into the WebView.
        String answer = shadowOf(web).getLastLoadedUrl();
        // The callback carries the api name and 7, the uid sent by call; the JSON answer sits
        // between single quotes.
        String prefix = "javascript:__SX.oncallback('getUserInfo',7,'";
        assertTrue(answer, answer.startsWith(prefix) && answer.endsWith("')"));
        // Strips the prefix and the two closing characters "')" to leave only the JSON text.
        JSONObject info = JSON.parseObject(answer.substring(prefix.length(), answer.length() - 2));
        JSONObject data = info.getJSONObject("data");
        assertEquals("1", info.getString("code"));
        assertEquals(3, data.getIntValue("appType"));
        assertFalse(data.getBooleanValue("isVector"));
        assertEquals("王芳", data.getJSONObject("user").getJSONObject("userSimpleDTO").getString("name"));
        // The token the bridge hands out must be a key in the backend's tokens table, and that
        // entry must belong to account 1001.
        JSONObject token = backend.data().getJSONObject("tokens").getJSONObject(data.getString("token"));
        assertEquals("the token is a live one of the parent", "1001", token.getString("accountId"));
    }

    @Test
    public void showNativeHeaderSetsTheTitle() throws Exception {
        // Only the title is checked; the button and type fields are sent as a page would send
        // them.
        call("showNativeHeader", "{\"title\":\"话题详情\",\"returnBtn\":true,\"titleType\":\"text\",\"rightType\":\"share\"}");
        assertTrue(AppTestSupport.visibleTexts(page.getWindow().getDecorView()).contains("话题详情"));
    }

    @Test
    public void openNativePageCodesOpenTheirScreens() throws Exception {
        // Page codes paired with the screen each should open; 007 is not in the table, and 009 is
        // tried below as unknown.
        Object[][] codes = {{"001", InviteAnalysisActivity_.class}, {"002", PublishAnalysisActivity_.class},
                {"003", TeacherCommentInfoActivity_.class}, {"004", RealQuesInfoActivity_.class},
                {"005", ParentShowSuperStuActivity_.class}, {"006", SuperStudentHomeActivity_.class},
                {"008", PayActivity_.class}};
        for (Object[] c : codes) {
            // Every code gets the same id, exam and nested params, so each screen finds the fields
            // it reads.
            call("openNativePage", "{\"pageCode\":\"" + c[0] + "\",\"id\":\"5\",\"examId\":\"902\",\"examName\":\"高三期中考试\","
                    + "\"params\":{\"commentId\":\"801\"}}");
            // opened() consumes the intent, so each loop pass checks only the screen its own call
            // started.
            assertEquals("page code " + c[0], ((Class<?>) c[1]).getName(), opened());
        }
        call("openNativePage", "{\"pageCode\":\"009\"}");
        assertNull("an unknown code opens nothing", opened());
    }

    @Test
    public void openPageOpensAnotherContainerAndShareIsCounted() throws Exception {
        call("openPage", "{\"url\":\"" + HomeEntriesTest.W + "/page/topic/detail/?id=703\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BannerActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(HomeEntriesTest.W + "/page/topic/detail/?id=703", next.getStringExtra("banner_url"));

        // The log size before sharing, so the wait below needs exactly one new entry.
        int operations = backend.data().getJSONArray("operations").size();
        call("share", "{\"contentId\":\"703\",\"contentType\":\"1\",\"url\":\"" + HomeEntriesTest.W
                + "/page/topic/detail/?id=703\",\"title\":\"孩子考试焦虑怎么办\"}");
        // Picks the first share target and waits for a toast.
        XbTest.pickShareTarget();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitUntil("the share counted", () -> backend.data().getJSONArray("operations").size() == operations + 1);
    }

    @Test
    public void openImgViewShowsTheLargePictureAndATapClosesIt() throws Exception {
        String picture = "http://127.0.0.1:" + AppTestSupport.PORT + "/static/topic/703.png";
        call("openIMGView", "{\"imgUrl\":\"" + picture + "\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LargePicActivity_.class.getName(), next.getComponent().getClassName());
        Activity viewer = AppTestSupport.launch(next);
        ViewPager pager = viewer.findViewById(AppTestSupport.id(viewer, "viewpager"));
        // One image URL gives a pager of exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        View picView = viewer.findViewById(AppTestSupport.id(viewer, "pv_image"));
        // The tap is made only after the loading indicator is gone, so it lands on the shown
        // picture.
        AppTestSupport.waitUntil("the picture", () -> viewer.findViewById(AppTestSupport.id(viewer, "pb_loading"))
                .getVisibility() == View.GONE);
        // A tap at the view's centre: DOWN, then UP at the same point 50 ms later.
        float x = picView.getWidth() / 2f, y = picView.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        picView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.waitUntil("the viewer closing", viewer::isFinishing);
    }

    @Test
    public void pagesLeftToTheWebViewAndOfflineLoads() throws Exception {
        // A plain http link returns false, so the WebView loads it itself.
        assertFalse("a plain link stays in the page", shadowOf(web).getWebViewClient()
                .shouldOverrideUrlLoading(web, HomeEntriesTest.W + "/page/topic/detail/?id=701"));
        // An unknown api is still taken, returning true, but must start nothing.
        assertTrue(call("noSuchApi", "{}"));
        assertNull(opened());

        ConnectivityManager cm = (ConnectivityManager) AppTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself offline, so the freshly opened container
        // shows 网络错误 instead of the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(AppTestSupport.id(main, "ll_parent_school")).performClick();
        Activity offline = AppTestSupport.launch(shadowOf(main).getNextStartedActivity());
        assertTrue(AppTestSupport.visibleTexts(offline.getWindow().getDecorView()).contains("网络错误"));
    }
}
