/*
 * Drives the homework list, its fragment form, the admission-by-rank screen and the college
 * reference screens as parent01, signing in again before each test. Lists are paged. Tests pull up
 * with swipeUp and watch the adapter's count reach 12, and a subject or search change must restart
 * paging at page 1. Started activities are read from the launching activity and launched by hand,
 * so each hop (answers, analysis page, picture, scale picker, detail) is checked in turn. examInfo
 * fetches the exam and admission figures over HTTP with the saved token, both to feed RankActivity
 * and to show that the saved scale is stored on the backend.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.ixleto.parent.entity.response.ExamAndMatriculateInfoResponse;
import com.ixleto.parent.ui.fragment.SearchWorkFragment;
import com.ixleto.parent.ui.volunteer_reference.RankActivity;
import com.ixleto.parent.ui.workbook.AdmitionDetailActivity;
import com.ixleto.parent.ui.workbook.AdmitionReferenceActivity;
import com.ixleto.parent.ui.workbook.ImageParentActivity;
import com.ixleto.parent.ui.workbook.SearchWorkActivity;
import com.ixleto.parent.ui.workbook.WatchAnalysisActivity;
import com.ixleto.parent.ui.workbook.WorkAnalysisAnswerActivity;
import com.zenmevan.BizInterface;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old homework (W1') and admission-reference (V1') screens for parent01's child 李明, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldWorkbookTest {
    @Before
    public void setUp() throws Exception {
        backend();
        signIn("parent01", "123456");
    }

    @Test
    public void homeworkBySubjectOpensAnswersAnalysisPageAndPicture() throws Exception {
        Activity list = launch(new Intent(app(), SearchWorkActivity.class));
        waitUntil("the homework", () -> texts(list).contains("函数与导数巩固练习"));
        String all = texts(list);
        assertTrue(all, all.contains("已批改") && all.contains("已收缴") && all.contains("进行中") && all.contains("未开始"));
        assertFalse(all, all.contains("导数课堂检测") || all.contains("概率统计练习"));
        ListView rows = ((PullToRefreshListView) list.findViewById(id(list, "lv_work_book"))).getRefreshableView();
        // The pull-up loads the next page; a count of 12 means the second page added the last two
        // assignments.
        swipeUp(list.findViewById(id(list, "lv_work_book")));
        waitUntil("the second page, the last two", () -> rows.getAdapter().getCount() == 12);
        // subjects: 全部学科 then the class's subjects; 数学 lists maths alone
        list.findViewById(id(list, "csp_subject")).performClick();
        shadowOf(app()).getLatestListPopupWindow().performItemClick(2);
        // Both conditions are needed: a non-maths exercise gone and a maths one present show the
        // list was refilled, not just cleared.
        waitUntil("maths alone", () -> !texts(list).contains("文言文阅读训练") && texts(list).contains("数列求和练习"));
        assertTrue(texts(list).contains("数列求和练习"));

        assertTrue(click(list.getWindow().getDecorView(), "看解析"));
        Intent next = waitForNextActivity(list);
        assertEquals(WorkAnalysisAnswerActivity.class.getName(), next.getComponent().getClassName());
        Activity answers = launch(next);
        waitUntil("the questions", () -> texts(answers).contains("第1题(选择题)"));
        assertTrue(texts(answers), texts(answers).contains("100.00%") && texts(answers).contains("50.00%"));

        // This opens the analysis web page, whose URL must carry account 1001, question 700101 and
        // role type 3.
        answers.findViewById(id(answers, "linearLayout_check")).performClick();
        Activity page = launch(waitForNextActivity(answers));
        WebView web = page.findViewById(id(page, "webview"));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("accountId=1001&quesid=700101&roletype=3&"));
        String picture = "http://127.0.0.1:" + PORT + "/static/practice/7001-1.png";
        // Calling the WebView client directly acts as the page navigating to the big-image page
        // with an imgurl parameter; the client must catch it and start the picture screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:" + PORT + "/sxtwap/pages/bigimage.html?imgurl=" + picture);
        Intent big = waitForNextActivity(page);
        assertEquals(ImageParentActivity.class.getName(), big.getComponent().getClassName());
        assertFalse(launch(big).isFinishing());
        // checks: no picture, no question
        assertTrue(launch(new Intent(app(), ImageParentActivity.class)).isFinishing());
        assertEquals("图片地址有误", ShadowToast.getTextOfLatestToast());
        assertTrue(launch(new Intent(app(), WatchAnalysisActivity.class)).isFinishing());
    }

    @Test
    public void homeworkPagesCountAgainFromPageOneAfterASubjectChange() throws Exception {
        Activity list = launch(new Intent(app(), SearchWorkActivity.class));
        waitUntil("the homework", () -> texts(list).contains("函数与导数巩固练习"));
        View pull = list.findViewById(id(list, "lv_work_book"));
        ListView rows = ((PullToRefreshListView) pull).getRefreshableView();
        swipeUp(pull);
        // Paging has reached page 2 before the subject changes, so the later pull-up proves the
        // count restarted.
        waitUntil("the second page", () -> rows.getAdapter().getCount() == 12);
        list.findViewById(id(list, "csp_subject")).performClick();
        shadowOf(app()).getLatestListPopupWindow().performItemClick(2);
        waitUntil("maths alone", () -> !texts(list).contains("文言文阅读训练") && texts(list).contains("数列求和练习"));
        list.findViewById(id(list, "csp_subject")).performClick();
        shadowOf(app()).getLatestListPopupWindow().performItemClick(0);
        // Back on all subjects the list holds page 1 only, so the next pull-up must fetch page 2
        // again.
        waitUntil("all subjects again", () -> texts(list).contains("文言文阅读训练"));
        swipeUp(pull);
        waitUntil("page 2 again", () -> rows.getAdapter().getCount() == 12);
        // Scrolling to the last row and running the main looper settles the list at its end before
        // the third pull. The backend has no third page, so the toast shows and the count stays at
        // 12.
        rows.setSelection(rows.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        swipeUp(pull);
        waitToast("没有更多数据了");
        assertEquals(12, rows.getAdapter().getCount());
    }

    @Test
    public void homeworkFragmentListsSubjectsAndAssignments() {
        // A bare FragmentActivity hosts the fragment, showing it loads and opens answers without
        // SearchWorkActivity around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SearchWorkFragment.newInstance()).commitNow();
        waitUntil("the homework", () -> texts(host).contains("函数与导数巩固练习"));
        assertTrue(click(host.getWindow().getDecorView(), "看解析"));
        assertEquals(WorkAnalysisAnswerActivity.class.getName(), waitForNextActivity(host).getComponent().getClassName());
        host.findViewById(id(host, "csp_subject")).performClick();
        // Item 1 is the first subject after all subjects, here 语文, so the maths exercise must
        // vanish.
        shadowOf(app()).getLatestListPopupWindow().performItemClick(1);
        waitUntil("语文 alone", () -> texts(host).contains("文言文阅读训练") && !texts(host).contains("数列求和练习"));
    }

    @Test
    public void admissionsByRankWithSavedScaleAndFamousSchoolsWithTheirTabs() throws Exception {
        // The rank screen takes the exam figures as an extra, fetched fresh by examInfo.
        Activity rank = launch(new Intent(app(), RankActivity.class).putExtra(RankActivity.ARG_EXAM_MATRICULATE_INFO, examInfo()));
        waitUntil("the admissions", () -> texts(rank).contains("湖南大学"));
        // The first list uses the scale already held in the exam figures, 3% to 7%.
        assertTrue(texts(rank), texts(rank).contains("前3%～7%考生的录取情况"));
        click(rank.getWindow().getDecorView(), "设置录取比例");
        Intent toScale = waitForNextActivity(rank);
        Activity scale = launch(toScale);
        pick(scale, "wv_scale_start", "6%");
        // A start of 6% above an end of 4% is refused with a toast; moving the start to 2% then
        // gives a valid 2% to 4%.
        pick(scale, "wv_scale_end", "4%");
        click(scale.getWindow().getDecorView(), "确定");
        assertEquals("起始比例应该小于结束比例", ShadowToast.getTextOfLatestToast());
        pick(scale, "wv_scale_start", "2%");
        click(scale.getWindow().getDecorView(), "确定");
        waitUntil("the scale saved", scale::isFinishing);
        // The scale screen was launched on its own, so its result intent is handed to the rank
        // screen by hand, which reloads the list.
        shadowOf(rank).receiveResult(toScale, Activity.RESULT_OK, shadowOf(scale).getResultIntent());
        waitUntil("the list of 2%～4%", () -> texts(rank).contains("华中科技大学"));
        // the saved scale comes back with the exam's information
        assertTrue(texts(rank), texts(rank).contains("前2%～4%"));
        // A fresh fetch reports 0.04, the end of the new scale, so the scale was saved on the
        // backend and not just on screen.
        assertEquals("0.04", examInfo().getTopRatio());
        ListView ranked = ((PullToRefreshListView) rank.findViewById(id(rank, "lv_rank"))).getRefreshableView();
        ranked.performItemClick(ranked.getChildAt(0), 0, 0);
        assertEquals(AdmitionDetailActivity.class.getName(), waitForNextActivity(rank).getComponent().getClassName());

        Activity famous = launch(new Intent(app(), AdmitionReferenceActivity.class));
        waitUntil("the colleges", () -> texts(famous).contains("清华大学"));
        assertTrue(texts(famous), texts(famous).contains("2024年长沙市高考录取(理科)"));
        // The second right icon opens the search popup; searching with an empty field toasts
        // instead of searching.
        famous.findViewById(id(famous, "base_right_image2")).performClick();
        View search = shadowOf(app()).getLatestPopupWindow().getContentView();
        search.findViewById(id(famous, "tv_search")).performClick();
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(id(famous, "et_search"))).setText("中南");
        search.findViewById(id(famous, "tv_search")).performClick();
        // Searching by part of a name narrows the list to the matching college.
        waitUntil("中南大学 alone", () -> texts(famous).contains("中南大学") && !texts(famous).contains("清华大学"));
        ListView rows = ((PullToRefreshListView) famous.findViewById(id(famous, "lv_admition_reference"))).getRefreshableView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity detail = launch(waitForNextActivity(famous));
        assertEquals(AdmitionDetailActivity.class, detail.getClass());
        // The detail opens on the school tab; pressing the majors button moves its pager to page 1
        // and loads the majors.
        waitUntil("the school tab", () -> texts(detail).contains("1.58%"));
        assertTrue(texts(detail), texts(detail).contains("中南大学") && texts(detail).contains("5.38%"));
        detail.findViewById(id(detail, "rb_major")).performClick();
        assertEquals(1, ((ViewPager) detail.findViewById(id(detail, "pager_home"))).getCurrentItem());
        waitUntil("the majors", () -> texts(detail).contains("临床医学"));
    }

    @Test
    public void collegesArePagedByTheTenTheyAskFor() throws Exception {
        Activity famous = launch(new Intent(app(), AdmitionReferenceActivity.class));
        waitUntil("the colleges", () -> texts(famous).contains("清华大学"));
        View pull = famous.findViewById(id(famous, "lv_admition_reference"));
        ListView rows = ((PullToRefreshListView) pull).getRefreshableView();
        // The first page holds exactly the ten asked for; the second page brings the last two, 12
        // in all.
        assertEquals(10, rows.getAdapter().getCount());
        rows.setSelection(rows.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        swipeUp(pull);
        waitUntil("the second page", () -> rows.getAdapter().getCount() > 10);
        assertEquals(12, rows.getAdapter().getCount());

        // a search starts again from page 1, and its pull-up asks for page 2
        famous.findViewById(id(famous, "base_right_image2")).performClick();
        View search = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) search.findViewById(id(famous, "et_search"))).setText("大学");
        search.findViewById(id(famous, "tv_search")).performClick();
        waitUntil("the search's first page", () -> rows.getAdapter().getCount() == 10);
        // Row 9 is the last row of the search's first page, so the next pull-up asks for page 2 of
        // the search.
        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        swipeUp(pull);
        waitUntil("the search's second page", () -> rows.getAdapter().getCount() > 10);
        assertEquals(12, rows.getAdapter().getCount());
    }

    /** The child's exam and admission figures, as the old home tab fetched them for the volunteer screens. */
    private static ExamAndMatriculateInfoResponse examInfo() throws Exception {
        // Posts with the TOKEN header taken from the app's saved preferences, as the app's own
        // calls send it.
        HttpURLConnection c = (HttpURLConnection) new URL(BizInterface.GET_EXAM_AND_MATRICULATE_INFO).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("TOKEN", com.zenmevan.util.PrefUtils.getString(app(), "TOKEN"));
        // The \A delimiter makes the Scanner return the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The attributes field is read as text and parsed a second time into the response
            // class.
            return JSON.parseObject(JSON.parseObject(s.useDelimiter("\\A").next()).getString("attributes"),
                    ExamAndMatriculateInfoResponse.class);
        }
    }
}
