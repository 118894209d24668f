/*
 * Exercises the shared library's student and teacher screens from the parent app, under
 * Robolectric against BackendServer: the favourites and own-analyses lists, the teacher binding
 * form with its class picker, and the teacher option screens. Each test signs in with signIn,
 * which also empties the start queues. actAs then rewrites every session token's accountId, so
 * later requests act as a given teacher account. The binding tests walk the form in the order the
 * screen demands (term, subject, period, then classes) and confirm through sure, which returns the
 * toast the tap ends with. The teacher helper reads the account back from the backend to check the
 * stored courses.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;
import com.ixleto.common.ui.activity.BindTeacherActivity_;
import com.ixleto.common.ui.activity.BlankActivity_;
import com.ixleto.common.ui.activity.ClassListActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.MyAnalysisActivity_;
import com.ixleto.common.ui.activity.MyCollectionActivity_;
import com.ixleto.common.ui.activity.SubjectListActivity_;
import com.ixleto.common.ui.activity.bind.BindClassListActivity_;
import com.ixleto.common.ui.activity.bind.BindTeacherInfoActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendServer;

import java.util.Arrays;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student and teacher screens of the shared library: favourites and analyses (M13), a teacher's binding (A13). */
@RunWith(RobolectricTestRunner.class)
public class OtherRolesTest {
    /**
     * Set for each test; actAs and teacher read and edit its data() directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void favouritesAndOwnAnalysesListTheQuestionsNewestFirst() throws Exception {
        signIn("parent01", "123456");
        Activity fav = launch(new Intent(app(), MyCollectionActivity_.class));
        waitUntil("the favourites", () -> texts(fav).contains("导数的应用"));
        String shown = texts(fav);
        assertTrue(shown, shown.contains("我的收藏") && shown.contains("电学实验.pdf") && shown.contains("150")
                && shown.contains("导数的应用,函数的极值") && shown.contains("58.00%") && shown.contains("未关联"));
        // Each indexOf finds the first position of a question label, so the row for 23 must come
        // before 18, and 18 before 5.
        assertTrue(shown, shown.indexOf("题号为23") < shown.indexOf("题号为18") && shown.indexOf("题号为18") < shown.indexOf("题号为5"));
        // The first row opens the web analysis page for that question; only the end of banner_url
        // is checked, so the host part may differ.
        row(fav, "rv_worklist", 0).performClick();
        assertTrue(opened(fav, BannerActivity_.class).getStringExtra("banner_url").endsWith("/page/consult/analysis/?id=97003"));

        // This is the personcenter MyAnalysisActivity_, fully qualified because the simple name is
        // imported from another package.
        Activity mine = launch(new Intent(app(), com.ixleto.common.ui.activity.personcenter.MyAnalysisActivity_.class));
        waitUntil("the analyses", () -> texts(mine).contains("下图中题号为18的问答题"));
        assertTrue(texts(mine), texts(mine).contains("我的解析") && texts(mine).indexOf("题号为18") < texts(mine).indexOf("题号为5"));
        // Row 1 is the analysis whose id 97001 the URL must carry together with userId 1001.
        row(mine, "rv_sslist", 1).performClick();
        assertTrue(opened(mine, BannerActivity_.class).getStringExtra("banner_url").endsWith("/page/analysis_mine/?id=97001&userId=1001"));
    }

    @Test
    public void noFavouritesShowTheEmptyScreenAndTheTemplateScreensOpen() throws Exception {
        // The guests account has no favourites, so the list must fall back to its empty-data text.
        signIn("guests", "guests");
        Activity fav = launch(new Intent(app(), MyCollectionActivity_.class));
        waitUntil("the empty screen", () -> texts(fav).contains("数据为空"));
        // The other MyAnalysisActivity_ and BlankActivity_ show fixed text, which is checked right
        // after launch with no wait.
        assertTrue(texts(launch(new Intent(app(), MyAnalysisActivity_.class))).contains("我的解析"));
        Activity blank = launch(new Intent(app(), BlankActivity_.class));
        assertTrue(texts(blank), texts(blank).contains("测试"));
    }

    @Test
    public void teacherPicksTermSubjectPeriodAndClassesAndTakesOverOccupiedClasses() throws Exception {
        signIn("parent01", "123456");
        // Every token now belongs to account 3003, so the bind request is made as that teacher.
        actAs("3003");
        Activity bind = bindScreen(bean("孙老师", "430102198506065678"), false);
        assertTrue(texts(bind), visibleTexts(bind.getWindow().getDecorView()).containsAll(Arrays.asList("填写基本信息", "孙老师", "长沙市第一中学")));
        // The tv_*_error views open each choice; the term field becomes visible once the terms
        // have loaded.
        tap(bind, "tv_t_error");
        waitUntil("the terms", () -> bind.findViewById(id(bind, "et_xueqi")).isShown());
        assertEquals("2024-2025学年第一学期", text(bind, "et_xueqi"));
        tap(bind, "tv_s_error");
        waitUntil("the subjects", () -> bind.findViewById(id(bind, "et_subject")).isShown());
        // Picks position 1 of the subject drop-down; pick first waits until the popup is showing.
        pick(1);
        assertEquals("数学", text(bind, "et_subject"));
        tap(bind, "tv_p_error");
        waitUntil("the periods", () -> bind.findViewById(id(bind, "et_peroid")).isShown());
        pick(1);
        assertEquals("高中", text(bind, "et_peroid"));

        // The class picker is started for a result, so the test launches it by hand and later
        // feeds its result back with receiveResult.
        tap(bind, "et_class");
        Intent open = waitForResultIntent(bind);
        Activity classes = launch(open);
        assertEquals(BindClassListActivity_.class, classes.getClass());
        assertTrue(texts(classes), visibleTexts(classes.getWindow().getDecorView()).containsAll(Arrays.asList("高三(1)班", "高三(2)班", "高二(1)班")));
        // Selects the first two classes and confirms; the form then shows their names joined by
        // two spaces.
        row(classes, "id_rv_bind_teacher", 0).performClick();
        row(classes, "id_rv_bind_teacher", 1).performClick();
        tap(classes, "ll_right");
        shadowOf(bind).receiveResult(open, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("高三(1)班  高三(2)班", text(bind, "et_class").trim());

        tap(bind, "bt_sure");
        // These classes are already held by other teachers, so the server answers with a conflict
        // dialog, and confirming takes them over.
        waitUntil("the conflict dialog", () -> ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitUntil("the login screen", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity_.class.getName(), next[0].getComponent().getClassName());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The stored courses must list only term 41, subject 22 and both class ids; accounts 3001
        // and 3002, which held those classes, must end with empty course lists.
        assertEquals("[{\"termId\":\"41\",\"subjectId\":\"22\",\"classIds\":[\"1301\",\"1302\"]}]",
                teacher("3003").getJSONArray("courses").toJSONString());
        assertTrue(teacher("3001").getJSONArray("courses").isEmpty() && teacher("3002").getJSONArray("courses").isEmpty());
    }

    @Test
    public void bindingRules() throws Exception {
        signIn("parent01", "123456");
        Activity bind = bindScreen(bean("孙老师", "430102198506065678"), false);
        // With nothing picked, the confirm button, the class field and the period field each
        // refuse with a toast naming the step that must come first.
        tap(bind, "bt_sure");
        assertEquals("请选择学期", ShadowToast.getTextOfLatestToast());
        tap(bind, "et_class");
        assertEquals("请先选择学期", ShadowToast.getTextOfLatestToast());
        tap(bind, "tv_p_error");
        assertEquals("请先选择学科", ShadowToast.getTextOfLatestToast());

        // 钱老师 gives 数学 this term: a new binding for 语文 is refused, a change from the me tab is allowed
        TeacherBindInfoBean qian = bean("钱老师", "430102198203034321");
        // Term 41 with subject 21, for account 3002, whose stored course on that term has subject
        // 22.
        qian.setTermId("41");
        qian.setSubjectId("21");
        TeacherBindInfoBean.ClassesBean c = new TeacherBindInfoBean.ClassesBean();
        c.setId("1302");
        qian.setTechClasses(Arrays.asList(c));
        actAs("3002");
        // From the plain bind screen (IS_CENTER false) a second subject is refused, and the stored
        // subject stays 22.
        assertEquals("一个老师不能任课多个科目", sure(bindScreen(qian, false)));
        assertEquals("22", teacher("3002").getJSONArray("courses").getJSONObject(0).getString("subjectId"));
        // With IS_CENTER true the same request counts as a change: it succeeds, sends the app to
        // login and replaces subject 22 with 21.
        Activity center = bindScreen(qian, true);
        assertEquals("绑定成功", sure(center));
        assertEquals(LoginActivity_.class, launch(waitForNextActivity(center)).getClass());
        assertEquals("21", teacher("3002").getJSONArray("courses").getJSONObject(0).getString("subjectId"));

        // A new login gives a session that is not account 3002's, so the teacher is not found;
        // after that, even account 3002 fails with a shortened name.
        signIn("parent01", "123456");
        assertEquals("another account can't bind 钱老师", "未找到该教师,请核对姓名和身份证号", sure(bindScreen(qian, false)));
        actAs("3002");
        qian.setName("钱老");
        assertEquals("未找到该教师,请核对姓名和身份证号", sure(bindScreen(qian, false)));

        TeacherBindInfoBean none = bean("孙老师", "430102198506065678");
        // An empty class list, confirmed in the class picker, is refused with a toast.
        none.setClasss(new java.util.ArrayList<>());
        tap(launch(new Intent(app(), BindClassListActivity_.class).putExtra("bean", none)), "ll_right");
        assertEquals("请至少选择一个班级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherOptionScreensOpenWithTheirLists() throws Exception {
        signIn("parent01", "123456");
        Activity options = launch(new Intent(app(), BindTeacherActivity_.class));
        assertTrue(texts(options), visibleTexts(options.getWindow().getDecorView()).containsAll(Arrays.asList("修改个人信息", "修改绑定信息", "修改任课学科", "修改任课班级")));
        // Row 1 opens the subject choice and row 2 the class choice.
        row(options, "id_rv_bind_teacher", 1).performClick();
        Activity subjects = launch(opened(options, SubjectListActivity_.class));
        row(subjects, "id_rv_bind_teacher", 1).performClick();
        tap(subjects, "ll_right");
        // The first toast echoes the chosen subjects, each followed by a comma; the save then
        // finishes the screen and shows a second toast.
        assertEquals("您选择了：数学,", ShadowToast.getTextOfLatestToast());
        waitUntil("the save", () -> subjects.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        row(options, "id_rv_bind_teacher", 2).performClick();
        Activity classes = launch(opened(options, ClassListActivity_.class));
        assertTrue(texts(classes), texts(classes).contains("修改任课班级") && texts(classes).contains("高2017级99班"));
    }

    /** The session becomes this teacher's own, as in the teachers' app (the parent app signs in no teacher). */
    private void actAs(String accountId) {
        // Rewrites accountId on every stored token, including those from earlier logins, so
        // whichever token the app sends resolves to this account.
        for (Object token : backend.data().getJSONObject("tokens").values()) {
            ((JSONObject) token).put("accountId", accountId);
        }
    }

