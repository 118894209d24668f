package com.ixleto.parent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.HistoryTestActivity_;
import com.ixleto.common.ui.activity.xb.XbNoExamActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.parent.ui.activity.superstudent.ParentShowSuperStuActivity_;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendServer;

import java.net.URLEncoder;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 学霸 (X1-X5): the check from the home tile, sharing, the talks by subject (like, share, report), history. */
@RunWith(RobolectricTestRunner.class)
public class XbTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void xbChildSeesCongratulationThenTalksBySubject() throws Exception {
        Activity show = tapTile(home());
        // The first tap for an exam opens the congratulation screen, not the talks.
        assertEquals(ParentShowSuperStuActivity_.class, show.getClass());
        assertTrue(texts(show), texts(show).contains("您孩子在\"高三期中考试\"中"));
        show.findViewById(id(show, "bt_xb")).performClick();
        Activity talks = launch(waitForNextActivity(show));
        assertEquals(SuperStudentHomeActivity_.class, talks.getClass());
        // The list fills in after a backend call, so the test waits for its first real row.
        waitUntil("the talks", () -> row(talks, 0) != null);
        String shown = texts(talks);
        assertTrue(shown, shown.contains("高三期中考试") && shown.contains("语文") && shown.contains("物理")
                && shown.contains("李明") && shown.contains("周婷") && shown.contains("长沙市第一中学"));
        // the congratulation shows once per exam: the next tap opens the talks straight away
        assertEquals(SuperStudentHomeActivity_.class, tapTile(home()).getClass());
    }

    @Test
    public void xbFromTheWebPageBridge() throws Exception {
        home();
        // Opens the container directly on the scholar page, skipping the home tile.
        Intent page = new Intent(app(), BannerActivity_.class).putExtra("banner_url", "http://127.0.0.1:" + PORT + "/sxt-h5/page/scholar/");
        Activity banner = launch(page);
        WebView web = (WebView) banner.findViewById(id(banner, "webview"));
        JSONObject open = new JSONObject();
        open.put("apiname", "openNativePage");
        open.put("params", "{\"pageCode\":\"005\",\"examId\":\"902\",\"examName\":\"高三期中考试\"}");
        // Uses the sx:? form with no uid; the app must still take it as a bridge call.
        String call = "sx:?" + URLEncoder.encode(open.toJSONString(), "UTF-8");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call);
        assertEquals(ParentShowSuperStuActivity_.class, launch(waitForNextActivity(banner)).getClass());
        // The same call a second time skips the congratulation and lands straight on the talks.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call);
        Activity talks = launch(waitForNextActivity(banner));
        waitUntil("the talks", () -> row(talks, 0) != null);
        assertTrue(texts(talks), texts(talks).contains("高三期中考试"));
    }

    @Test
    public void noXbExamOpensItsScreenAndNoDefaultChildIsStopped() throws Exception {
        // Only child 2002 stays default; with that child the tile is expected to open the no-exam
        // screen.
        for (Object o : backend.data().getJSONArray("parentChildren")) {
            ((JSONObject) o).put("defaultChild", "2002".equals(((JSONObject) o).getString("studentId")));
        }
        assertEquals(XbNoExamActivity_.class, tapTile(home()).getClass());

        // the backend always keeps a default child: a stored account without one is what the check is for
        Activity main = home();
        // Clears the default flag in the account stored on the device, not in the backend, so the
        // app's own check sees no default child.
        AccountInfoBean account = AccountInfoUtil.getAccountInfoBean(main);
        for (AccountInfoBean.ChildDTOsBean child : account.getChildDTOs()) {
            child.setDefaultChild(false);
        }
        AccountInfoUtil.saveAccountInfo(main, account);
        main.findViewById(id(main, "ll_super_stu")).performClick();
        // home() cleared earlier toasts, so a non-null toast here must come from this tap.
        waitUntil("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("您还没有设置默认孩子，请前往个人中心设置", ShadowToast.getTextOfLatestToast());
        // The check stops the app before it starts any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareTheXbPage() throws Exception {
        Activity show = tapTile(home());
        show.findViewById(id(show, "bt_share")).performClick();
        pickShareTarget();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The next started activity is the share chooser; the intent it wraps carries the shared
        // text.
        Intent sent = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("/page/scholar/?role=parent&studentName=李明&examName=高三期中考试"));
    }

    @Test
    public void likeAndShareATalk() throws Exception {
        Activity talks = talks();
        View row = row(talks, 0);
        // The first talk starts with 7 likes: one tap makes 8, a second takes it back to 7.
        assertEquals("7", text(row, "tv_agree"));
        row.findViewById(id(talks, "ll_agree")).performClick();
        waitUntil("the like", () -> "8".equals(text(row(talks, 0), "tv_agree")));
        row(talks, 0).findViewById(id(talks, "ll_agree")).performClick();
        waitUntil("the like taken back", () -> "7".equals(text(row(talks, 0), "tv_agree")));
        // The like and its take-back each add one entry of event 1.
        assertEquals(2, operations(1));

        row(talks, 0).findViewById(id(talks, "ll_share")).performClick();
        pickShareTarget();
        // The share count goes to 3 and adds one entry of event 3.
        waitUntil("the share count", () -> "3".equals(text(row(talks, 0), "tv_share")));
        assertEquals(1, operations(3));
    }

    @Test
    public void reportATalkOnlyOnce() throws Exception {
        Activity talks = talks();
        row(talks, 0).findViewById(id(talks, "ll_report")).performClick();
        // Reset before confirming, so the toast read below is the report's.
        ShadowToast.reset();
        // Confirms the report dialog by clicking its button labelled 确认.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitUntil("the report", () -> "已举报".equals(text(row(talks, 0), "tv_report")));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JSONArray reports = backend.data().getJSONArray("accusations");
        assertEquals(1, reports.size());
        // The report is stored with the reason 色情低俗.
        assertEquals("色情低俗", reports.getJSONObject(0).getString("content"));

        // Kept to prove the second tap opens no new dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        row(talks, 0).findViewById(id(talks, "ll_report")).performClick();
        // A second report attempt only toasts 已举报.
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        assertSame(first, ShadowDialog.getLatestDialog());
        // a new visit shows the talk as reported by this parent
        assertEquals("已举报", text(row(talks(), 0), "tv_report"));
    }

    @Test
    public void pickAnEarlierExamFromHistory() throws Exception {
        Activity talks = talks();
        talks.findViewById(id(talks, "ll_right")).performClick();
        // History is opened for a result, so the intent is taken from the for-result queue.
        Intent open = shadowOf(talks).getNextStartedActivityForResult().intent;
        Activity history = launch(open);
        assertEquals(HistoryTestActivity_.class, history.getClass());
        waitUntil("the exams", () -> texts(history).contains("高三第一次月考"));
        String shown = texts(history);
        // texts() joins the list into one string, so indexOf compares positions: the newer exam is
        // listed above the earlier one.
        assertTrue(shown, shown.indexOf("高三期中考试") < shown.indexOf("高三第一次月考"));
        // Row 1 of the history list is the second exam, the earlier one.
        View second = ((ViewGroup) history.findViewById(id(history, "rv_worklist"))).getChildAt(1);
        second.performClick();
        assertEquals(1005, shadowOf(history).getResultCode());
        // Robolectric does not deliver results by itself, so the history's code 1005 and intent
        // are fed back to the talks screen.
        shadowOf(talks).receiveResult(open, 1005, shadowOf(history).getResultIntent());
        // Waits for the earlier exam's subjects to replace the latest one's: 数学 in, 语文 gone.
        waitUntil("the earlier exam's talks", () -> texts(talks).contains("数学") && !texts(talks).contains("语文"));
        assertTrue(texts(talks), texts(talks).contains("高三第一次月考") && texts(talks).contains("周婷"));
    }

    @Test
    public void mySuperTalkScreenIsDeclaredAndOpens() throws Exception {
        login("parent01", "123456");
        Intent it = new Intent(app(), com.ixleto.common.ui.activity.MySuperTalkActivity_.class);
        // A non-empty query result means the activity is declared in the manifest, so it can be
        // started.
        assertTrue(app().getPackageManager().queryIntentActivities(it, 0).size() > 0);
        assertTrue(texts(launch(it)).contains("我的学霸说"));
    }

    /** The main screen after login, with what login started and toasted cleared. */
    private static Activity home() throws Exception {
        Activity main = login("parent01", "123456");
        waitUntil("the home tiles", () -> main.findViewById(id(main, "ll_super_stu")) != null);
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue of
        // what login started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            ShadowToast.reset();
        }
        // Reset again, in case the loop never ran.
        ShadowToast.reset();
        return main;
    }

    private static Activity tapTile(Activity main) throws Exception {
        main.findViewById(id(main, "ll_super_stu")).performClick();
        return launch(waitForNextActivity(main));
    }

    /** The talks of the child's latest 学霸 exam, first subject (语文). */
    private Activity talks() throws Exception {
        Activity show = tapTile(home());
        // On a first visit to the exam the tile opens the congratulation screen, which is tapped
        // through; otherwise the tile already opened the talks.
        if (show instanceof ParentShowSuperStuActivity_) {
            show.findViewById(id(show, "bt_xb")).performClick();
            show = launch(waitForNextActivity(show));
        }
        Activity talks = show;
        waitUntil("the talks", () -> row(talks, 0) != null);
        return talks;
    }

    static void pickShareTarget() {
        // The share target list is the latest alert dialog; toasts are reset first so the wait
        // sees only the share result.
        AlertDialog targets = ShadowAlertDialog.getLatestAlertDialog();
        ShadowToast.reset();
        shadowOf(targets).clickOnItem(0);
        waitUntil("the share result", () -> ShadowToast.getLatestToast() != null);
    }

    /** A row of the first subject's talk list (page 0 of the pager), or null while none. */
    private static View row(Activity talks, int i) {
        ViewPager pager = (ViewPager) talks.findViewById(id(talks, "pager_home"));
        // The pager has no pages until the talks load, and then null is returned.
        if (pager.getChildCount() == 0) {
            return null;
        }
        ViewGroup list = (ViewGroup) pager.getChildAt(0).findViewById(id(talks, "rv_sslist"));
        View row = list.getChildAt(i);
        // A row without the like control counts as not a talk row yet, and gives null.
        return row == null || row.findViewById(id(talks, "ll_agree")) == null ? null : row;
    }

    private static String text(View row, String name) {
        // Looks the id up by name in the row's own package, so callers pass plain id names.
        return ((TextView) row.findViewById(row.getResources().getIdentifier(name, "id", row.getContext().getPackageName())))
                .getText().toString();
    }

    /**
     * Joined into one string, so contains also matches text spread inside a longer entry.
     */
    private static String texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView()).toString();
    }

    /**
     * Walks the tree depth-first and clicks every TextView whose text equals the label exactly,
     * not just the first.
     */
    private static void click(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    /** Entries of one event on talks in the operation log. */
    private int operations(int event) {
        int n = 0;
        for (Object o : backend.data().getJSONArray("operations")) {
            JSONObject op = (JSONObject) o;
            // Only entries with contentType 2 count, and only those for the given event.
            n += op.getIntValue("contentType") == 2 && op.getIntValue("event") == event ? 1 : 0;
        }
        return n;
    }
}
