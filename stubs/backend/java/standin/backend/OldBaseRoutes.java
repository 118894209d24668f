// Stand-in for the app's backend servers: the old base library's routes (com.zenmevan.BizInterface,
// mobile service under /sxtnew/mobile/, gateway under /gateway/), answered in the old envelope that
// com.zenmevan.net.HttpXUtilsManager reads: {success, code, message, msg, errorCode, data, attributes, rows, total}.
// Register (identity check, account activation, teacher audit and sign up), SMS codes, a school's
// classes and the token refresh, over the same Store as the program's routes.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class OldBaseRoutes {
    static final String MOBILE = "/sxtnew/mobile/";
    static final String GATEWAY = "/gateway/";
    /** Business codes after which the old client refreshes its token. */
    static final int TOKEN_ERROR = 8061402;
    static final int TOKEN_TIME_OUT = 8061403;

    /** A handler of an old route: returns the answer built by {@link #result} (or fails with Fail). */
    public interface OldHandler {
        JSONObject handle(Req r) throws Exception;
    }

    static void register(BackendServer s) {
        s.route("POST", MOBILE + "sms/sendValidateCode", old(r -> {
            AuthRoutes.sendCode(r);
            return result("true", null, null);
        }));
        s.route("POST", MOBILE + "sms/checkValidateCode", old(OldBaseRoutes::checkCode));
        s.route("POST", MOBILE + "register/queryUserMessage", old(OldBaseRoutes::queryUserMessage));
        s.route("POST", MOBILE + "register/activateAccount", old(OldBaseRoutes::activateAccount));
        s.route("POST", MOBILE + "register/search", old(OldBaseRoutes::searchTeacher));
        s.route("POST", MOBILE + "register/auditReg", old(OldBaseRoutes::auditReg));
        s.route("POST", MOBILE + "register/register", old(OldBaseRoutes::registerTeacher));
        s.route("POST", MOBILE + "register/queryClasses", old(OldBaseRoutes::queryClasses));
        s.route("GET", GATEWAY + "passport/refreshToken", old(r -> result(AuthRoutes.refresh(r), null, null)));
    }

    /** Runs an old route: its answer, or a Fail as {success:"false", code, message}. */
    public static BackendServer.Handler old(OldHandler h) {
        return r -> {
            try {
                return new BackendServer.Raw(h.handle(r));
            } catch (BackendServer.Fail f) {
                return new BackendServer.Raw(failure(f.code, f.getMessage()));
            }
        };
    }

    /**
     * A successful answer. The client hands its caller the whole answer when data is set, else the
     * attributes alone when only they are set, else the whole answer with the rows.
     */
    public static JSONObject result(Object data, Object attributes, List<?> rows) {
        JSONObject out = Store.obj("success", "true", "code", 200, "message", "success");
        if (data != null) {
            out.put("data", data);
        }
        out.put("attributes", attributes == null ? new JSONObject() : attributes);
        out.put("rows", rows == null ? new JSONArray() : rows);
        out.put("total", String.valueOf(rows == null ? 0 : rows.size()));
        return out;
    }

    static JSONObject failure(int code, String message) {
        return Store.obj("success", "false", "code", code, "message", message, "msg", message,
                "attributes", new JSONObject(), "rows", new JSONArray());
    }

    /** The account of the TOKEN header, else fails with the code that makes the client refresh. */
    public static JSONObject user(Req r) {
        try {
            return r.user();
        } catch (BackendServer.Fail f) {
            throw new BackendServer.Fail(f.code == Store.TOKEN_TIMEOUT ? TOKEN_TIME_OUT : TOKEN_ERROR, f.getMessage());
        }
    }

    /** data "true" marks the phone verified for the next step; a wrong code answers data "false". */
    private static JSONObject checkCode(Req r) {
        try {
            AuthRoutes.validCode(r);
            return result("true", null, null);
        } catch (BackendServer.Fail f) {
            if (f.code != AuthRoutes.BAD_CODE) {
                throw f;
            }
            return result("false", null, null);
        }
    }

    /** A person of the school roll by name and ID number that has no sign-in yet. */
    private static JSONObject rollEntry(Req r, String role) {
        String idnumber = r.need("idnumber").toUpperCase();
        for (JSONObject a : r.store.where("accounts", "idnumber", idnumber)) {
            if (role.equals(a.getString("role")) && r.need("name").equals(a.getString("name"))) {
                if (a.getString("phoneNumber") != null) {
                    throw new BackendServer.Fail(409, "该身份已注册，请直接登录");
                }
                return a;
            }
        }
        return null;
    }

    /** Identity check in the student app (appType 2) or the parent app (3): the roll's account with its school. */
    private static JSONObject queryUserMessage(Req r) {
        boolean student = "2".equals(r.str("appType"));
        JSONObject a = rollEntry(r, student ? "student" : "parent");
        if (a == null) {
            throw new BackendServer.Fail(404, "未找到您的身份信息，请核对姓名和身份证号");
        }
        JSONObject school = r.store.schoolOf(a);
        JSONObject account = Store.obj("id", a.getString("id"), "name", a.getString("name"),
                "idnumber", a.getString("idnumber"), "catagory", student ? "1" : "3",
                "organization", school == null ? null : Store.obj("id", school.getString("id"), "text", school.getString("name")));
        return result(null, Store.obj("account", account), null);
    }

    /** Gives a checked phone that no account has yet to the account, as its sign-in. */
    private static void signIn(Req r, JSONObject account, String phone, String password) {
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Fail(AuthRoutes.BAD_PHONE, "手机号格式错误");
        }
        if (password.length() < 6) {
            throw new BackendServer.Fail(400, "密码格式错误");
        }
        if (!r.store.where("accounts", "phoneNumber", phone).isEmpty()) {
            throw new BackendServer.Fail(AuthRoutes.PHONE_TAKEN, "该手机号已注册");
        }
        AuthRoutes.consumeVerified(r, phone);
        account.put("phoneNumber", phone);
        account.put("username", phone);
        account.put("password", password);
    }

    private static JSONObject activateAccount(Req r) {
        JSONObject a = r.store.byId("accounts", r.need("account_id"));
        if (a == null || a.getString("phoneNumber") != null) {
            throw new BackendServer.Fail(404, "请先核对身份信息");
        }
        signIn(r, a, r.need("phonenumber"), r.need("password"));
        return result("true", null, null);
    }

    /** A teacher's state: "1" on the roll, "2" not on it (registers for review), "3" registered already. */
    private static JSONObject searchTeacher(Req r) {
        try {
            return result(null, Store.obj("state", rollEntry(r, "teacher") == null ? "2" : "1"), null);
        } catch (BackendServer.Fail f) {
            return result(null, Store.obj("state", "3", "resultmsg", f.getMessage()), null);
        }
    }

    /** A teacher of the roll gets the sign-in; anyone else becomes a teacher account under review. */
    private static JSONObject auditReg(Req r) {
        JSONObject a = rollEntry(r, "teacher");
        if (a == null) {
            a = Store.obj("id", r.store.nextId(), "role", "teacher", "name", r.need("name"),
                    "idnumber", r.need("idnumber").toUpperCase(), "schoolId", r.str("schoolId"),
                    "classIds", r.str("classIds"), "audit", "pending");
            signIn(r, a, r.need("phonenumber"), r.need("pwd"));
            r.store.table("accounts").add(a);
        } else {
            signIn(r, a, r.need("phonenumber"), r.need("pwd"));
        }
        return result("true", null, null);
    }

    private static JSONObject registerTeacher(Req r) {
        JSONObject a = Store.obj("id", r.store.nextId(), "role", "teacher", "audit", "pending");
        signIn(r, a, r.need("phonenumber"), r.need("pwd"));
        a.put("name", a.getString("phoneNumber"));
        r.store.table("accounts").add(a);
        return result(null, Store.obj("account", Store.obj("id", a.getString("id"),
                "phonenumber", a.getString("phoneNumber"), "idnumber", a.getString("idnumber"))), null);
    }

    /** The classes of a school, for a signed-in user, with their phase (the grade's name). */
    private static JSONObject queryClasses(Req r) {
        user(r);
        JSONArray rows = new JSONArray();
        for (JSONObject c : r.store.where("classes", "schoolId", r.need("schoolId"))) {
            JSONObject grade = r.store.byId("grades", c.getString("gradeId"));
            rows.add(Store.obj("id", c.getString("id"), "classname", c.getString("name"),
                    "phase", grade == null ? "" : grade.getString("name")));
        }
        return result(null, null, rows);
    }
}