    /** Logs in and forgets the screens the main screen started. */
    private static void signIn(String account, String password) throws Exception {
        // Empties both the for-result queue and the plain queue, so later waitForNextActivity and
        // waitForResultIntent calls see only this test's starts.
        Activity main = login(account, password);
        while (shadowOf(main).getNextStartedActivityForResult() != null || shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    private static TeacherBindInfoBean bean(String name, String idnumber) {
        TeacherBindInfoBean b = new TeacherBindInfoBean();
        b.setName(name);
        b.setIdnumber(idnumber);
        // The fixed area 101 and school name put every bean at the same school.
        b.setAreaId("101");
        b.setSchoolName("长沙市第一中学");
        return b;
    }

    private static Activity bindScreen(TeacherBindInfoBean bean, boolean center) throws Exception {
        // IS_CENTER true marks the screen as opened from the personal centre, which bindingRules
        // shows is accepted as a change to an existing binding.
        return launch(new Intent(app(), BindTeacherInfoActivity_.class).putExtra("bean", bean).putExtra("IS_CENTER", center));
    }

    /** Taps the confirm button and returns the toast it ends with. */
    private static String sure(Activity bind) {
        // Reset first, or the wait could return a toast left over from an earlier step.
        ShadowToast.reset();
        tap(bind, "bt_sure");
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the backend account whose id matches, or null when none does.
     */
    private JSONObject teacher(String id) {
        for (Object o : backend.data().getJSONArray("accounts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static void pick(int position) {
        waitUntil("the drop-down", () -> ShadowListPopupWindow.getLatestListPopupWindow() != null
                && ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        // The popup's item listener gets the position, also passed as the id; a null view is
        // enough to fire it.
        popup.getListView().performItemClick(null, position, position);
    }

    private static void tap(Activity screen, String view) {
        screen.findViewById(id(screen, view)).performClick();
    }

    private static String text(Activity screen, String view) {
        return ((TextView) screen.findViewById(id(screen, view))).getText().toString();
    }

    private static View row(Activity screen, String list, int i) {
        RecyclerView rv = (RecyclerView) screen.findViewById(id(screen, list));
        // Rows exist only after the adapter has data and layout has run, so the wait lasts until
        // at least i+1 children are attached.
        waitUntil("row " + i, () -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    private static Intent opened(Activity from, Class<?> type) {
        Intent next = waitForNextActivity(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent waitForResultIntent(Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil("a screen for a result", () -> {
            // Each poll removes one for-result start from the queue and keeps its intent.
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
            next[0] = r == null ? null : r.intent;
            return next[0] != null;
        });
        // Also pops the next plain start, so a start recorded in both queues is not seen again by
        // later checks.
        shadowOf(from).getNextStartedActivity();
        return next[0];
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the label; it clicks the
     * first match and returns true, and returns false when nothing matches.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
