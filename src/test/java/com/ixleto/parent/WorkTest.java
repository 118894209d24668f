package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.practice.PracticeAnswerActivity_;
import com.ixleto.parent.ui.activity.work.ParentWrokListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Homework (W1, W2): from the home tab's 作业查询 tile, the child's homework by subject, a practice's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WorkTest {
    @Before
    public void setUp() {
        // Called only for its effect; the returned server is not kept.
        AppTestSupport.backend();
    }

    /** Logs in and taps the home tab's workbook tile; returns the homework list once it shows text. */
    private static Activity workList(String account, String shows) throws Exception {
        Activity main = AppTestSupport.login(account, "123456");
        // The tile appears only once the home tab has laid out, so the click waits for it.
        AppTestSupport.waitUntil("the home tab", () -> main.findViewById(AppTestSupport.id(main, "ll_work_book")) != null);
        main.findViewById(AppTestSupport.id(main, "ll_work_book")).performClick();
        Intent next = AppTestSupport.waitForNextActivity(main);
        assertEquals(ParentWrokListActivity_.class.getName(), next.getComponent().getClassName());
        Activity list = AppTestSupport.launch(next);
        // Waiting here means every caller gets a list that already shows its data.
        waitForText(list, shows);
        return list;
    }

    private static List<String> texts(Activity a) {
        return AppTestSupport.visibleTexts(a.getWindow().getDecorView());
    }

    private static void waitForText(Activity a, String text) {
        AppTestSupport.waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> texts(a).contains(text));
    }

    /**
     * Searches only touchable views, so the match is the first clickable one shown; a missing one
     * fails the test with the id in the message.
     */
    private static View firstShown(Activity a, String id) {
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == AppTestSupport.id(a, id)) {
                return v;
            }
        }
        throw new AssertionError("no " + id + " shown");
    }

    @Test
    public void homeworkListPagesAndFiltersBySubject() throws Exception {
        Activity list = workList("parent01", "电磁感应周末作业");
        List<String> all = texts(list);
        // pinned first, then newest first; the child's state per item; first page of 10
        assertTrue(all.toString(), all.indexOf("电磁感应周末作业") < all.indexOf("函数与导数巩固练习"));
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("已公布解析", "看解析", "已提交", "未提交", "未开始")));
        // 概率统计练习 lies past the first page of 10, so it is absent until the swipe below loads more.
        assertFalse(all.toString(), all.contains("概率统计练习"));
        RecyclerView rv = (RecyclerView) list.findViewById(AppTestSupport.id(list, "rv_worklist"));
        AppTestSupport.swipeUp(rv);
        waitForText(list, "概率统计练习");

        list.findViewById(AppTestSupport.id(list, "sb_spinner")).performClick();
        // Picks item 2 of the subject spinner's popup; the waits below expect that to be 数学.
        shadowOf(AppTestSupport.app()).getLatestListPopupWindow().performItemClick(2);
        waitForText(list, "数学");
        // Rows of other subjects can linger until the filtered list arrives, so this waits for
        // them to go rather than checking once.
        AppTestSupport.waitUntil("only 数学", () -> !texts(list).contains("语文") && !texts(list).contains("物理"));
        List<String> maths = texts(list);
        assertTrue(maths.toString(), maths.containsAll(java.util.Arrays.asList(
                "函数与导数巩固练习", "数列求和练习", "三角函数巩固练习", "立体几何练习", "概率统计练习")));
        // a classroom test (other type) and a school-made exercise (other source) are not homework here
        assertFalse(maths.toString(), maths.contains("导数课堂检测") || maths.contains("校本数学练习"));
    }

    @Test
    public void withoutChildTheListSaysSo() throws Exception {
        // parent09 has no bound child, so the list shows the message and no rows with 看解析.
        Activity list = workList("parent09", "您还没有绑定孩子");
        assertFalse(texts(list).contains("看解析"));
    }

    @Test
    public void practiceShowsQuestionsAnswersAndOpensAnalysis() throws Exception {
        Activity list = workList("parent01", "看解析");
        // The first visible handle button on the list opens the practice's answers.
        firstShown(list, "tv_single_handle").performClick();
        Intent next = AppTestSupport.waitForNextActivity(list);
        assertEquals(PracticeAnswerActivity_.class.getName(), next.getComponent().getClassName());
        Activity answers = AppTestSupport.launch(next);
        waitForText(answers, "下图中题号为3的问答题");
        List<String> shown = texts(answers);
        // class score ratio of each question over the marked answers
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "下图中题号为1的选择题", "100.00%", "下图中题号为2的判断题", "50.00%", "80.00%")));

        firstShown(answers, "linearLayout_check").performClick();
        Intent analysis = AppTestSupport.waitForNextActivity(answers);
        assertEquals(BannerActivity_.class.getName(), analysis.getComponent().getClassName());
        Activity page = AppTestSupport.launch(analysis);
        // The analysis opens in the common web container, so the check is on the URL its WebView
        // loaded.
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(AppTestSupport.id(page, "webview"));
        String url = shadowOf(web).getLastLoadedUrl();
        // startsWith lets the URL carry more query parameters after the question id 700101.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + AppTestSupport.PORT + "/sxt-h5/page/consult/analysis/?id=700101"));
    }
}
