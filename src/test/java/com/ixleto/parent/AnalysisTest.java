package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity_;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity_;
import com.ixleto.common.ui.activity.realques.RealQuesListActivity_;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity_;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher comments (G3), past-exam questions (G4), publishing and inviting question analyses (G5). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OssStandIn.NumericAddress.class)
public class AnalysisTest {
    /**
     * A new OssStandIn rule instance wraps each test; the NumericAddress shadow named in the
     * Config is installed for every test in this class.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // This must come before login: backend() resets the seed data, clears the app's cached
        // login and event bus statics, and grants the permissions, so the login screen below
        // starts from a clean state.
        backend = AppTestSupport.backend();
        // Rows stored by this account are asserted below to carry accountId 1001.
        AppTestSupport.login("parent01", "123456");
    }

    /** Opens a screen as the bridge or a push message does: its class and the extras its code reads. */
    private static Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        // The extras alternate key and value, so ("examId", "952", "examCourseId", "95201") yields
        // two string extras; an odd count throws at extras[i + 1].
        Intent intent = new Intent(AppTestSupport.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // launch runs the activity through setup() and idles the main looper once, so later HTTP
        // answers still need see() or a wait.
        return AppTestSupport.launch(intent);
    }

    private static void see(Activity a, String text) {
        // texts() is the List of visible texts turned into one string, so this is a substring
        // test; it polls for at most 15 seconds before failing with the text and screen name.
        AppTestSupport.waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> AppTestSupport.texts(a).contains(text));
    }

    private JSONArray table(String name) {
        return backend.data().getJSONArray(name);
    }

    @Test
    public void parentReadsTeacherCommentAndReplies() throws Exception {
        Activity screen = open(TeacherCommentInfoActivity_.class, "contentId", "8101");
        // Waiting for the reply text means both the comment and its replies have loaded before the
        // screen is read.
        see(screen, "谢谢赵老师");
        String shown = AppTestSupport.texts(screen);
        assertTrue(shown, shown.contains("赵老师 (数学)") && shown.contains("考试：高三期中考试")
                && shown.contains("函数与导数部分进步明显") && shown.contains("1楼"));

        EditText input = screen.findViewById(id(screen, "et_comment"));
        input.setText("老师辛苦了");
        // Sending is triggered by the keyboard's SEND action on the field, not by a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        see(screen, "2楼");
        assertTrue(AppTestSupport.texts(screen).contains("老师辛苦了"));
        // The field is emptied after a successful send.
        assertEquals("", input.getText().toString());
        // Index 1 is the new reply: the seed data holds one reply, as the next test's size check
        // of 1 shows.
        assertEquals("1001", table("replies").getJSONObject(1).getString("accountId"));
    }

    @Test
    public void emptyReplyIsNotSentAndOthersCommentsStayClosed() throws Exception {
        Activity screen = open(TeacherCommentInfoActivity_.class, "contentId", "8101");
        see(screen, "1楼");
        ((EditText) screen.findViewById(id(screen, "et_comment"))).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // With empty input only a toast appears, and the replies table keeps its single seeded
        // row.
        AppTestSupport.waitToast("请输入评论内容");
        assertEquals(1, table("replies").size());

        Activity other = open(TeacherCommentInfoActivity_.class, "contentId", "8102");
        // Content 8102 is refused to this parent, and the screen shows the no-permission text
        // instead of the comment.
        see(other, "无权查看该点评");
    }

    /** Picks an entry of the toolbar's level list. */
    private static void level(Activity list, int position) {
        // Tapping the spinner opens a list popup; Robolectric's latest ListPopupWindow is taken to
        // be that popup.
        list.findViewById(id(list, "sb_spinner")).performClick();
        ListView levels = shadowOf(AppTestSupport.app()).getLatestListPopupWindow().getListView();
        // The same position serves as child view index, item position and id; it only works while
        // that row is laid out as a child.
        levels.performItemClick(levels.getChildAt(position), position, position);
    }

    @Test
    public void pastExamPapersOpenTheirQuestions() throws Exception {
        Activity list = open(RealQuesListActivity_.class);
        see(list, "2024年长沙市高三一模");
        String shown = AppTestSupport.texts(list);
        // At first the list shows both city and county papers, while papers naming 雨花区 are absent.
        assertTrue(shown, shown.contains("2024年芙蓉区高三联考") && shown.contains("市级考试")
                && shown.contains("2024年03月20日") && !shown.contains("雨花区"));

        // Entry 2 leaves only county papers, which is why the city paper's title must disappear;
        // entry 0 then brings back the full list.
        level(list, 2);
        // The wait is for a text to vanish, so see() cannot be used here.
        AppTestSupport.waitUntil("county papers only", () -> !AppTestSupport.texts(list).contains("长沙市高三一模"));
        assertTrue(AppTestSupport.texts(list).contains("2024年芙蓉区高三联考"));
        level(list, 0);
        see(list, "2024年长沙市高三一模");

        // click climbs from the 数学 text to the nearest ancestor with a click listener, which
        // starts the questions screen.
        AppTestSupport.click(list.getWindow().getDecorView(), "数学");
        Intent next = AppTestSupport.waitForNextActivity(list);
        assertEquals(RealQuesInfoActivity_.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the next screen is launched by hand from
        // the captured intent.
        Activity questions = AppTestSupport.launch(next);
        see(questions, "查看解析（1）");
        shown = AppTestSupport.texts(questions);
        // The questions screen shows the paper title with a (真题) suffix, two questions and a
        // 92.00% figure, while a 阅读理解 question is absent.
        assertTrue(shown, shown.contains("2024年长沙市高三一模（真题）") && shown.contains("下图中题号为1的选择题")
                && shown.contains("下图中题号为17(1)的问答题") && shown.contains("92.00%") && !shown.contains("阅读理解"));
    }

    @Test
    public void publishTextAnalysisCountsOnTheQuestion() throws Exception {
        Activity screen = open(PublishAnalysisActivity_.class, "questionId", "96201");
        // before is both the row count and the index the new analysis will take.
        int before = table("questionAnalyses").size();
        // Publishing with no text and no picture is refused with a toast, and nothing is stored.
        screen.findViewById(id(screen, "ll_right")).performClick();
        AppTestSupport.waitToast("请完善解析信息");
        assertEquals(before, table("questionAnalyses").size());

        ((EditText) screen.findViewById(id(screen, "et_parse"))).setText("合外力决定加速度,与速度无关。");
        screen.findViewById(id(screen, "ll_right")).performClick();
        AppTestSupport.waitToast("发布成功");
        // After a successful publish the screen finishes itself.
        assertTrue(screen.isFinishing());
        JSONObject saved = table("questionAnalyses").getJSONObject(before);
        assertEquals("96201", saved.getString("questionId"));
        assertEquals("1001", saved.getString("accountId"));

        // Reopening the paper's question list shows a count of 1, so the analysis just stored is
        // counted on its question.
        Activity questions = open(RealQuesInfoActivity_.class, "examId", "952", "examCourseId", "95201", "title", "联考");
        see(questions, "查看解析（1）");
    }

    @Test
    public void publishAnalysisWithAPictureUploadsIt() throws Exception {
        Activity screen = open(PublishAnalysisActivity_.class, "questionId", "96004");
        // Both counts are recorded because a picture publish writes one analysis row and one
        // attachment row.
        int analyses = table("questionAnalyses").size(), attachments = table("attachments").size();
        File picked = new File(AppTestSupport.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40x30 PNG in the cache directory plays the image picked from the album.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Older recorded intents are dropped so the next started activity is the album request
        // that the tap makes.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(id(screen, "ll_parse_photo")).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        // The album result carries a file URI, and the screen answers it by starting a crop
        // request.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped image is produced by copying the picked file to the crop's EXTRA_OUTPUT
        // path; Files.copy throws if that file already exists.
        Files.copy(picked.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // An empty OK result from the crop makes the screen show the preview image.
        assertEquals(View.VISIBLE, screen.findViewById(id(screen, "iv_my_parse_image")).getVisibility());

        screen.findViewById(id(screen, "ll_right")).performClick();
        AppTestSupport.waitToast("发布成功");
        JSONObject saved = table("questionAnalyses").getJSONObject(analyses);
        JSONObject attachment = table("attachments").getJSONObject(attachments);
        String url = attachment.getString("mediaUrl");
        // The pattern allows any port, an eight-digit folder and a CROP_ name with any digits,
        // since these vary per run.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/sxt-standin/res/\\d{8}/CROP_\\d+\\.jpg"));
        assertEquals("96004", saved.getString("questionId"));
        // The analysis refers to its picture only through attachmentId, and its text stays null
        // because none was typed.
        assertEquals(attachment.getString("id"), saved.getString("attachmentId"));
        assertEquals(null, saved.getString("analysisContent"));
    }

    @Test
    public void inviteSearchesTheSchoolAndSendsTheInvite() throws Exception {
        Activity screen = open(InviteAnalysisActivity_.class, "questionId", "96001");
        screen.findViewById(id(screen, "tv_search")).performClick();
        // Searching with an empty field only shows a toast.
        AppTestSupport.waitToast("请输入查询内容");

        ((EditText) screen.findViewById(id(screen, "et_search"))).setText("李");
        screen.findViewById(id(screen, "tv_search")).performClick();
        see(screen, "李明");
        ((EditText) screen.findViewById(id(screen, "et_search"))).setText("赵");
        screen.findViewById(id(screen, "tv_search")).performClick();
        see(screen, "赵老师（老师）");
        // Each search replaces the earlier results rather than adding to them.
        assertFalse(AppTestSupport.texts(screen), AppTestSupport.texts(screen).contains("李明"));
        AppTestSupport.click(screen.getWindow().getDecorView(), "赵老师（老师）");
        // Tapping a result opens a confirmation dialog that names the teacher.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.visibleTexts(dialog).contains("你确定要邀请赵老师来解析吗？"));
        AppTestSupport.find(dialog, "确定").performClick();
        AppTestSupport.waitToast("邀请成功");
        // A confirmed invite stores the invitee's id and finishes the screen.
        assertTrue(screen.isFinishing());
        // Index 0 holds the new invite, so the seed data holds no invites.
        assertEquals("3001", table("analysisInvites").getJSONObject(0).getString("inviteeId"));

        Activity again = open(InviteAnalysisActivity_.class, "questionId", "96001");
        ((EditText) again.findViewById(id(again, "et_search"))).setText("王");
        again.findViewById(id(again, "tv_search")).performClick();
        // For 王 the screen shows the no-result text and no person named 王芳.
        see(again, "没有查询到您要查找的人");
        assertFalse(AppTestSupport.texts(again).contains("王芳"));
    }
}
