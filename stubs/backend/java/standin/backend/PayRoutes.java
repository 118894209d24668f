// Stand-in for the app's pay service (goods, orders, pay records, invoices) and the talent test (questions, answers, reports).
// Billing can't be had here: an order is created unpaid and no route marks it paid.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Registers the pay and talent-test routes, with the new paths and the old gateway paths both
 * reading the same "orders" table, where an order belongs to its accountId and counts as paid for
 * any status from 2 to 6. createOrder either reuses the user's status-1 order for the goods,
 * matched by orderNo when one is sent, or adds a new order. It refuses when a paid order of the
 * same goods has no end date or has not yet reached it. paidOrder guards detail, invoices, bills,
 * reports and answer submission. Questions are rebuilt from the data's tfTest on every call, and
 * submit sums the option codes of each dim into a stored report.
 */
class PayRoutes {
    static final String TF_CODE = "2018032214";
    static final int NOT_PAID = 8150001;
    static final int ALREADY_PAID = 8150002;
    static final int UNANSWERED = 8150003;
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final String U = "/pay/api/";
    /** The old screens' routes (PaymentAPI, behind the old gateway) over the same orders. */
    private static final String OLD = OldBaseRoutes.GATEWAY + "pay/api/pay/web_pay/";

    static void register(BackendServer s) {
        s.route("GET", U + "goods/get_by_code/{code}", r -> goods(r, r.var("code")));
        s.route("POST", U + "order/create_order", PayRoutes::createOrder);
        s.route("GET", U + "order/check_order_by_goods_code/{code}", PayRoutes::status);
        s.route("GET", U + "order/page_payment_record", PayRoutes::records);
        s.route("GET", U + "order/payment_detail/{orderType}/{orderId}", PayRoutes::detail);
        s.route("POST", U + "payer_trade_records/invoice/{id}", r -> invoice(paidOrder(r, r.var("id")), r.str("email")));
        s.route("POST", OLD + "query_trade_list_by_userid", OldBaseRoutes.old(r -> OldBaseRoutes.result(bills(r), null, null)));
        s.route("POST", OLD + "query_fee_detail", OldBaseRoutes.old(r -> OldBaseRoutes.result(bill(r), null, null)));
        s.route("POST", OLD + "update_invoice_info", OldBaseRoutes.old(r -> OldBaseRoutes.result(invoice(byOrderNo(r), r.str("invoiceMail")), null, null)));
        s.route("GET", U + "ability_evaluate_report/search_latest_report_id/{orderId}", PayRoutes::latestReport);
        s.route("POST", U + "ability_evaluate_report/submit_answers", PayRoutes::submit);
        s.route("GET", "/test/tfcg_dxzyql", r -> {
            r.user();
            List<JSONObject> out = questions(r.store);
            for (JSONObject q : out) {
                q.remove("dim");
                q.remove("options");
            }
            return out;
        });
    }

    static JSONObject goods(Req r, String code) {
        r.user();
        JSONObject g = r.store.one("goods", "code", code);
        if (g == null) {
            throw new BackendServer.Fail(404, "商品不存在");
        }
        return g;
    }

