// Stand-in for the app's backend servers: the routes of the old parent screens (loopj, ApiUrls): register by
// identity, SMS codes, password, phone, bind info, feedback, grade comments and exam questions.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The old screens read a reply as {success, code, message} plus attributes (one record) or a page of rows (questions) and the total;
 * code 200 = success. They share the accounts, SMS codes, children, grade comments and replies, and past-exam
 * questions of the program's routes; the account is the one of the TOKEN header. New table:
 * feedback {id, accountId, appId, content, createdAt}; a grade comment's thanks are its thankedBy ids.
 */
class LegacyParentRoutes {
    static final int NOT_FOUND = 8091404;
    static final int REGISTERED = 8091405;
    static final int THANKED = 8091406;
    private static final String A = "/platform/app/";

    static void register(BackendServer s) {
        s.route("POST", A + "register/verify_identity", LegacyParentRoutes::verifyIdentity);
        s.route("POST", A + "register/bind", LegacyParentRoutes::bind);
        s.route("POST", A + "sms/send_validecode", LegacyParentRoutes::sendCode);
        s.route("POST", A + "sms/check_validecode", r -> {
            AuthRoutes.validCode(code(r, r.need("phonenumber"), r.need("validecode")));
            return ok();
        });
        s.route("POST", A + "account/change_password", LegacyParentRoutes::changePassword);
        s.route("POST", A + "account/change_phone", LegacyParentRoutes::changePhone);
        s.route("POST", A + "account/my_info", r -> ok("attributes", Store.obj("myInfo", Store.obj(
                "accountId", r.user().get("id"), "name", r.user().get("name"), "idnumber", r.user().get("idnumber"),
                "phonenumber", r.user().get("phoneNumber"), "schoolName", schoolName(r, r.user())))));
        s.route("POST", A + "account/change_bind_info", LegacyParentRoutes::changeBindInfo);
        s.route("POST", A + "feedback/save", LegacyParentRoutes::feedback);
        s.route("POST", A + "grade_comment/list", LegacyParentRoutes::comments);
        s.route("POST", A + "grade_comment/thank", LegacyParentRoutes::thank);
        s.route("GET", A + "grade_comment/reply_list", LegacyParentRoutes::replies);
        s.route("POST", A + "grade_comment/reply", r -> {
            if (r.str("content") == null || r.str("content").isEmpty()) {
                throw new BackendServer.Fail(400, "回复内容不能为空");
            }
            r.params.put("commentId", r.need("commentid"));
            return ok("attributes", Store.obj("id", AnalysisRoutes.reply(r)));
        });
        s.route("POST", A + "exam/questions", LegacyParentRoutes::examQuestions);
    }

    /** The old envelope: code 200 and the given keys. */
    private static BackendServer.Raw ok(Object... kv) {
        JSONObject out = Store.obj("success", "true", "code", 200, "message", "success");
        out.putAll(Store.obj(kv));
        return new BackendServer.Raw(out);
    }

    /** One page (pageNumber from 1, pageSize) of the items under key, with the total. */
    private static BackendServer.Raw page(Req r, String key, List<JSONObject> items) {
        int size = Math.max(1, r.intv("pageSize", 10));
        int from = Math.min(items.size(), (Math.max(1, r.intv("pageNumber", 1)) - 1) * size);
        return ok(key, items.subList(from, Math.min(items.size(), from + size)), "total", items.size());
    }

    /** The request with the program's parameter names for the SMS code routes. */
    private static Req code(Req r, String phone, String code) {
        r.params.put("phoneNumber", phone);
        r.params.put("authCode", code);
        return r;
    }

    /** The school name of a parent's default child (or of the account itself). */
    private static Object schoolName(Req r, JSONObject account) {
        JSONObject school = r.store.byId("schools", AnalysisRoutes.schoolOf(r, account));
        return school == null ? null : school.get("name");
    }

    /** A7': a parent of the roster, not yet registered, with this name and ID number. */
    private static Object verifyIdentity(Req r) {
        String name = r.need("name"), idnumber = r.need("idnumber");
        for (JSONObject a : r.store.where("accounts", "role", "parent")) {
            if (name.equals(a.getString("name")) && idnumber.equalsIgnoreCase(a.getString("idnumber"))) {
                if (a.getString("password") != null) {
                    throw new BackendServer.Fail(REGISTERED, "该身份已注册，请直接登录");
                }
                return ok("attributes", Store.obj("account", Store.obj("id", a.get("id"), "name", a.get("name"),
                        "idnumber", a.get("idnumber"), "catagory", 3,
                        "organization", Store.obj("text", schoolName(r, a)))));
            }
        }
        throw new BackendServer.Fail(NOT_FOUND, "查询不到您的信息");
    }

