/*
 * Runs the old payment-record list and detail screens for parent01 against the backend's orders.
 * The list must show only paid orders, newest first. A replayed pull-down followed by a tap during
 * the reload must hit an empty adapter, and the list must then refill with the same two bills. The
 * detail test opens the second bill and checks its fee lines. It then walks the invoice dialog
 * through an empty, a malformed and a valid e-mail, checking that the backend order changes only
 * after the valid one.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.telrolor.common.payment.PaymentRecordActivity;
import com.telrolor.common.payment.PaymentRecordDetailActivity;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old pay records (P2'): the account's bills, a bill's detail and its e-invoice by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class OldPayRecordsTest {

    @Test
    public void billsDetailAndEInvoice() throws Exception {
        BackendServer backend = backend();
        login("parent01", "123456");
        Activity list = launch(new Intent(app(), PaymentRecordActivity.class));
        waitUntil("the bills", () -> texts(list).contains("成绩分析报告"));
        // the paid orders of this account, newest first; the unpaid one is not a bill
        assertEquals("[返回, 缴费记录, 成绩分析报告, 2024-09-03, 金额(元):19.90, 支付成功, "
                + "2024年秋季学期代收费, 2024-09-01, 金额(元):380.00, 支付成功]", texts(list));

        // a finger pulls the list down, lets go and taps a bill before the first page comes again
        PullToRefreshListView pull = list.findViewById(id(list, "listview"));
        ListView rows = pull.getRefreshableView();
        // The y of a point 5 pixels into the second row, in the pull view's coordinates: the
        // list's top inside the pull view plus the row's top inside the list.
        int bill2 = rows.getTop() + rows.getChildAt(1).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // Each step is an action and a y: down at 20, moves to 60 and 300, up at 300 (a 280-pixel
        // pull), then a down and up on the second bill.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}, {MotionEvent.ACTION_DOWN, bill2}, {MotionEvent.ACTION_UP, bill2}}) {
            // Arguments are read left to right, so the down time is the old t and the event time
            // is t advanced by 20 ms; events stay ordered 20 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t += 20, step[0], pull.getWidth() / 2f, step[1], 0);
            pull.dispatchTouchEvent(e);
            // Returns the event to Android's pool once dispatched.
            e.recycle();
        }
        // Right after the pull the adapter is empty, so the tap in the same gesture sequence found
        // no bill to open.
        assertEquals(0, rows.getAdapter().getCount());
        waitUntil("the bills again", () -> rows.getAdapter().getCount() == 2);
        assertTrue(texts(list), texts(list).endsWith("成绩分析报告, 2024-09-03, 金额(元):19.90, 支付成功, "
                + "2024年秋季学期代收费, 2024-09-01, 金额(元):380.00, 支付成功]"));

        // Position 1 is the second bill, the larger order whose detail is checked below.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent next = waitForNextActivity(list);
        assertEquals(PaymentRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity bill = launch(next);
        waitUntil("the bill", () -> texts(bill).contains("李明"));
        for (String s : new String[]{"长沙市第一中学", "作业本费 X 1", "80.0元", "校服 X 2", "300.0元", "共2个收款项目",
                "合计:380.00元", "微信支付", "SX20240901083000002", "如需要电子发票，请点击下方的开具发票"}) {
            assertTrue(texts(bill), texts(bill).contains(s));
        }

        click(bill.getWindow().getDecorView(), "开具发票");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText email = dialog.findViewById(id(bill, "edittext_input"));
        click(dialog, "确定");
        // An empty address is refused before anything is sent.
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        email.setText("wangfang@example");
        click(dialog, "确定");
        assertEquals("请输入正确邮箱地址", ShadowToast.getTextOfLatestToast());
        JSONObject order = backend.data().getJSONArray("orders").getJSONObject(1);
        // Still null after the malformed address, so that address never reached the backend.
        assertNull(order.getString("email"));
        email.setText("wangfang@example.com");
        click(dialog, "确定");
        waitToast("发送邮件成功!");
        waitUntil("the invoice state", () -> texts(bill).contains("电子发票已申请，等待收款方开具发票"));
        assertTrue(texts(bill), texts(bill).contains("发票接收邮箱: wangfang@example.com"));
        assertNull(find(bill.getWindow().getDecorView(), "开具发票"));
        assertEquals("wangfang@example.com", order.getString("email"));
        // The valid request stores the address on the order and sets its status to 6.
        assertEquals(6, order.getIntValue("status"));
    }
}
