/*
 * Exercises the old MainActivity. oldMain logs parent01 in, builds the activity through
 * Robolectric's full lifecycle and waits for the home tab's exam list; OldTopicsTest reuses it.
 * Tests change the backend's data object to steer what the screen receives. The update record is
 * changed before launch, because the check runs while the screen starts. The exam's published flag
 * is changed after launch, so the row is already listed when the grade lookup is refused. examRow
 * climbs from an exam's title to the row holding the "more" bar, so a button search stays within
 * that exam's row.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.SettingActivity_;
import com.ixleto.parent.ui.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old main screen (tabs, update check) and its home tab (H1'). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldHomeTest {
    /**
     * Set before each test; tests read and edit its data directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    /** The old main screen, started as Android starts it, with its home tab's exams listed. */
    static Activity oldMain() throws Exception {
        login("parent01", "123456");
        // setup() takes the activity through create, start, resume and visible, as a real start
        // would.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        waitUntil("the new exams", () -> find(main.getWindow().getDecorView(), "高三期中考试") != null);
        return main;
    }

    /** The "more" bar of the home row of this exam. */
    private static View examRow(Activity main, String exam) {
        View v = find(main.getWindow().getDecorView(), exam);
        // The loop checks the title view itself first, then each parent. It stops at the first
        // view containing the more bar, which keeps later clicks inside this exam's row and out of
        // other rows.
        while (v.findViewById(id(main, "linearlayout_more")) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void mainScreenOpensItsTabsAndChecksForUpdates() throws Exception {
        // The update record must be edited before oldMain, since the update check runs during
        // start-up; the dialog's message is checked at the end.
        JSONObject update = backend.data().getJSONObject("update");
        update.put("version_code", 2);
        update.put("latest", "1.1.0");
        update.put("has_alert", true);
        Activity main = oldMain();
        ViewPager pager = (ViewPager) main.findViewById(id(main, "id_viewpager"));
        click(main.getWindow().getDecorView(), "话题");
        assertEquals(1, pager.getCurrentItem());
        // The program's Me tab opens its screens from the old host too.
        pager.setCurrentItem(3);
        waitUntil("the Me tab", () -> main.findViewById(id(main, "id_btn_me_settings")) != null);
        // Clearing drops any activity started during start-up, so the next started activity read
        // below is the one the settings button opened.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(id(main, "id_btn_me_settings")).performClick();
        assertEquals(SettingActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("修复已知问题"));
    }

    @Test
    public void homeTabShowsBannersModulesAndExamsAndOpensTheGrades() throws Exception {
        Activity main = oldMain();
        waitUntil("the volunteer tile", () -> find(main.getWindow().getDecorView(), "高考报志愿") != null);
        String shown = texts(main);
        assertTrue(shown, shown.contains("函数与导数巩固练习") && shown.contains("高三第一次月考") && shown.contains("1条评价"));
        assertTrue(click(examRow(main, "高三期中考试"), "查看成绩"));
        ViewPager pager = (ViewPager) main.findViewById(id(main, "id_viewpager"));
        waitUntil("the grades tab", () -> pager.getCurrentItem() == 2);
        // The grades fragment is page 2 of the pager's adapter. Its WebView URL must carry exam
        // 902 and org 101, which shows the row's exam was passed through.
        Fragment grades = ((MainPagerAdapter) pager.getAdapter()).getItem(2);
        String page = shadowOf((WebView) grades.getView().findViewById(id(main, "webview"))).getLastLoadedUrl();
        assertTrue(page, page.contains("examid=902") && page.contains("&orgid=101&"));
    }

    @Test
    public void aRevokedExamShowsItsToast() throws Exception {
        Activity main = oldMain();
        // The exam at index 1 is unpublished with status 5 only after the list has loaded. The row
        // is still shown, but the grade lookup now gets the revoked answer and its toast.
        backend.data().getJSONArray("exams").getJSONObject(1).fluentPut("published", false).put("status", 5);
        click(examRow(main, "高三期中考试"), "查看成绩");
        waitToast("该考试成绩已撤回");
    }
}