    /** A7': the checked phone number and a password make the roster account one to log in with. */
    private static Object bind(Req r) {
        JSONObject a = r.store.byId("accounts", r.need("account_id"));
        String phone = r.need("phonenumber"), password = r.need("password");
        if (a == null || !"parent".equals(a.getString("role"))) {
            throw new BackendServer.Fail(NOT_FOUND, "查询不到您的信息");
        }
        if (a.getString("password") != null) {
            throw new BackendServer.Fail(REGISTERED, "该身份已注册，请直接登录");
        }
        if (!r.store.where("accounts", "phoneNumber", phone).isEmpty()) {
            throw new BackendServer.Fail(AuthRoutes.PHONE_TAKEN, "该手机号已注册");
        }
        AuthRoutes.consumeVerified(r, phone);
        a.fluentPut("phoneNumber", phone).fluentPut("username", phone).put("password", password);
        return ok();
    }

    /** Type 3 (change password) only to a registered number. */
    private static Object sendCode(Req r) {
        String phone = r.need("phonenumber");
        if ("3".equals(r.str("type")) && r.store.where("accounts", "phoneNumber", phone).isEmpty()) {
            throw new BackendServer.Fail(Store.NO_ACCOUNT, "该手机号未注册");
        }
        AuthRoutes.sendCode(code(r, phone, null));
        return ok();
    }

    /** M5': the code sent to the account's number sets its new password. */
    private static Object changePassword(Req r) {
        String phone = r.need("username"), password = r.need("password");
        List<JSONObject> accounts = r.store.where("accounts", "phoneNumber", phone);
        if (accounts.isEmpty()) {
            throw new BackendServer.Fail(Store.NO_ACCOUNT, "该手机号未注册");
        }
        AuthRoutes.validCode(code(r, phone, r.need("validecode")));
        AuthRoutes.consumeVerified(r, phone);
        for (JSONObject a : accounts) {
            a.put("password", password);
        }
        return ok();
    }

    /** M6': the account's number was checked first, then the new one, whose code comes along. */
    private static Object changePhone(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        String phone = r.need("changePhoneNumber"), old = user.getString("phoneNumber");
        JSONObject sms = r.store.data.getJSONObject("sms").getJSONObject(phone);
        if (sms == null || !r.need("validcode").equals(sms.getString("code"))) {
            throw new BackendServer.Fail(AuthRoutes.BAD_CODE, "验证码错误");
        }
        if (!r.store.where("accounts", "phoneNumber", phone).isEmpty()) {
            throw new BackendServer.Fail(AuthRoutes.PHONE_TAKEN, "该手机号已注册");
        }
        AuthRoutes.consumeVerified(r, old);
        AuthRoutes.consumeVerified(r, phone);
        if (old.equals(user.getString("username"))) {
            user.put("username", phone);
        }
        user.put("phoneNumber", phone);
        return ok();
    }

    /** M11: with the account's password, a new name and ID number. */
    private static Object changeBindInfo(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        String name = r.need("newName"), idnumber = r.need("newIdnumber");
        if (!r.need("password").equals(user.getString("password"))) {
            throw new BackendServer.Fail(AuthRoutes.BAD_PASSWORD, "原始密码错误");
        }
        if (!idnumber.matches("\\d{17}[\\dXx]")) {
            throw new BackendServer.Fail(400, "身份证号格式错误");
        }
        user.fluentPut("name", name).put("idnumber", idnumber);
        return ok();
    }

    /** M2': stored under the account. */
    private static Object feedback(Req r) {
        JSONObject user = r.user();
        if (r.store.table("feedback") == null) {
            r.store.data.put("feedback", new JSONArray());
        }
        r.store.table("feedback").add(Store.obj("id", r.store.nextId(), "accountId", user.get("id"),
                "appId", r.str("appid"), "content", r.need("content"), "createdAt", AnalysisRoutes.now()));
        return ok();
    }