    /** Y2: an unpaid order (a new one, or the user's unpaid one again) and its Alipay order string. */
    private static Object createOrder(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        if (r.intv("payType", 0) != 1) {
            throw new BackendServer.Fail(400, "暂不支持该支付方式");
        }
        JSONArray items = r.params.getJSONArray("orderItems");
        if (items == null || items.size() != 1 || items.getJSONObject(0).getIntValue("number") < 1) {
            throw new BackendServer.Fail(400, "订单商品有误");
        }
        JSONObject g = goods(r, items.getJSONObject(0).getString("code"));
        int number = items.getJSONObject(0).getIntValue("number");
        JSONObject order = null;
        for (JSONObject o : own(r, user)) {
            if (g.getString("code").equals(o.getString("goodsCode"))) {
                if (paid(o) && (endDate(g, o) == null || endDate(g, o).after(new Date()))) {
                    throw new BackendServer.Fail(ALREADY_PAID, "您已购买过该商品");
                }
                boolean again = r.str("orderNo") == null || r.str("orderNo").equals(o.getString("orderNo"));
                order = o.getIntValue("status") == 1 && again ? o : order;
            }
        }
        String now = now();
        if (order == null) {
            String id = r.store.nextId();
            order = Store.obj("id", id, "orderNo", "SX" + now.replaceAll("\\D", "") + id,
                    "accountId", user.getString("id"), "goodsCode", g.getString("code"), "orderType", 2, "status", 1);
            r.store.table("orders").add(order);
        }
        order.put("payType", 1);
        order.put("createdTime", now);
        order.put("totalPrice", String.format(Locale.ROOT, "%.2f", g.getDoubleValue("price") * number));
        JSONObject biz = Store.obj("out_trade_no", order.getString("orderNo"), "total_amount", order.getString("totalPrice"),
                "subject", g.getString("name"), "product_code", "QUICK_MSECURITY_PAY");
        try {
            // The returned order string has no sign field, unlike Alipay's app-pay order strings,
            // which carry the RSA2 signature named by sign_type.
            return "app_id=standin&biz_content=" + URLEncoder.encode(biz.toJSONString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now, "UTF-8") + "&version=1.0";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Y3: the user's latest order of the goods, {status: 0} when there is none. */
    private static Object status(Req r) {
        JSONObject user = r.user();
        goods(r, r.var("code"));
        JSONObject last = Store.obj("status", 0);
        for (JSONObject o : own(r, user)) {
            if (r.var("code").equals(o.getString("goodsCode"))) {
                last = Store.obj("id", o.getString("id"), "orderNo", o.getString("orderNo"), "status", o.getIntValue("status"));
            }
        }
        return last;
    }

    /** Y4: the user's paid orders, newest first. */
    private static Object records(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : own(r, r.user())) {
            if (paid(o)) {
                JSONObject g = r.store.one("goods", "code", o.getString("goodsCode"));
                out.add(Store.obj("orderId", o.getString("id"), "orderNo", o.getString("orderNo"), "orderType", o.getIntValue("orderType"),
                        "goodsName", g == null ? o.getString("eventName") : g.getString("name"), "payBy", o.getIntValue("payType"),
                        "payTime", o.getString("payTime"), "totalPrice", o.getString("totalPrice")));
            }
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("payTime")).reversed());
        return out;
    }

    /** Y5: one paid order of the user: goods (type 2) or a school charge with its items. */
    private static Object detail(Req r) {
        JSONObject o = paidOrder(r, r.var("orderId"));
        if (!r.var("orderType").equals(o.getString("orderType"))) {
            throw new BackendServer.Fail(404, "订单不存在");
        }
        JSONObject out = Store.obj("id", o.getString("id"), "orderNo", o.getString("orderNo"), "payType", o.getIntValue("payType"),
                "payTime", o.getString("payTime"), "email", o.getString("email"));
        JSONObject g = r.store.one("goods", "code", o.getString("goodsCode"));
        if (g != null) {
            out.putAll(Store.obj("goodsName", g.getString("name"), "goodsPicture", g.getString("picture"),
                    "goodsPrice", String.format(Locale.ROOT, "%.2f", g.getDoubleValue("price")), "goodsDescription", g.getString("description")));
            if (endDate(g, o) != null) {
                out.put("endDate", fmt().format(endDate(g, o)));
            }
        } else {
            JSONObject kid = r.store.byId("accounts", o.getString("studentId"));
            JSONObject school = kid == null ? null : r.store.schoolOf(kid);
            out.putAll(Store.obj("eventName", o.getString("eventName"), "eventProjects", o.get("eventProjects"),
                    "projectPrice", o.getString("projectPrice"), "userName", kid == null ? null : kid.getString("name"),
                    "idnumber", kid == null ? null : kid.getString("idnumber"), "areaName", school == null ? null : school.getString("name")));
        }
        return out;
    }

