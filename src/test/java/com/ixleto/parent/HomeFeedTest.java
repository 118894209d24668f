/*
 * Checks the parent home tab under Robolectric against the test backend: tiles, banners, the topic
 * list with paging and pull-to-refresh, the offline start from cache, the differences between
 * children, and the device report sent with the push id. home() logs in and waits until the feed
 * shows both the latest exam and the module tiles; HomeEntriesTest also starts from it. Tests
 * change backend.data() before or during a run, for example by adding a topic or switching the
 * default child. They also read it afterwards to see what the app sent.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.ixleto.common.ui.activity.SplashActivity_;
import com.ixleto.parent.service.SxtParentIntentService;
import com.ixleto.parent.ui.activity.ParentMainActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (H1, H6): banners, module tiles, latest exam, recommended topics, cache and refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // A backend is fetched before every test, and its data() is read and edited below.
        backend = AppTestSupport.backend();
    }

    /** Logs in and waits until the home feed shows the latest exam. */
    static Activity home() throws Exception {
        Activity main = AppTestSupport.login("parent01", "123456");
        // Both texts are needed: the exam name shows that the latest exam has loaded, and the tile
        // label shows that the module tiles have loaded.
        AppTestSupport.waitUntil("the home feed", () -> AppTestSupport.texts(main).contains("高三期中考试") && AppTestSupport.texts(main).contains("智慧填报"));
        return main;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(AppTestSupport.id(main, "rv_recommend_list"));
    }

    /** The texts of the first topic row, scrolled into view. */
    private static String firstTopic(RecyclerView list) {
        // Position 0 is the header row, so the first topic is at adapter position 1.
        list.scrollToPosition(1);
        AppTestSupport.waitUntil("the first topic row", () -> list.findViewHolderForAdapterPosition(1) != null);
        return AppTestSupport.visibleTexts(list.findViewHolderForAdapterPosition(1).itemView).toString();
    }

    /**
     * Counts the topics the backend should list for this app: those with recommend true whose
     * appTypes contain 3. For example, topics with appTypes [3] and [1,3] both count, and one with
     * [1] does not.
     */
    private int recommendedTopics() {
        int n = 0;
        for (Object t : backend.data().getJSONArray("topics")) {
            JSONObject topic = (JSONObject) t;
            n += topic.getBooleanValue("recommend") && topic.getJSONArray("appTypes").contains(3) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void feedShowsBannersTilesLatestExamAndTopics() throws Exception {
        Activity main = home();
        String texts = AppTestSupport.texts(main);
        // Each module tile label must appear somewhere in the activity's text.
        for (String tile : new String[]{"家长校园", "学情报告", "我的学霸", "作业查询", "高考报志愿", "智慧填报", "最新发布"}) {
            assertTrue(tile + " in " + texts, texts.contains(tile));
        }
        ViewGroup banner = main.findViewById(AppTestSupport.id(main, "discover_banner_image"));
        // One dot per banner, so three dots mean three banners were loaded.
        AppTestSupport.waitUntil("a dot per banner", () -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 3);
        RecyclerView list = list(main);
        // Eleven rows are the header plus the first page of topics. The same rule gives 1 +
        // recommendedTopics() once every page is loaded.
        AppTestSupport.waitUntil("topics", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(firstTopic(list), firstTopic(list).contains("高三家长必读:一模之后如何调整"));
    }

    @Test
    public void loadMoreAndPullToRefresh() throws Exception {
        Activity main = home();
        RecyclerView list = list(main);
        AppTestSupport.waitUntil("page 1", () -> list.getAdapter().getItemCount() == 11);
        AppTestSupport.waitUntil("page 2 after scrolling to the end", () -> {
            // Scrolls only while the list is idle, so each check does not restart a smooth scroll
            // that is still running. Reaching the last row loads the next page, until the count
            // equals the header plus every recommended topic.
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return list.getAdapter().getItemCount() == 1 + recommendedTopics();
        });

        // The new topic is recommended for app type 3 and has the latest createdAt, and after the
        // refresh it is expected as the first topic.
        backend.data().getJSONArray("topics").add(JSONObject.parseObject("{\"id\":\"799\",\"title\":\"寒假安全提示\","
                + "\"moduleId\":\"1\",\"authorId\":\"3901\",\"recommend\":true,\"appTypes\":[3],"
                + "\"createdAt\":\"2030-01-01 08:00:00\"}"));
        list.scrollToPosition(0);
        AppTestSupport.waitUntil("top", () -> true);
        SwipeRefreshLayout swipe = main.findViewById(AppTestSupport.id(main, "swipRefresh"));
        // A synthetic drag: down at y 100, ten moves of 60 px each 10 ms apart, and up at y 700
        // after 200 ms, 600 px in all, enough for the layout to start refreshing.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 100 + i * 60, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 700, 0));
        assertTrue("pulled down", swipe.isRefreshing());
        // The spinner's settle animation ends in a drawn frame (none here), which calls the refresh listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh goes back to page 1, so the count returns to 11 rows.
        AppTestSupport.waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(firstTopic(list), firstTopic(list).contains("寒假安全提示"));
    }

    @Test
    public void offlineStartShowsTheCachedFeedAndTheOfflineStrip() throws Exception {
        // Logging in once first fills the cache that the offline start then shows.
        home();
        ConnectivityManager cm = (ConnectivityManager) AppTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline to the next screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity main = Robolectric.buildActivity(ParentMainActivity_.class).setup().get();
        AppTestSupport.waitUntil("the cached feed", () -> AppTestSupport.texts(main).contains("高三期中考试"));
        assertEquals("网络错误，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.texts(main), AppTestSupport.texts(main).contains("网络连接不可用，请检查网络设置"));
        main.findViewById(AppTestSupport.id(main, "ll_net")).performClick();
        Intent next;
        // Removes started intents until one has ACTION_SETTINGS. With none left, next ends as null
        // and the assertion fails.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !Settings.ACTION_SETTINGS.equals(next.getAction()));
        assertTrue("the strip opens the system settings", next != null);
    }

    @Test
    public void secondChildAsDefaultHasNoGaokaoTileAndNoGradesYet() throws Exception {
        // Makes student 2002 the only default child, and sets every other link to false.
        for (Object o : backend.data().getJSONArray("parentChildren")) {
            JSONObject link = (JSONObject) o;
            link.put("defaultChild", "2002".equals(link.getString("studentId")));
        }
        Activity main = AppTestSupport.login("parent01", "123456");
        AppTestSupport.waitUntil("the home feed", () -> AppTestSupport.texts(main).contains("高一期中考试") && AppTestSupport.texts(main).contains("智慧填报"));
        // Home then shows that child's exam, and the gaokao tile is absent.
        assertFalse("高考 only for senior-year children", AppTestSupport.texts(main).contains("高考报志愿"));
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(AppTestSupport.id(main, "new_publish_check_grade")).performClick();
        // The tap only shows a toast and starts no screen.
        assertEquals("还未发布成绩,不能进行查看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeReportsTheDeviceWithItsPushId() throws Exception {
        Activity first = home();
        // The first account is expected to have no device record until the app reports one.
        JSONObject parent = (JSONObject) backend.data().getJSONArray("accounts").get(0);
        assertEquals(null, parent.getJSONObject("device"));
        shadowOf(first).clearNextStartedActivities();
        // A later start: the splash registers push, Android runs the push service, the splash opens the main screen.
        Activity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        Intent service;
        // Drains the started services and runs only the push intent service, synchronously through
        // buildIntentService. Other services are skipped.
        while ((service = shadowOf(AppTestSupport.app()).getNextStartedService()) != null) {
            if (SxtParentIntentService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildIntentService(SxtParentIntentService.class, service).create().handleIntent();
            }
        }
        AppTestSupport.launch(AppTestSupport.waitForNextActivity(splash));
        String clientId = PushManager.getInstance().getClientid(first);
        AppTestSupport.waitUntil("the device report", () -> parent.getJSONObject("device") != null);
        // The reported push id must equal the client id that PushManager holds.
        assertEquals(clientId, parent.getJSONObject("device").getString("pushId"));
        assertTrue(parent.getJSONObject("device").getString("version").length() > 0);
    }
}
