/*
 * Drives the exam-detail screen as a parent would. The test logs in, opens the detail for an exam
 * it builds itself, waits for the backend's existing comments, then posts a comment and checks
 * both the screen and the backend's stored data. The helper commentEmptyThenPost first presses
 * send on an empty field, so the empty-content message must appear, then types the text and sends
 * again. OldTopicsTest reuses it with its own bar id and message.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telrolor.student.exam_fucking.ExamFuckingDetailActivity;
import com.zenmevan.entity.home.Publish;
import com.zenmevan.widgets.EditTextWithSendButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H9: the parents' comments on an exam (opened from the old home's exam row): the list, posting one, an empty one. */
@RunWith(RobolectricTestRunner.class)
public class OldExamCommentsTest {

    @Test
    public void parentsListAndPostCommentsOnAnExam() throws Exception {
        BackendServer backend = backend();
        login("parent01", "123456");
        // The exam is built locally rather than fetched, so its id must be 902 to match the
        // contentId of the backend's comments; the level and other fields decide the header labels
        // asserted below.
        Publish exam = new Publish();
        exam.setId("902");
        exam.setName("高三期中考试");
        exam.setState("7");
        exam.setLevel("2");
        exam.setClassCount("1");
        Activity screen = launch(new Intent(app(), ExamFuckingDetailActivity.class)
                .putExtra("exam_info", exam).putExtra("is_student", false));
        waitUntil("the comments", () -> find(screen.getWindow().getDecorView(), "这次数学题量有点大") != null);
        assertTrue(texts(screen), texts(screen).contains("家长评价") && texts(screen).contains("考试类型：校级"));
        EditText field = commentEmptyThenPost(screen, "edittext_withbutton_comment", "内容不能为空", "孩子这次进步很大");
        waitToast("评论成功");
        waitUntil("the new comment", () -> find(screen.getWindow().getDecorView(), "孩子这次进步很大") != null);
        // A successful post must clear the input field.
        assertEquals("", field.getText().toString());
        // Two comments for exam 902 are expected, so the backend must start with exactly one (the
        // one waited for above) and gain exactly one from the post.
        assertEquals(2, backend.data().getJSONArray("comments").stream()
                .filter(c -> "902".equals(((com.alibaba.fastjson.JSONObject) c).getString("contentId"))).count());
    }

    /** Sends an empty comment from the screen's comment bar (its message shows), then this text; returns the field. */
    static EditText commentEmptyThenPost(Activity screen, String bar, String emptyMessage, String text) {
        // The bar is found by resource name, so any screen whose layout holds this widget can use
        // the helper.
        EditTextWithSendButton send = (EditTextWithSendButton) screen.findViewById(id(screen, bar));
        click(send, "发送");
        waitToast(emptyMessage);
        send.getEt_comment_edit().setText(text);
        click(send, "发送");
        return send.getEt_comment_edit();
    }
}
