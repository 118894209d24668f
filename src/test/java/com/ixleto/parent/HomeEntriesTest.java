/*
 * Checks, under Robolectric and against the test backend, that taps on the home tab's entries open
 * the expected pages. Each test starts from a logged-in home screen, clears the activities already
 * started, taps a view, and reads the next started intent through openedPage, which requires
 * BannerActivity_ and returns its banner_url. Some tests also launch that intent to see the page
 * load the URL into its WebView. Tests read backend.data() to see what the app reported, and edit
 * it beforehand to change what the app is served.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.EmptyActivity;
import com.ixleto.common.ui.activity.LoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's entries (H2-H5, G2, H7): banners, topics, tiles and the latest exam open their pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    /**
     * Base of the expected H5 URLs on the local test port; for example, the topic list is expected
     * as W + "/page/topic/".
     */
    static final String W = "http://127.0.0.1:" + AppTestSupport.PORT + "/sxt-h5";
    private BackendServer backend;

    @Before
    public void setUp() {
        // A backend is fetched before every test, and its data() is what the tests read and edit.
        backend = AppTestSupport.backend();
    }

    /** Home after login, with the screens opened so far (the preload page) taken off the list. */
    private static Activity home() throws Exception {
        // HomeFeedTest.home() leaves the preload EmptyActivity as the next started activity (see
        // preloadPageLoadsAndClosesItself), so it is cleared here to make the first
        // getNextStartedActivity return the tap's intent.
        Activity main = HomeFeedTest.home();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static void click(Activity a, String id) {
        a.findViewById(AppTestSupport.id(a, id)).performClick();
    }

    /** The page a tap opened: BannerActivity_ and its banner_url. */
    private static String openedPage(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each call to openedPage
        // reads the intent of the next tap in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BannerActivity_.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("banner_url");
    }

    /**
     * Depth-first, pre-order search that returns the first WebView found, or null. The argument
     * may be the WebView itself or any group above it, such as a window's decor view.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a WebView
        // runs no iterations and yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Expects the banner widget to hold the ViewPager at child 0 and one dot per banner at child
     * 1, so three dots mean the three banners have loaded. The page in view is the pager child
     * whose left edge equals the pager's scrollX. For example, with 1080-wide pages and scrollX
     * 1080, the child at left 1080 is tapped.
     */
    private static void tapShownBanner(Activity main) {
        ViewGroup banner = main.findViewById(AppTestSupport.id(main, "discover_banner_image"));
        AppTestSupport.waitUntil("the banners", () -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 3);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, for example while the pager is
        // still between pages.
        throw new AssertionError("no banner in view");
    }

    @Test
    public void bannersOpenTheirPageAndAreCounted() throws Exception {
        Activity main = home();
        tapShownBanner(main);
        // peek leaves the intent queued for openedPage and keeps a copy, so the page can be
        // launched afterwards.
        Intent page = shadowOf(main).peekNextStartedActivity();
        assertEquals(W + "/page/topic/", openedPage(main));
        // The tap must reach the backend as an operation with contentId "611", contentType 4 and
        // event 4. The test waits for it instead of asserting at once.
        AppTestSupport.waitUntil("the banner view counted", () -> backend.data().getJSONArray("operations").stream()
                .anyMatch(o -> "611".equals(((JSONObject) o).getString("contentId"))
                        && ((JSONObject) o).getIntValue("contentType") == 4 && ((JSONObject) o).getIntValue("event") == 4));
        // Launching the captured intent checks that the page loads its banner_url into the
        // WebView, and does not only carry it as an extra.
        Activity shown = AppTestSupport.launch(page);
        assertEquals(W + "/page/topic/", shadowOf(webView(shown.getWindow().getDecorView())).getLastLoadedUrl());

        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(AppTestSupport.id(main, "discover_banner_image"))).getChildAt(0);
        // With smoothScroll false the jump is immediate, so scrollX equals the new page's left
        // edge when tapShownBanner looks for it.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        AppTestSupport.waitUntil("the next banner", () -> true);
        tapShownBanner(main);
        assertEquals("a topic banner opens the topic", W + "/page/topic/detail/?id=702", openedPage(main));
    }

    @Test
    public void topicAndLatestExamCommentsOpenTopicPages() throws Exception {
        Activity main = home();
        RecyclerView list = main.findViewById(AppTestSupport.id(main, "rv_recommend_list"));
        // Position 0 is the header, and row 1 exists only after the topics arrive. For that reason
        // the scroll is repeated inside the condition instead of once before the wait.
        AppTestSupport.waitUntil("the first topic", () -> {
            list.scrollToPosition(1); // again until the topics have come
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(AppTestSupport.id(main, "new_recomment_layout")).performClick();
        assertEquals(W + "/page/topic/detail/?id=701", openedPage(main));
        list.scrollToPosition(0);
        // click() looks the header view up in the activity, so the header must be bound again
        // after the list was scrolled away from it.
        AppTestSupport.waitUntil("the header", () -> list.findViewHolderForAdapterPosition(0) != null);
        click(main, "new_publish_comment");
        assertEquals(W + "/page/topic/detail/?id=712", openedPage(main));
    }

    @Test
    public void parentSchoolAndFillingSystemTilesOpenTheirPages() throws Exception {
        Activity main = home();
        click(main, "ll_parent_school");
        assertEquals(W + "/page/topic/", openedPage(main));
        click(main, "ll_tyj");
        // Kept before openedPage consumes the intent, so the filling-system page can be launched
        // below.
        Intent tyj = shadowOf(main).peekNextStartedActivity();
        // Unlike the other entries, this page is on the local server's own path and not under W.
        String url = "http://127.0.0.1:" + AppTestSupport.PORT + "/login/login.html";
        assertEquals("the filling system on this machine's server", url, openedPage(main));
        // Fetches the URL directly to confirm the server returns an HTML page. The "\\A" delimiter
        // makes the whole stream one token.
        try (java.util.Scanner served = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(served.useDelimiter("\\A").next().startsWith("<!DOCTYPE html>"));
        }
        Activity page = AppTestSupport.launch(tyj);
        assertTrue(AppTestSupport.visibleTexts(page.getWindow().getDecorView()).contains("智慧填报系统"));
    }

    @Test
    public void checkGradeOpensTheLatestExamsGradesOnceTheChildIsScored() throws Exception {
        // Removes every score row for exam 902, so the child has no score for the latest exam.
        backend.data().getJSONArray("examScores").removeIf(o -> "902".equals(((JSONObject) o).getString("examId")));
        Activity unscored = home();
        click(unscored, "new_publish_check_grade");
        assertNull("published, but the child has no score yet", shadowOf(unscored).getNextStartedActivity());
        // After the reset the score for exam 902 is served again, which the final URL with
        // examId=902 relies on.
        backend.reset();
        Activity main = home();
        // The first card shown is the cached, unscored one until the refresh answers.
        AppTestSupport.waitUntil("the scored exam's page", () -> {
            // Clicks on the unscored card start nothing, so peek stays null. The loop ends at the
            // first started activity, and peek leaves that activity for openedPage.
            click(main, "new_publish_check_grade");
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals(W + "/page/consult/detail_student/?examId=902&examName=高三期中考试", openedPage(main));
    }

    @Test
    public void studyReportDoesNothingForParentsAndAsksGuestsToLogIn() throws Exception {
        Activity main = home();
        // An unchanged latest-dialog reference after the tap shows that the tap opened no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(main, "ll_study_report");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("no dialog either", before, ShadowDialog.getLatestDialog());

        // A separate login screen is used to enter as a guest through bt_not_login.
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        click(login, "bt_not_login");
        Activity guest = AppTestSupport.launch(AppTestSupport.waitForNextActivity(login));
        AppTestSupport.waitUntil("the guest's home", () -> AppTestSupport.texts(guest).contains("学情报告"));
        click(guest, "ll_study_report");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For a guest, the same tile opens a dialog that asks the user to log in.
        assertTrue(AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains("登录后即可查看该功能"));
    }

    @Test
    public void preloadPageLoadsAndClosesItself() throws Exception {
        // HomeFeedTest.home() is called directly instead of home(), so the preload intent has not
        // been cleared.
        Activity main = HomeFeedTest.home();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), next.getComponent().getClassName());
        Activity preload = AppTestSupport.launch(next);
        assertEquals("http://portal.example/h5/resources.html",
                shadowOf(webView(preload.getWindow().getDecorView())).getLastLoadedUrl());
        // The page must finish by itself after loading, without any tap.
        AppTestSupport.waitUntil("the preload page closing", preload::isFinishing);
    }
}