    /** Y6: the e-invoice of a paid order goes to one e-mail address (once). */
    private static Object invoice(JSONObject o, String email) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new BackendServer.Fail(400, "邮箱格式不正确");
        }
        if (o.getString("email") != null) {
            throw new BackendServer.Fail(409, "该订单已申请过发票");
        }
        o.put("email", email);
        o.put("invoiceTime", now());
        System.out.println("[backend] e-invoice of order " + o.getString("orderNo") + " queued for " + email);
        return true;
    }

    /** The old bill list: the records of Y4 as {list, totalSize}, a page of pageNumber/pageSize. */
    private static Object bills(Req r) {
        OldBaseRoutes.user(r);
        List<?> all = (List<?>) records(r);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : r.page(all).getJSONArray("dataList")) {
            JSONObject rec = (JSONObject) o;
            list.add(Store.obj("outTradeNo", rec.getString("orderNo"), "name", rec.getString("goodsName"),
                    "payBy", rec.getString("payBy"), "payByView", payBy(rec.getIntValue("payBy")), "payTime", rec.getString("payTime"),
                    "payStatus", "支付成功", "payerTotalFee", rec.getString("totalPrice")));
        }
        return Store.obj("list", list, "totalSize", String.valueOf(all.size()));
    }

    /** The old bill detail of a paid order (outTradeNo): the pupil, the items, the payment and the e-invoice state. */
    private static Object bill(Req r) {
        JSONObject o = byOrderNo(r);
        JSONObject g = r.store.one("goods", "code", o.getString("goodsCode"));
        JSONArray items = new JSONArray();
        if (g != null) {
            items.add(Store.obj("productName", g.getString("name"), "number", "1", "price", o.getString("totalPrice")));
        } else {
            for (Object p : o.getJSONArray("eventProjects")) {
                JSONObject item = (JSONObject) p;
                items.add(Store.obj("productName", item.getString("name"), "number", item.getString("number"), "price", item.getString("price")));
            }
        }
        JSONObject kid = r.store.byId("accounts", o.getString("studentId"));
        JSONObject school = kid == null ? null : r.store.schoolOf(kid);
        return Store.obj("name", g == null ? o.getString("eventName") : g.getString("name"), "studentName", kid == null ? null : kid.getString("name"),
                "studentSchoolName", school == null ? null : school.getString("name"), "studentCardId", kid == null ? null : kid.getString("idnumber"),
                "prepaidDetailDTOList", items, "payerTotalProject", String.valueOf(items.size()), "payperTotalFee", o.getString("totalPrice"),
                "payTime", o.getString("payTime"), "payBy", payBy(o.getIntValue("payType")), "payNumber", o.getString("orderNo"),
                "invoiceStatus", o.getString("email") == null ? "1" : "3", "invoiceMail", o.getString("email"));
    }

    private static String payBy(int payType) {
        return payType == 1 ? "支付宝" : "微信支付";
    }

    /** The paid order of the token's user named by outTradeNo. */
    private static JSONObject byOrderNo(Req r) {
        OldBaseRoutes.user(r);
        JSONObject o = r.store.one("orders", "orderNo", r.need("outTradeNo"));
        return paidOrder(r, o == null ? "" : o.getString("id"));
    }

    /** Y7: the id of the newest report of a test order. */
    private static Object latestReport(Req r) {
        paidOrder(r, r.var("orderId"));
        String id = null;
        for (JSONObject rep : r.store.where("tfReports", "orderId", r.var("orderId"))) {
            id = rep.getString("id");
        }
        if (id == null) {
            throw new BackendServer.Fail(404, "暂无测评报告");
        }
        return id;
    }

    /** Y8: every question answered with one of its options (the profile with text) gives a report; the order is then 5. */
    private static Object submit(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        JSONObject o = paidOrder(r, r.need("orderId"));
        String kidId = r.need("userId");
        boolean mine = kidId.equals(user.getString("id"));
        for (JSONObject link : r.store.childrenOf(user.getString("id"))) {
            mine |= kidId.equals(link.getString("studentId"));
        }
        if (!TF_CODE.equals(o.getString("goodsCode")) || !mine) {
            throw new BackendServer.Fail(403, "无权提交该测评");
        }
        JSONObject given = new JSONObject();
        JSONArray answers = r.params.getJSONArray("questionAnswers");
        for (int i = 0; answers != null && i < answers.size(); i++) {
            given.put(answers.getJSONObject(i).getString("questionkey"), answers.getJSONObject(i).getString("questionanswer"));
        }
        JSONObject scores = new JSONObject(true), profile = new JSONObject(true);
        for (JSONObject q : questions(r.store)) {
            String a = given.getString(q.getString("questionkey"));
            JSONObject picked = null;
            for (Object c : q.getJSONArray("options")) {
                picked = ((JSONObject) c).getString("optionkey").equals(a) ? (JSONObject) c : picked;
            }
            if (a == null || a.trim().isEmpty() || (!q.getJSONArray("options").isEmpty() && picked == null)) {
                throw new BackendServer.Fail(UNANSWERED, "第" + q.getString("questionno") + "题未作答");
            }
            if (q.getString("dim") == null) {
                profile.put(q.getString("questionname"), picked == null ? a.trim() : picked.getString("optionname"));
            } else {
                scores.put(q.getString("dim"), scores.getIntValue(q.getString("dim")) + picked.getIntValue("optioncode"));
            }
        }
        String id = r.store.nextId();
        r.store.table("tfReports").add(Store.obj("id", id, "orderId", o.getString("id"), "userId", kidId,
                "createdTime", now(), "profile", profile, "scores", scores));
        o.put("status", 5);
        return id;
    }

    /** Y9: the question bank (parts in order, then the profile), each with its options as a JSON text. */
    static List<JSONObject> questions(Store st) {
        JSONObject test = st.data.getJSONObject("tfTest");
        List<JSONObject> out = new ArrayList<>();
        for (Object p : test.getJSONArray("parts")) {
            JSONObject part = (JSONObject) p;
            for (Object item : part.getJSONArray("items")) {
                out.add(question(test, out.size() + 1, part.getString("stem") == null ? "" + item : part.getString("stem") + item,
                        part.getString("scale"), part.getString("dim")));
            }
        }
        for (Object p : test.getJSONArray("profile")) {
            out.add(question(test, out.size() + 1, ((JSONObject) p).getString("name"), ((JSONObject) p).getString("scale"), null));
        }
        return out;
    }

    private static JSONObject question(JSONObject test, int no, String name, String scale, String dim) {
        String key = String.format("TF%03d", no);
        JSONArray options = new JSONArray();
        List<Object> labels = scale == null ? new ArrayList<>() : test.getJSONObject("scales").getJSONArray(scale);
        for (int i = 0; i < labels.size(); i++) {
            options.add(Store.obj("optionkey", key + "_" + (i + 1), "optionno", String.valueOf((char) ('A' + i)),
                    "optionname", labels.get(i), "optioncode", String.valueOf(labels.size() - 1 - i), "questionkey", key));
        }
        return Store.obj("questionno", String.valueOf(no), "questionkey", key, "questionname", name,
                "questiontype", scale == null ? "2" : "1", "optionresult", scale == null ? null : options.toJSONString(),
                "dim", dim, "options", options);
    }

    /** The end of a paid order of goods with valid days (payTime + validDays), null for goods that never expire. */
    private static Date endDate(JSONObject g, JSONObject o) {
        if (g.getIntValue("validDays") <= 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(parse(o.getString("payTime")));
        c.add(Calendar.DATE, g.getIntValue("validDays"));
        return c.getTime();
    }

    private static List<JSONObject> own(Req r, JSONObject user) {
        return r.store.where("orders", "accountId", user.getString("id"));
    }

    private static boolean paid(JSONObject o) {
        int s = o.getIntValue("status");
        return s >= 2 && s <= 6;
    }

    /** An order of the token's user that is paid (404 when not theirs, NOT_PAID when unpaid). */
    private static JSONObject paidOrder(Req r, String id) {
        JSONObject o = r.store.byId("orders", id);
        if (o == null || !r.user().getString("id").equals(o.getString("accountId"))) {
            throw new BackendServer.Fail(404, "订单不存在");
        }
        if (!paid(o)) {
            throw new BackendServer.Fail(NOT_PAID, "订单未支付");
        }
        return o;
    }

    private static SimpleDateFormat fmt() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String now() {
        return fmt().format(new Date());
    }

    private static Date parse(String s) {
        try {
            return fmt().parse(s);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
