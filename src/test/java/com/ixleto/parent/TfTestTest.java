/*
 * Runs the paid talent test end to end against a backend holding one order for it, added in setUp.
 * The notice screen's start button text follows the order and the progress, the test screen keeps
 * answers in QuestListDb so a second start resumes, and submitting stores a report in the backend
 * and opens it in BannerActivity_. Screen helpers such as note, tap, text, texts and PORT come
 * from the static imports; answer picks an option through the list adapter and steps on.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.db.QuestListDb;
import com.ixleto.common.mvp.model.bean.volunteer.ChoiceBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.volunteer.TfTestActivity_;
import com.ixleto.common.utils.ProcessUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static com.ixleto.parent.PayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The paid talent test (V4): answers kept between starts, the checks, submitting and the report. */
@RunWith(RobolectricTestRunner.class)
public class TfTestTest {
    private BackendServer backend;
    /**
     * The same JSONObject is added to the backend's orders, so the tests can change its status or
     * read what the backend wrote into it.
     */
    private JSONObject order;

    @Before
    public void setUp() {
        backend = backend();
        // an order of the test that Alipay has reported paid (set by the test: no route marks an order paid)
        backend.data().getJSONArray("orders").add(order = JSONObject.parseObject("{\"id\":\"6201\",\"orderNo\":\"SX20240910080000001\","
                + "\"accountId\":\"1001\",\"goodsCode\":\"" + TF + "\",\"orderType\":2,\"status\":2,\"payType\":1,"
                + "\"totalPrice\":\"98.00\",\"createdTime\":\"2024-09-10 08:00:00\",\"payTime\":\"2024-09-10 08:00:30\"}"));
    }

    @Test
    public void answerKeepSubmitAndSeeTheReport() throws Exception {
        Activity note = note();
        assertEquals("开始测评", text(note, "bt_start"));
        note.findViewById(id(note, "bt_start")).performClick();
        // The confirm dialog's button id is resolved through the notice activity, since resource
        // ids are app-wide.
        ShadowDialog.getLatestDialog().findViewById(id(note, "bt_sure")).performClick();
        Activity test = launch(waitForNextActivity(note));
        assertEquals(TfTestActivity_.class, test.getClass());
        assertTrue(texts(test), texts(test).contains("1/228") && texts(test).contains("1. 我能清楚地表达自己的想法"));
        test.findViewById(id(test, "bt_next")).performClick();
        // Next without a choice stays on question 1 and only shows this toast.
        assertEquals("此题你还未作答，不能进入下一题", ShadowToast.getTextOfLatestToast());
        // Option index 1 answers question 1 and index 0 answers question 2, so the counter then
        // reads 3.
        answer(test, 1);
        answer(test, 0);
        assertEquals("3/228", text(test, "tv_num"));
        test.onBackPressed();
        // Back asks for confirmation; confirming finishes the test screen while the answers given
        // stay stored.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(test.isFinishing());

        // a second start continues at question 3, with the answers kept
        assertEquals("继续测评", text(note, "bt_start"));
        Activity again = tap(note, "bt_start");
        assertEquals("3/228", text(again, "tv_num"));
        again.findViewById(id(again, "bt_pre")).performClick();
        again.findViewById(id(again, "bt_pre")).performClick();
        assertEquals("1/228", text(again, "tv_num"));
        assertTrue(((ChoiceBean) ((ListView) again.findViewById(id(again, "rv_choice"))).getAdapter().getItem(1)).isChecked());
        // Option index 1 of question 1 is stored as the code ending in _2, so stored codes count
        // options from 1.
        assertEquals("TF001_2", QuestListDb.queryQues("1").getAnswer());
        // The loop answers questions 1 to 227, one per i, ending on question 228 unanswered: the
        // first forty use indexes up to 4 (i=40 gives 0), the rest up to 2 (i=41 gives 2).
        for (int i = 1; i < 228; i++) {
            answer(again, i <= 40 ? i % 5 : i % 3);
        }
        assertTrue(texts(again), texts(again).contains("228/228") && texts(again).contains("提交评测")
                && texts(again).contains("228. 我喜欢准时完成例行工作"));
        // With 228 still open the first submit is refused; after picking it, the empty name field
        // refuses the second.
        again.findViewById(id(again, "ll_right")).performClick();
        assertEquals("作答未完成，不能进行提交", ShadowToast.getTextOfLatestToast());
        pick(again, 0);
        again.findViewById(id(again, "ll_right")).performClick();
        assertEquals("请填写您的名字", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(id(again, "et_name"))).setText("李明");
        // No age is chosen, so the stored profile carries the form's default age entry.
        again.findViewById(id(again, "ll_man")).performClick();
        ((EditText) again.findViewById(id(again, "et_phone"))).setText("13800000009");
        ((EditText) again.findViewById(id(again, "et_email"))).setText("liming@example.com");
        again.findViewById(id(again, "ll_right")).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent report = waitForNextActivity(again);
        JSONObject stored = (JSONObject) backend.data().getJSONArray("tfReports").get(0);
        assertEquals(BannerActivity_.class.getName(), report.getComponent().getClassName());
        // The report URL joins the local port with the stored report's id; the same URL is
        // expected again from the notice screen below.
        assertEquals("http://127.0.0.1:" + PORT + "/sxt-h5/page/ncee/report/detail/?id=" + stored.getString("id"),
                report.getStringExtra("banner_url"));
        assertEquals("{\"您的姓名\":\"李明\",\"您的性别\":\"男\",\"您的年龄\":\"15岁及以下\",\"您的手机号\":\"13800000009\","
                + "\"您的邮箱\":\"liming@example.com\"}", stored.getJSONObject("profile").toJSONString());
        // The report is stored under user 2001, while the order belongs to account 1001.
        assertEquals(2001, stored.getIntValue("userId"));
        // Submitting moves the order's status from 2 to 5.
        assertEquals(5, order.getIntValue("status"));

        // the report from the notice page: the stored id, or the server's on a phone without it
        assertEquals("查看报告", text(note, "bt_start"));
        // Clearing the saved report id leaves a new notice screen only the server's id; the
        // matching URL below shows both lead to the same report.
        ProcessUtils.saveStr(app(), QuestListDb.getReportIdKey(), "");
        Activity later = launch(new Intent(app(), com.ixleto.common.ui.activity.volunteer.TfTestNoteActivity_.class));
        // The button text is awaited, not read at once, since it settles only after the new screen
        // has loaded the order.
        waitUntil("the order status", () -> "查看报告".equals(text(later, "bt_start")));
        later.findViewById(id(later, "bt_start")).performClick();
        assertEquals(report.getStringExtra("banner_url"), waitForNextActivity(later).getStringExtra("banner_url"));
    }

    @Test
    public void anOrderInErrorSendsToTheService() throws Exception {
        // With status 9 the button shows the order-error text, and a tap only toasts.
        order.put("status", 9);
        Activity note = note();
        assertEquals("订单异常", text(note, "bt_start"));
        note.findViewById(id(note, "bt_start")).performClick();
        assertEquals("订单异常，请联系客服处理。", ShadowToast.getTextOfLatestToast());
    }

    /** Picks an option of the question shown, then goes to the next question. */
    private static void answer(Activity test, int option) {
        pick(test, option);
        test.findViewById(id(test, "bt_next")).performClick();
    }

    private static void pick(Activity test, int option) {
        ListView list = test.findViewById(id(test, "rv_choice"));
        // getView builds a row for the option outside the list's layout, so the ListView needs no
        // measuring; the click acts through whatever handler the adapter sets on that row.
        list.getAdapter().getView(option, null, list).performClick();
    }
}
