/*
 * Tests the talent-test purchase and the pay records under Robolectric, reading and editing the
 * backend's orders array to control what the server reports. The purchase test goes from notice
 * page to pay screen to result screen. Payment does not finish, so the single order stays at
 * status 1 until the test sets it to 2 and a new result screen asks the server again. The records
 * test opens the list from the me tab, then a goods record and a fee record. It walks the
 * e-invoice email dialog through empty, malformed and valid input. A third test checks that an
 * expired report can be bought again while a valid one cannot.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.pay.bean.TradeStatusBean;
import com.ixleto.common.ui.activity.payrecord.PayRecordInfoActivity_;
import com.ixleto.common.ui.activity.payrecord.PayRecordListActivity_;
import com.ixleto.common.ui.activity.volunteer.PayActivity_;
import com.ixleto.common.ui.activity.volunteer.PayResultActivity_;
import com.ixleto.common.ui.activity.volunteer.TfTestNoteActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying (P1) for the talent test, and the pay records with their e-invoice (P2). */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Goods code of the talent test; orders filters the backend's orders by it.
     */
    static final String TF = "2018032214";
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void buyingTheTestEndsUnpaidUntilTheOrderIsPaid() throws Exception {
        Activity note = note();
        assertEquals("了解更多", text(note, "bt_start"));
        Activity pay = tap(note, "bt_start");
        assertEquals(PayActivity_.class, pay.getClass());
        waitUntil("the goods", () -> texts(pay).contains("大学专业潜力测评"));
        assertTrue(texts(pay), texts(pay).contains("¥ 98.0 元") && texts(pay).contains("确认订单"));
        Activity result = tap(pay, "id_btn_pay_confirm");
        // the Alipay stand-in answers unpaid: the order stays unpaid on the server
        assertEquals(PayResultActivity_.class, result.getClass());
        assertTrue(texts(result), texts(result).contains("[6001]支付未完成") && texts(result).contains("重新支付"));
        // The tap creates exactly one order for this parent and goods code, left at status 1
        // because the payment did not finish.
        assertEquals(1, orders(TF).size());
        assertEquals(1, orders(TF).get(0).getIntValue("status"));
        result.findViewById(id(result, "id_btn_pay_result")).performClick();
        // Coming back re-reads the order status; the button is hidden while that loads, so its
        // visibility marks the reply.
        waitUntil("the status again", () -> note.findViewById(id(note, "bt_start")).getVisibility() == View.VISIBLE);
        assertEquals("了解更多", text(note, "bt_start"));

        // paying again sends the same order
        note.findViewById(id(note, "bt_start")).performClick();
        Intent again = waitForNextActivity(note);
        // The retry carries the existing order's number inside the trade info JSON, and paying
        // again adds no second order.
        assertEquals(orders(TF).get(0).getString("orderNo"),
                JSON.parseObject(again.getStringExtra("EXTRA_KEY_TRADE_INFO_JSON"), TradeStatusBean.class).getOrderNo());
        Activity pay2 = launch(again);
        waitUntil("the goods", () -> texts(pay2).contains("大学专业潜力测评"));
        tap(pay2, "id_btn_pay_confirm");
        assertEquals(1, orders(TF).size());

        // Alipay's notice reaches the server (set by the test); the result screen asks the server
        orders(TF).get(0).put("status", 2);
        // A new result screen, built without trade extras, takes its status from the server, which
        // now reports status 2.
        Activity paid = launch(new Intent(app(), PayResultActivity_.class));
        waitUntil("the server's answer", () -> texts(paid).contains("支付成功"));
        assertEquals("开始测评", text(paid, "id_btn_pay_result"));
        paid.findViewById(id(paid, "id_btn_pay_result")).performClick();
        // Going on from a paid result changes the notice page's button to start the test.
        assertEquals("开始评测", text(note, "bt_start"));
    }

    @Test
    public void payRecordsDetailAndEInvoice() throws Exception {
        Activity main = login("parent01", "123456");
        // Each pass drops one start queued by the main screen and clears the toasts it raised, so
        // later toast checks see only this test's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            ShadowToast.reset();
        }
        main.findViewById(id(main, "main_me")).performClick();
        waitUntil("the me page", () -> texts(main).contains("缴费记录"));
        click(main.getWindow().getDecorView(), "缴费记录");
        Activity list = launch(waitForNextActivity(main));
        assertEquals(PayRecordListActivity_.class, list.getClass());
        waitUntil("the records", () -> texts(list).contains("成绩分析报告"));
        // paid orders of this parent only, newest first
        assertEquals("[返回, 缴费记录, 成绩分析报告, 2024-09-03 10:15, 金额(元):19.90, 支付成功, 2024年秋季学期代收费, "
                + "2024-09-01 08:31, 金额(元):380.00, 支付成功]", texts(list));

        click(list.getWindow().getDecorView(), "成绩分析报告");
        Activity goods = launch(waitForNextActivity(list));
        waitUntil("the detail", () -> texts(goods).contains("￥19.90"));
        assertTrue(texts(goods), texts(goods).contains("成绩分析报告（有效时间至2025-09-03）") && texts(goods).contains("SX20240903101512001"));

        click(list.getWindow().getDecorView(), "2024年秋季学期代收费");
        Activity event = launch(waitForNextActivity(list));
        assertEquals(PayRecordInfoActivity_.class, event.getClass());
        waitUntil("the detail", () -> texts(event).contains("申请发票"));
        assertTrue(texts(event), texts(event).contains("李明") && texts(event).contains("长沙市第一中学")
                && texts(event).contains("校服X2") && texts(event).contains("合计：380.00元") && texts(event).contains("微信"));
        event.findViewById(id(event, "bt_send_fp")).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText email = dialog.findViewById(id(event, "et_email"));
        // Confirming with the field empty, and then with an address whose domain has no dot, is
        // refused on the screen; the backend must not have received the malformed address.
        click(dialog, "确认");
        assertEquals("请填写您的邮箱", ShadowToast.getTextOfLatestToast());
        email.setText("wangfang@example");
        click(dialog, "确认");
        assertEquals("您填写的邮箱有误", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.data().toJSONString().contains("wangfang@"));
        email.setText("wang+fang@example.com");
        click(dialog, "确认");
        // Waits until the toast differs from the earlier error, since the valid address goes to
        // the server.
        waitUntil("the invoice request", () -> !"您填写的邮箱有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，请注意查收", ShadowToast.getTextOfLatestToast());
        // On success the screen shows the address and drops the apply button, and order 6102
        // stores it.
        assertTrue(texts(event), texts(event).contains("发票接收邮箱：wang+fang@example.com") && !texts(event).contains("申请发票"));
        assertEquals("wang+fang@example.com", order("6102").getString("email"));
    }

    @Test
    public void anExpiredReportIsBoughtAgainWithAlipayAValidOneIsNot() throws Exception {
        shadowOf(login("parent01", "123456")).clearNextStartedActivities();
        // IS_CJFX, together with a one-item trade list holding the report's goods code, opens the
        // pay screen for the report itself.
        Intent buy = new Intent(app(), PayActivity_.class).putExtra("IS_CJFX", true)
                .putExtra("EXTRA_KEY_TRADE_JSON", "[{\"code\":\"2018061101\",\"number\":1}]");
        Activity pay = launch(buy);
        waitUntil("the goods", () -> texts(pay).contains("成绩分析报告"));
        // fill reads each pay type's mark colour: the chosen one has a colour, and the other
        // returns null.
        assertNotNull("Alipay shown chosen", fill(pay, "id_cb_pay_type_ali"));
        assertNull("WeChat not", fill(pay, "id_cb_pay_type_wx"));
        // order 6101 paid it in 2024, valid for 365 days
        String result = texts(tap(pay, "id_btn_pay_confirm"));
        assertTrue(result, result.contains("[6001]支付未完成"));

        // Moving order 6101's pay time to now makes that purchase valid again, so the pay screen
        // refuses with a toast instead of paying.
        order("6101").put("payTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        Activity valid = launch(buy);
        waitUntil("the goods", () -> texts(valid).contains("成绩分析报告"));
        valid.findViewById(id(valid, "id_btn_pay_confirm")).performClick();
        waitToast("您已购买过该商品");
    }

    private static android.content.res.ColorStateList fill(Activity a, String view) {
        // getCurrent picks the drawable for the view's current state; getColor is null when no
        // solid colour was set.
        return ((GradientDrawable) ((ImageView) a.findViewById(id(a, view))).getDrawable().getCurrent()).getColor();
    }

    /** The talent test's notice page with its order status read. */
    static Activity note() throws Exception {
        Activity main = login("parent01", "123456");
        while (shadowOf(main).getNextStartedActivity() != null) {
            ShadowToast.reset();
        }
        Activity note = launch(new Intent(app(), TfTestNoteActivity_.class));
        // The button turns visible once the order status has been read, so callers get a page
        // whose button text is final.
        waitUntil("the order status", () -> note.findViewById(id(note, "bt_start")).getVisibility() == View.VISIBLE);
        return note;
    }

    /** Taps a view and opens the screen it starts. */
    static Activity tap(Activity a, String view) throws Exception {
        a.findViewById(id(a, view)).performClick();
        // Takes the start from the tapped screen's queue and builds that screen, so the caller can
        // keep driving it.
        return launch(waitForNextActivity(a));
    }

    /** parent01's orders of a goods code, in the backend stand-in. */
    List<JSONObject> orders(String code) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : backend.data().getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            // Account 1001 stands for parent01 here; the returned objects are the backend's own,
            // which is how a put on them changes what the server reports.
            if ("1001".equals(order.getString("accountId")) && code.equals(order.getString("goodsCode"))) {
                out.add(order);
            }
        }
        return out;
    }

    /**
     * Finds an order by id, or returns null if there is none.
     */
    private JSONObject order(String id) {
        for (Object o : backend.data().getJSONArray("orders")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static String text(Activity a, String view) {
        return ((TextView) a.findViewById(id(a, view))).getText().toString();
    }
}
