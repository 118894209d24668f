/*
 * Opens the old main screen through OldHomeTest.oldMain, switches to the topics tab, filters
 * topics with the type drop-down, then opens a topic and comments on it. The drop-down list sits
 * in a popup window, so it is reached through the application's latest popup rather than the
 * activity's views. A commenter's name is edited in the backend before the topic screen starts, so
 * the screen renders that name. commentEmptyThenPost from OldExamCommentsTest posts the new
 * comment.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.telrolor.common.topic.TopicDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H8: the old topics tab lists topics by type; a topic opens with its comments, and the parent comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldTopicsTest {

    @Test
    public void topicsByTypeAndATopicsComments() throws Exception {
        BackendServer backend = backend();
        Activity main = OldHomeTest.oldMain();
        click(main.getWindow().getDecorView(), "话题");
        waitUntil("the topics", () -> find(main.getWindow().getDecorView(), "孩子考试焦虑怎么办") != null);
        // Tapping the current type label opens the drop-down of topic types.
        click(main.getWindow().getDecorView(), "热门");
        ListView types = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id(main, "dropdown_window_list"));
        // The columns come with their own answer, into the list the window shows.
        waitUntil("the columns", () -> types.getAdapter().getCount() > 1);
        assertEquals("家长校园", types.getAdapter().getItem(1));
        // Position 1 is the column checked just above; a null view is enough for the list's click
        // handling here.
        types.performItemClick(null, 1, 1);
        // A topic outside this column disappearing shows the list was reloaded with the column's
        // topics.
        waitUntil("the column's topics", () -> find(main.getWindow().getDecorView(), "长沙市2025年新高考政策解读") == null);
        click(main.getWindow().getDecorView(), "高三家长必读:一模之后如何调整");
        // The intent is captured rather than followed, so the backend can be edited before the
        // topic screen starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // a commenter with a one-character name and no portrait
        account(backend, "3001").put("name", "赵");
        Activity topic = launch(next);
        waitUntil("the comments", () -> find(topic.getWindow().getDecorView(), "很实用，谢谢分享") != null);
        assertTrue(texts(topic), texts(topic).contains("游客：很实用，谢谢分享"));
        assertTrue(texts(topic), texts(topic).contains("赵, 2楼, 长沙市第一中学, 错题本要坚持整理"));
        OldExamCommentsTest.commentEmptyThenPost(topic, "topic_detail_edit_et", "评论内容不能为空", "错题本已经用起来了");
        // The posted comment becomes floor 3, after the topic's two existing comments.
        waitUntil("the new comment", () -> find(topic.getWindow().getDecorView(), "3楼") != null);
        assertTrue(texts(topic), texts(topic).contains("王芳, 3楼, 长沙市第一中学, 错题本已经用起来了"));
    }
}
