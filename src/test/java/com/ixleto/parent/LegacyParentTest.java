/*
 * Drives older parent screens for registration, feedback, grade comments, password, phone, bound
 * info and exam analysis. Each screen is started with Robolectric's buildActivity, and views are
 * tapped by resource name. Input checks and server answers both show up as toasts, so most steps
 * pair a tap with the message it must produce, through waitToast or toast. The steps depend on
 * order: text typed into a field stays there for the next tap, so each step fills one more field
 * and then expects the next message. Results are checked in backend.data(), in preferences and in
 * the stored account info.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.parent.ui.login.ParentRegisterActivity;
import com.ixleto.parent.ui.me.ChangeBindInfoActivity;
import com.ixleto.parent.ui.me.ChangePasswordActivity;
import com.ixleto.parent.ui.me.ChangePhoneActivity;
import com.ixleto.parent.ui.me.GradeCommentListActivity;
import com.ixleto.parent.ui.me.MyFeedbackActivity;
import com.ixleto.parent.ui.workbook.ExamAnalysisActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The old parent screens on the loopj stack (A7', M2', G8, M5', M6', M11, G7), each started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class LegacyParentTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // A backend is fetched before every test, and results are checked in its data().
        backend = backend();
    }

    /**
     * setup() runs the activity through create, start and resume, so any extras in the intent,
     * such as exam_id, are present from onCreate on.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // An explicit intent for the screen class, with no extras.
        return start(screen, new Intent(app(), screen));
    }

    /** A tap, then the main looper runs (the click guard of the bound views opens again). */
    private static void tap(Activity a, String id) {
        a.findViewById(id(a, id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap that the screen (or the server's answer) follows with this message. */
    private static void tap(Activity a, String id, String toast) {
        tap(a, id);
        // Waits for the message, whereas toast() checks the latest toast at once.
        waitToast(toast);
    }

    /** A tap on the view showing this text; then the message, if one is given. */
    private static void tapText(Activity a, String text, String toast) {
        // AppTestSupport's click(view, text) reports whether a view with that text was found and
        // clicked, and the text becomes the failure message.
        assertTrue(text, click(a.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
        if (toast != null) {
            waitToast(toast);
        }
    }

    /** A finger on the list's first row, before the reloaded page comes. */
    private static void touchRow(Activity a, String listId) {
        // Events go to the ListView inside the pull-to-refresh wrapper.
        ListView rows = ((PullToRefreshListView) a.findViewById(id(a, listId))).getRefreshableView();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // t += 20 is evaluated after t is read as downTime. With t at 1000, DOWN has downTime
            // 1000 and eventTime 1020, and UP has 1020 and 1040. Both events land mid-width, 5 px
            // below the list's top.
            MotionEvent e = MotionEvent.obtain(t, t += 20, action, rows.getWidth() / 2f, rows.getTop() + 5, 0);
            rows.dispatchTouchEvent(e);
            // Each event is returned to the MotionEvent pool after dispatch.
            e.recycle();
        }
    }

    private static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void shows(Activity a, String... texts) {
        for (String t : texts) {
            // The activity's full text is the failure message, which shows what was there instead.
            assertTrue(texts(a), texts(a).contains(t));
        }
    }

    @Test
    public void rosterParentRegistersByIdentityBindsAPhoneAndLogsIn() throws Exception {
        ParentRegisterActivity register = start(ParentRegisterActivity.class);
        // An empty form is first rejected on the name.
        tap(register, "bt_next", "请输入您的姓名");
        type(register, "et_name", "陈建国");
        type(register, "et_id_num", "430111197808084510");
        // This ID number is rejected on the phone itself, so no confirmation dialog appears. The
        // next one, which differs only in its last digit, is accepted.
        tap(register, "bt_next", "身份证无效，不是合法的身份证号码");
        assertNull(ShadowDialog.getLatestDialog());

        type(register, "et_id_num", "430111197808084515");
        tap(register, "bt_next");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dialog's content comes from the backend, so the test waits for the school name to
        // appear.
        waitUntil("the roster entry", () -> find(confirm.getWindow().getDecorView(), "长沙市南雅中学") != null);
        assertNotNull(find(confirm.getWindow().getDecorView(), "陈建国"));
        assertTrue(click(confirm.getWindow().getDecorView(), "信息无误"));
        // Confirming stores the new account's id in preferences before the phone-binding screen
        // opens.
        assertEquals("1061", PrefUtils.getString(AppContext.getContext(), "account_id", ""));
        Activity bind = launch(waitForNextActivity(register));

        // Empty fields are checked in order: phone, then code, then password. Each step fills one
        // field and expects the message for the next.
        tap(bind, "bt_next", "请输入电话号码");
        type(bind, "bindUserPhone", "1390000");
        tap(bind, "bt_next", "请输入验证码");
        type(bind, "check_num", "1");
        tap(bind, "bt_next", "请设置您的密码");
        // The seven-digit number is rejected when a code is requested.
        tap(bind, "getValidate", "电话号码输入错误");
        type(bind, "bindUserPhone", "13900000061");
        tap(bind, "getValidate", "验证码已发送");
        // The code is the one the backend last sent to this number.
        type(bind, "check_num", backend.lastSmsCode("13900000061"));
        type(bind, "password_num", "abc123");
        tap(bind, "bt_next");
        assertEquals(LoginActivity_.class.getName(), waitForNextActivity(bind).getComponent().getClassName());
        toast("注册成功，请登录");
        // The newly bound phone and password must log in to the main screen.
        LoginTest.assertMain(login("13900000061", "abc123"));
    }

    @Test
    public void feedbackIsStoredUnderTheAccount() throws Exception {
        login("parent01", "123456");
        MyFeedbackActivity feedback = start(MyFeedbackActivity.class);
        tap(feedback, "bt_submit", "内容不能为空");
        type(feedback, "et_my_suggestion", "希望能看到每次作业的讲解");
        tap(feedback, "bt_submit", "提交成功，谢谢您的反馈");
        assertTrue(feedback.isFinishing());
        JSONObject row = backend.data().getJSONArray("feedback").getJSONObject(0);
        // The stored row is tied to the logged-in account, 1001.
        assertEquals("1001", row.getString("accountId"));
        assertEquals("希望能看到每次作业的讲解", row.getString("content"));
    }

    @Test
    public void gradeCommentIsThankedOnceAndAnsweredInItsDetail() throws Exception {
        login("parent01", "123456");
        GradeCommentListActivity list = start(GradeCommentListActivity.class);
        waitUntil("the comments", () -> texts(list).contains("感谢(0)"));
        shows(list, "赵老师", "高三期中考试");
        // The first thank succeeds; after the row is touched, the count reads 1 and a second thank
        // is refused.
        tapText(list, "感谢(0)", "感谢成功");
        touchRow(list, "lv_grade_comment");
        waitUntil("the new count", () -> texts(list).contains("感谢(1)"));
        tapText(list, "感谢(1)", "您已经感谢过了");

        // The reply link opens the comment's detail screen.
        tapText(list, "回复(1)", null);
        Activity detail = launch(waitForNextActivity(list));
        waitUntil("the replies", () -> texts(detail).contains("谢谢赵老师,我们会督促他多练计算。"));
        shows(detail, "高三(1)班", "感谢(1)");
        type(detail, "et_answer", "收到,谢谢老师");
        tap(detail, "tv_send", "回复成功");
        touchRow(detail, "lv_grade_comment_detail");
        waitUntil("the new reply", () -> texts(detail).contains("收到,谢谢老师"));
        // Sending a reply raises the reply count from 1 to 2.
        shows(detail, "回复(2)");
    }

    @Test
    public void gradeCommentIsThankedWithOneTapInItsDetail() throws Exception {
        login("parent01", "123456");
        GradeCommentListActivity list = start(GradeCommentListActivity.class);
        waitUntil("the comments", () -> texts(list).contains("感谢(0)"));
        tapText(list, "回复(1)", null);
        Activity detail = launch(waitForNextActivity(list));
        tap(detail, "linearLayout_thank", "感谢成功");
        shows(detail, "感谢(1)");
        // The backend records the thank under the account 1001.
        assertTrue(backend.data().getJSONArray("gradeComments").getJSONObject(0).getJSONArray("thankedBy")
                .contains("1001"));
    }

    @Test
    public void passwordIsChangedWithTheCodeSentToThePhone() throws Exception {
        // Runs without a login; the change is tied to the phone number and its code.
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // A code request with no number, then empty-field checks for phone, code and password in
        // order.
        tap(change, "getValidate", "请输入需要修改的手机号码");
        tapText(change, "完成", "请输入电话号码");
        type(change, "et_phone_num", "1380000");
        tap(change, "getValidate", "电话号码输入错误");
        tapText(change, "完成", "请输入验证码");
        type(change, "check_num", "1");
        tapText(change, "完成", "请设置您的密码");

        type(change, "et_phone_num", "13800000001");
        tap(change, "getValidate", "验证码已发送");
        type(change, "check_num", backend.lastSmsCode("13800000001"));
        type(change, "et_pass_num", "654321");
        tapText(change, "完成", "密码修改成功");
        assertTrue(change.isFinishing());
        // The new password is stored on account 1001.
        assertEquals("654321", account(backend, "1001").getString("password"));
    }

    @Test
    public void phoneIsChangedAfterCodesToTheOldAndTheNewNumber() throws Exception {
        login("parent01", "123456");
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        // With nothing filled in, the first stage asks for the current phone number.
        tapText(change, "完成", "输入您的手机号");
        tap(change, "tv_getValidate", "请输入需要修改的手机号码");
        type(change, "et_phone_num", "1380000");
        tap(change, "tv_getValidate", "电话号码输入错误");
        tapText(change, "完成", "验证码不能为空");

        type(change, "et_phone_num", "13800000001");
        tap(change, "tv_getValidate", "验证码已发送");
        type(change, "check_num", backend.lastSmsCode("13800000001"));
        // Confirming the first code moves the screen on to asking for the new number.
        tapText(change, "完成", "验证成功，请输入新手机号");
        // Runs every main-looper task due within the next 61 seconds before the second code
        // request.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        type(change, "et_phone_num", "13900000002");
        tap(change, "tv_getValidate", "验证码已发送");
        type(change, "check_num", backend.lastSmsCode("13900000002"));
        tapText(change, "完成", "手机号修改成功");
        assertEquals("13900000002", account(backend, "1001").getString("phoneNumber"));
        // Both the backend account and the account info stored on the device show the new number.
        assertEquals("13900000002", AccountInfoUtil.getAccountInfoBean(app()).getUserSimpleDTO().getPhoneNumber());
    }

    @Test
    public void boundNameAndIdNumberAreShownAndChangedWithThePassword() throws Exception {
        login("parent01", "123456");
        ChangeBindInfoActivity change = start(ChangeBindInfoActivity.class);
        waitUntil("the bound info", () -> texts(change).contains("长沙市第一中学"));
        // The bound name and ID number are loaded into the fields.
        shows(change, "王芳", "430102198001011221");
        // Checks in order: name, ID number, original password, then a wrong original password.
        // Only the correct password saves.
        type(change, "et_name", "");
        tapText(change, "完成", "请输入姓名");
        type(change, "et_name", "王芳芳");
        type(change, "et_id_num", "");
        tapText(change, "完成", "请输入身份证号");
        type(change, "et_id_num", "430102198505053015");
        tapText(change, "完成", "请输入原始密码");
        type(change, "et_password", "111111");
        tapText(change, "完成", "原始密码错误");
        type(change, "et_password", "123456");
        tapText(change, "完成", "绑定信息修改成功");
        assertEquals("王芳芳", account(backend, "1001").getString("name"));
        assertEquals("430102198505053015", account(backend, "1001").getString("idnumber"));
    }

    @Test
    public void examQuestionsAreListedAndAnExamWithoutAnySaysSo() throws Exception {
        login("parent01", "123456");
        // Base intent with only exam_id. The copies below add a course_id or leave it out.
        Intent intent = new Intent(app(), ExamAnalysisActivity.class).putExtra("exam_id", "951");
        Activity exam = start(ExamAnalysisActivity.class, new Intent(intent).putExtra("course_id", "95101"));
        waitUntil("the questions", () -> texts(exam).contains("下题图号为1的选择题"));
        shows(exam, "集合的运算>；", "92%");
        tapText(exam, "查看解析", null);
        // The tap on the analysis link passes the question's id to the next screen.
        assertEquals("96001", shadowOf(exam).getNextStartedActivity().getStringExtra("arg_question_id"));

        // A course with no questions gives the no-data toast.
        start(ExamAnalysisActivity.class, new Intent(intent).putExtra("course_id", "95199"));
        waitToast("无真题数据");
        // Clearing the toasts ensures the check below sees only the toast from the third start.
        ShadowToast.reset();
        // Without course_id the screen finishes at once and shows the same toast.
        assertTrue(start(ExamAnalysisActivity.class, intent).isFinishing());
        toast("无真题数据");
    }
}
