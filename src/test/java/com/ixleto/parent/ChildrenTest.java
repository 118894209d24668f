package com.ixleto.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.BindKidActivity_;
import com.ixleto.common.ui.activity.BindKidHintActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.bind.MyKidListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Children (A9-A11): bind a child, list, delete, set the default one, switch from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    /**
     * An 18-digit ID made only of digits; later tests derive a 17-digit and a last-digit-changed
     * variant from its text.
     */
    static final String ID_CHEN = "430111200708084567";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // No login here, since the tests sign in with different accounts or by different paths.
        backend = AppTestSupport.backend();
    }

    /** Waits for a dialog showing this text and returns all its texts. */
    static String dialogWith(String text) {
        // Dialogs show up after HTTP answers, so this polls; the isShowing check keeps a dialog
        // that was already closed from matching.
        AppTestSupport.waitUntil("a dialog with " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && AppTestSupport.visibleTexts(d.getWindow().getDecorView()).contains(text);
        });
        // All texts come back as one bracketed, comma-separated string, so callers test for
        // substrings.
        return AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    static void clickInDialog(String text) {
        dialogWith(text);
        // click returns false when no visible view shows the text or no ancestor listens, and that
        // fails the test.
        assertTrue(AppTestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Opens the Me tab of the main screen and taps one of its rows (or header views) by text. */
    static Activity fromMeTab(Activity main, String text) throws Exception {
        meTab(main, text);
        // The tapped row must start an activity, which is then launched by hand.
        return AppTestSupport.launch(AppTestSupport.waitForNextActivity(main));
    }

    static void meTab(Activity main, String text) {
        main.findViewById(AppTestSupport.id(main, "main_me")).performClick();
        // Idling lets the tab switch finish before the tab's texts are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.texts(main), AppTestSupport.click(main.getWindow().getDecorView(), text));
    }

    /**
     * Each call launches a fresh bind screen from the same intent, so a failed check does not
     * carry its state into the next try.
     */
    private Activity bindScreen(Intent intent, String name, String idnumber) throws Exception {
        Activity bind = AppTestSupport.launch(intent);
        ((TextView) bind.findViewById(AppTestSupport.id(bind, "et_name"))).setText(name);
        ((TextView) bind.findViewById(AppTestSupport.id(bind, "et_num"))).setText(idnumber);
        bind.findViewById(AppTestSupport.id(bind, "bt_sure")).performClick();
        return bind;
    }

    private int childrenOf(String parentId) {
        int n = 0;
        for (Object o : backend.data().getJSONArray("parentChildren")) {
            // Counts every link row of the parent, whether or not it is the default.
            n += parentId.equals(((JSONObject) o).getString("parentId")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void bindChildFromMeTabAddsItToTheList() throws Exception {
        // Here the 修改绑定信息 row of the Me tab opens the kid list.
        Activity list = fromMeTab(AppTestSupport.login("parent01", "123456"), "修改绑定信息");
        assertEquals(MyKidListActivity_.class, list.getClass());
        AppTestSupport.waitUntil("children", () -> AppTestSupport.texts(list).contains("李小雨"));
        list.findViewById(AppTestSupport.id(list, "ll_right")).performClick();
        // The bind screen is started for a result; its intent is kept so the result can be handed
        // back by hand.
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;

        Activity bind = bindScreen(next, "陈晨", ID_CHEN);
        clickInDialog("确认");
        AppTestSupport.waitToast("绑定成功");
        // After binding, the bind screen sets result code 1005; Robolectric does not pass it on,
        // so the list receives it explicitly below.
        assertEquals(1005, shadowOf(bind).getResultCode());
        // 3 is the two seeded children plus the new one; the hint test asserts 2 for this parent.
        assertEquals(3, childrenOf("1001"));
        shadowOf(list).receiveResult(next, 1005, null);
        AppTestSupport.waitUntil("the new child in the list", () -> AppTestSupport.texts(list).contains("陈晨"));
    }

    @Test
    public void parentWithoutChildBindsOneAfterLoginAndLogsInAgain() throws Exception {
        AppTestSupport.guideSeen();
        // These steps mirror AppTestSupport.signIn but are written out, so the next intent can be
        // checked to be the bind screen.
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((TextView) login.findViewById(AppTestSupport.id(login, "et_phone_num"))).setText("parent51");
        ((TextView) login.findViewById(AppTestSupport.id(login, "et_pass_num"))).setText("123456");
        login.findViewById(AppTestSupport.id(login, "bt_login")).performClick();
        Intent next = AppTestSupport.waitForNextActivity(login);
        assertEquals(BindKidActivity_.class.getName(), next.getComponent().getClassName());

        // Lowercasing an ID made only of digits changes nothing.
        Activity bind = bindScreen(next, "陈晨", ID_CHEN.toLowerCase());
        String preview = dialogWith("确认");
        // Before binding, a preview dialog shows the child's name and school for confirmation.
        assertTrue(preview, preview.contains("姓名：陈晨") && preview.contains("学校：长沙市南雅中学"));
        clickInDialog("确认");
        AppTestSupport.waitToast("绑定成功");
        // After binding, this childless account is sent back to the login screen and the bind
        // screen finishes.
        Intent again = shadowOf(bind).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), again.getComponent().getClassName());
        assertTrue(bind.isFinishing());
        assertEquals(1, childrenOf("1051"));
    }

    @Test
    public void hintScreenOpensBindScreenWhoseChecksStopBadInput() throws Exception {
        AppTestSupport.login("parent01", "123456");
        Activity hint = Robolectric.buildActivity(BindKidHintActivity_.class).setup().get();
        assertTrue(AppTestSupport.texts(hint), AppTestSupport.texts(hint).contains("关联孩子信息"));
        hint.findViewById(AppTestSupport.id(hint, "bt_bind")).performClick();
        Intent next = shadowOf(hint).getNextStartedActivity();
        assertEquals(BindKidActivity_.class.getName(), next.getComponent().getClassName());
        // The hint screen starts binding with BIND_TYPE 3; 0 is the default, so 0 here would mean
        // the extra is missing.
        assertEquals(3, next.getIntExtra("BIND_TYPE", 0));

        bindScreen(next, "", ID_CHEN);
        // Name and ID format checks give their toast at once, so it is read without waiting.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // 17 digits, one short, fails the format check.
        bindScreen(next, "陈晨", "43011120070808456");
        assertEquals("您输入的身份证号有误", ShadowToast.getTextOfLatestToast());
        bindScreen(next, "陈晨", "430111200708084568");
        AppTestSupport.waitToast("未找到该学生,请核对姓名和身份证号");
        // An already bound child still gets the preview dialog, and the refusal comes only after
        // confirming, leaving the count at 2.
        bindScreen(next, "李明", "430102200501011234");
        clickInDialog("确认");
        AppTestSupport.waitToast("您已绑定该学生");
        assertEquals(2, childrenOf("1001"));
    }

    private String defaultChildOf(String parentId) {
        for (Object o : backend.data().getJSONArray("parentChildren")) {
            JSONObject l = (JSONObject) o;
            // Returns the first link row of the parent flagged defaultChild, or null if none is.
            if (parentId.equals(l.getString("parentId")) && l.getBooleanValue("defaultChild")) {
                return l.getString("studentId");
            }
        }
        return null;
    }

    private Activity kidList() throws Exception {
        Activity list = fromMeTab(AppTestSupport.login("parent01", "123456"), "修改绑定信息");
        // Waiting for 李小雨 ensures the list of both seeded children has loaded.
        AppTestSupport.waitUntil("children", () -> AppTestSupport.texts(list).contains("李小雨"));
        return list;
    }

    @Test
    public void deletingAChildTakesItOffTheList() throws Exception {
        Activity list = kidList();
        String shown = AppTestSupport.texts(list);
        // The substrings cross views, for example "李明, 长沙市第一中学, 默认": the default child's row shows
        // no buttons, while the other row shows 设为默认 and 删除.
        assertTrue(shown, shown.contains("李明, 长沙市第一中学, 默认") && shown.contains("李小雨, 长沙市南雅中学, 设为默认, 删除"));
        // Only the non-default row shows 删除, so the first match is 李小雨's button.
        assertTrue(AppTestSupport.click(list.getWindow().getDecorView(), "删除"));
        assertTrue(dialogWith("是").contains("是否删除?"));
        clickInDialog("是");
        AppTestSupport.waitToast("删除成功");
        assertTrue(AppTestSupport.texts(list), !AppTestSupport.texts(list).contains("李小雨") && AppTestSupport.texts(list).contains("李明"));
        assertEquals(1, childrenOf("1001"));
    }

    @Test
    public void settingTheDefaultChildLogsOut() throws Exception {
        Activity list = kidList();
        // a question closed by the back key is not asked again by the next tap
        assertTrue(AppTestSupport.click(list.getWindow().getDecorView(), "删除"));
        dialogWith("是否删除?");
        // The back key closes the question without answering it.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.click(list.getWindow().getDecorView(), "设为默认"));
        assertTrue(dialogWith("是").contains("是否设置李小雨为您的默认孩子?"));
        clickInDialog("是");
        AppTestSupport.waitToast("设置成功");
        assertEquals("2002", defaultChildOf("1001"));
        assertEquals(LoginActivity_.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // After setting the default, the stored login is gone and the login screen is started.
        assertTrue(!com.ixleto.common.utils.AccountInfoUtil.hasLogin(list.getApplicationContext()));
    }

    @Test
    public void switchingChildFromMeHeaderLogsOut() throws Exception {
        Activity main = AppTestSupport.login("parent01", "123456");
        meTab(main, "切换孩子");
        // The choice dialog lists both children under the 选择孩子 title.
        String choice = dialogWith("李小雨");
        assertTrue(choice, choice.contains("选择孩子") && choice.contains("李明"));
        assertTrue(AppTestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李小雨"));
        clickInDialog("确认");
        AppTestSupport.waitToast("切换成功");
        assertEquals("2002", defaultChildOf("1001"));
        assertEquals(LoginActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingWithNoChildLeftSaysSo() throws Exception {
        Activity main = AppTestSupport.login("parent01", "123456");
        // the children were unbound elsewhere (e.g. on another phone) after this login
        backend.data().getJSONArray("parentChildren").removeIf(o -> "1001".equals(((JSONObject) o).getString("parentId")));
        meTab(main, "切换孩子");
        AppTestSupport.waitToast("您还没有绑定孩子");
    }
}
