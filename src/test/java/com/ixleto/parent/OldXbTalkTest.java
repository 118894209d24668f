/*
 * Drives the parent app's super-student screens under Robolectric against a BackendServer, after
 * logging in as parent01. One test opens the child congratulation screen and checks that the
 * shared text carries the account and exam ids. It then follows the link to the super-student home
 * and checks that the server recorded one parent click. The other two tests open a talk's detail
 * screen from a SuperStuTalkContent built by talk3302, then drive likes, unlikes, comments and a
 * report. They check both the counts shown and what the backend stored. The order of steps
 * matters: each waitUntil holds the test until the asynchronous reply has redrawn the label that
 * the next step clicks.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;
import com.telrolor.common.superstu.SuperStuChildActivity;
import com.telrolor.common.superstu.SuperStuTalkDetailActivity;
import com.telrolor.common.superstu.entity.SuperStuTalkContent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X3': the old 学霸 congratulation of a child (its share link), and a 学霸's talk: its comments, like and unlike, comment, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OldXbTalkTest {
    /**
     * Set fresh for each test; its data() JSON is where the asserts read back what the app sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend();
        login("parent01", "123456");
        // Empties the app's launch queue, so later getNextStartedActivity calls see only starts
        // that this test causes; the body is empty because each call removes one entry.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the main screen's own starts are not this test's
        }
    }

    @Test
    public void childCongratulationOpensTheTalksOfTheExam() throws Exception {
        Activity child = launch(new Intent(app(), SuperStuChildActivity.class).putExtra("examId", "902")
                .putExtra("examName", "高三期中考试").putExtra("studentName", "李明"));
        assertTrue(texts(child), texts(child).contains("您孩子在\"高三期中考试\"中"));
        click(child.getWindow().getDecorView(), "分享给好友");
        // Picks item 0 of the share dialog; the started intent carries the real share intent in
        // EXTRA_INTENT, as a chooser does, so the text is read from the inner intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sent = shadowOf(child).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The link must carry accountId 2001 and the examId 902 that was passed in the extras.
        assertTrue(text, text.contains("accountId=2001&examId=902"));
        click(child.getWindow().getDecorView(), "查看学霸说");
        Intent next = waitForNextActivity(child);
        assertEquals(SuperStudentHomeActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("902", ((IsXbStuBean) next.getSerializableExtra("bean")).getExamId());
        // Opening the talks is expected to leave exactly one entry in the backend's parentClicks
        // array.
        assertEquals(1, backend.data().getJSONArray("parentClicks").size());
    }

    @Test
    public void aTalkItsCommentsLikeUnlikeCommentAndReport() throws Exception {
        // Seven likes and a comment total of 1, so a like should redraw the label as 赞 8, an
        // unlike brings back 赞 7, and a new comment makes the total 2.
        SuperStuTalkContent talk = talk3302(7);
        talk.setCommentTotal(1);
        Activity screen = openTalk(talk);
        // Waits for the comment list loaded from the backend, keyed on a comment the backend
        // already holds for talk 3302.
        waitUntil("the comments", () -> find(screen.getWindow().getDecorView(), "讲得很清楚") != null);
        // The label shows the like count, so each wait keys on the new label; the next click
        // targets that new label, and it would fail if the reply had not arrived.
        click(screen.getWindow().getDecorView(), "赞 7");
        waitUntil("the like", () -> find(screen.getWindow().getDecorView(), "赞 8") != null);
        click(screen.getWindow().getDecorView(), "赞 8");
        waitUntil("the unlike", () -> find(screen.getWindow().getDecorView(), "赞 7") != null);
        // Scrolls the comment list so the comment box is reachable; the shared helper first posts
        // empty, expecting the empty-comment toast, then posts the text.
        swipeUp(screen.findViewById(id(screen, "super_talk_comment_lv")));
        OldExamCommentsTest.commentEmptyThenPost(screen, "super_comment_edit_et", "评论内容不能为空", "向你学习");
        waitUntil("the new comment", () -> find(screen.getWindow().getDecorView(), "2楼") != null);
        // This run of texts pins the updated counts, with comments up from 1 to 2 and likes still
        // 7, and the order in which the new comment's fields are shown.
        assertTrue(texts(screen), texts(screen).contains("评论 2, 赞 7, 举报, 王芳, 2楼, 长沙市第一中学, 向你学习"));
        click(screen.getWindow().getDecorView(), "举报");
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the report with whatever reason the dialog has selected; the check reads that
        // reason back from the first stored accusation.
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("举报成功");
        assertEquals("色情低俗", backend.data().getJSONArray("accusations").getJSONObject(0).getString("content"));
    }

    @Test
    public void aTalkAlreadyLikedIsUnlikedByATap() throws Exception {
        SuperStuTalkContent talk = talk3302(8);
        // isThumbsUp is a string flag; set to "true", it makes the screen treat the talk as
        // already liked, so tapping 赞 8 unlikes it down to 7.
        talk.setIsThumbsUp("true");
        Activity screen = openTalk(talk);
        click(screen.getWindow().getDecorView(), "赞 8");
        waitUntil("the unlike", () -> find(screen.getWindow().getDecorView(), "赞 7") != null);
        // The first recorded operation must have type 0, which this test pairs with the unlike.
        assertEquals(0, backend.data().getJSONArray("operations").getJSONObject(0).getIntValue("type"));
    }

    /** 李明's video talk 3302 with the given number of likes. */
    private static SuperStuTalkContent talk3302(int thumbsUp) {
        // Fills only the fields needed to load talk 3302; callers then set the comment total or
        // the liked flag on the returned object.
        SuperStuTalkContent talk = new SuperStuTalkContent();
        talk.setSpeakId(3302);
        talk.setAccountName("李明");
        talk.setType(2);
        talk.setThumbsUpTotal(thumbsUp);
        return talk;
    }

    private static Activity openTalk(SuperStuTalkContent talk) throws ClassNotFoundException {
        // The talk travels as an extra keyed by its class's simple name.
        return launch(new Intent(app(), SuperStuTalkDetailActivity.class)
                .putExtra(SuperStuTalkContent.class.getSimpleName(), talk));
    }
}