    /** G8: the comments on the account's children (or on the student or by the teacher), newest first. */
    private static Object comments(Req r) {
        String uid = r.user().getString("id");
        List<String> kids = new ArrayList<>();
        for (JSONObject link : r.store.childrenOf(uid)) {
            kids.add(link.getString("studentId"));
        }
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = r.store.table("gradeComments");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (kids.contains(c.getString("studentId")) || uid.equals(c.getString("studentId"))
                    || uid.equals(c.getString("teacherId"))) {
                JSONObject teacher = r.store.byId("accounts", c.getString("teacherId"));
                JSONObject exam = r.store.byId("exams", c.getString("examId"));
                JSONObject subject = r.store.byId("subjects", c.getString("subjectId"));
                JSONArray thanked = c.getJSONArray("thankedBy");
                out.add(Store.obj("id", c.get("id"), "teacherid", c.get("teacherId"),
                        "teachername", teacher == null ? null : teacher.get("name"),
                        "portraitPath", teacher == null ? null : teacher.get("portraitUrl"),
                        "subjectname", subject == null ? null : subject.get("name"),
                        "examname", exam == null ? null : exam.get("name"), "createdtime", c.get("createdAt"),
                        "content", c.get("content"), "goodcount", thanked == null ? 0 : thanked.size(),
                        "replyCount", r.store.where("replies", "commentId", c.get("id")).size(),
                        "up", thanked != null && thanked.contains(uid) ? "1" : "0"));
            }
        }
        out.sort((a, b) -> b.getString("createdtime").compareTo(a.getString("createdtime")));
        return page(r, "rows", out);
    }

    /** G8: one thanks per account and comment. */
    private static Object thank(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        JSONObject c = AnalysisRoutes.comment(r, r.need("commentid"));
        if (c.getJSONArray("thankedBy") == null) {
            c.put("thankedBy", new JSONArray());
        }
        if (c.getJSONArray("thankedBy").contains(user.getString("id"))) {
            throw new BackendServer.Fail(THANKED, "您已经感谢过了");
        }
        c.getJSONArray("thankedBy").add(user.getString("id"));
        return ok();
    }

    /** G8: the replies in floor order; a student's or parent's row names the class (category 1 / 3). */
    private static Object replies(Req r) {
        JSONObject c = AnalysisRoutes.comment(r, r.need("commentid"));
        JSONObject student = r.store.byId("accounts", c.getString("studentId"));
        JSONObject cls = student == null ? null : r.store.byId("classes", student.getString("classId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject re : r.store.where("replies", "commentId", c.getString("id"))) {
            JSONObject a = r.store.byId("accounts", re.getString("accountId"));
            String role = a == null ? "" : a.getString("role");
            rows.add(Store.obj("id", re.get("id"), "name", a == null ? null : a.get("name"),
                    "category", "student".equals(role) ? "1" : "teacher".equals(role) ? "2" : "3",
                    "className", cls == null ? null : cls.get("name"), "content", re.get("content"),
                    "createdtime", re.get("createdAt"), "portraitPath", a == null || a.get("portraitUrl") == null ? ""
                            : a.get("portraitUrl"), "floor", re.getIntValue("floor")));
        }
        rows.sort((a, b) -> a.getIntValue("floor") - b.getIntValue("floor"));
        return page(r, "rows", rows);
    }

    /** G7: the questions of one subject of a past exam (sub-questions in line), with score ratio and points. */
    private static Object examQuestions(Req r) {
        r.user();
        String exam = r.need("exam_id"), course = r.need("courseid");
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = r.store.table("ztQuestions");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject q = all.getJSONObject(i);
            if (exam.equals(q.getString("examId")) && course.equals(q.getString("examCourseId"))) {
                addQuestion(q, rows);
            }
        }
        return page(r, "questions", rows);
    }

    private static void addQuestion(JSONObject q, List<JSONObject> rows) {
        JSONArray points = new JSONArray();
        JSONArray names = q.getJSONArray("pointNames");
        for (int i = 0; names != null && i < names.size(); i++) {
            points.add(Store.obj("pointName", names.get(i)));
        }
        rows.add(Store.obj("id", q.get("id"), "question_no", q.get("questionNumber"), "type", q.getIntValue("type"),
                "trunkName", q.get("question"), "ratio", q.get("ratio"), "questionPoints", points,
                "questionOptions", q.get("options") == null ? new JSONArray() : q.get("options")));
        JSONArray subs = q.getJSONArray("sunQuestionDTOS");
        for (int i = 0; subs != null && i < subs.size(); i++) {
            addQuestion(subs.getJSONObject(i), rows);
        }
    }
}
