// Stand-in for the app's backend servers: a parent's children (bind, list, default, delete), phone and portrait.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class ParentRoutes {
    static final int STUDENT_NOT_FOUND = 8082004;
    static final int ALREADY_BOUND = 8082005;
    static final int NOT_YOUR_CHILD = 8082006;
    static final int GUEST = 8082007;
    private static final String U = "/platform/api/";

    static void register(BackendServer s) {
        s.route("GET", U + "account/parent_binding", r -> {
            JSONObject kid = findStudent(r);
            JSONObject school = r.store.schoolOf(kid);
            return Store.obj("name", kid.getString("name"), "schoolName", school == null ? null : school.get("name"));
        });
        s.route("POST", U + "account/parent_binding", ParentRoutes::bind);
        s.route("GET", U + "parent/children", ParentRoutes::children);
        s.route("POST", U + "parent/default_child/{studentId}", ParentRoutes::setDefault);
        s.route("DELETE", U + "parent/delete/{studentParentId}", ParentRoutes::delete);
        s.route("POST", U + "user/update_phone_number/{phone}", ParentRoutes::updatePhone);
        s.route("POST", U + "user/update_portrait", r -> {
            realUser(r).put("portraitUrl", r.need("url"));
            return true;
        });
    }

    /** The token's account, unless it is the shared guest account (which must not be changed). */
    static JSONObject realUser(Req r) {
        JSONObject user = r.user();
        if (user.getBooleanValue("guest")) {
            throw new BackendServer.Fail(GUEST, "游客账号不能进行此操作,请登录");
        }
        return user;
    }

    private static JSONObject parent(Req r) {
        JSONObject user = realUser(r);
        if (!"parent".equals(user.getString("role"))) {
            throw new BackendServer.Fail(AuthRoutes.WRONG_CLIENT, "仅家长账号可操作");
        }
        return user;
    }

    /** P3/P4 lookup: a student of the roster with exactly this name and ID number (X in any case). */
    private static JSONObject findStudent(Req r) {
        r.user();
        String name = r.need("name"), idnumber = r.need("idnumber");
        for (JSONObject a : r.store.where("accounts", "role", "student")) {
            if (name.equals(a.getString("name")) && idnumber.equalsIgnoreCase(a.getString("idnumber"))) {
                return a;
            }
        }
        throw new BackendServer.Fail(STUDENT_NOT_FOUND, "未找到该学生,请核对姓名和身份证号");
    }

    /** P4: links the student to the parent; the first child becomes the default one. */
    private static Object bind(Req r) {
        JSONObject parent = parent(r);
        JSONObject kid = findStudent(r);
        List<JSONObject> links = r.store.childrenOf(parent.getString("id"));
        for (JSONObject l : links) {
            if (kid.getString("id").equals(l.getString("studentId"))) {
                throw new BackendServer.Fail(ALREADY_BOUND, "您已绑定该学生");
            }
        }
        r.store.table("parentChildren").add(Store.obj("id", r.store.nextId(), "parentId", parent.getString("id"),
                "studentId", kid.getString("id"), "defaultChild", links.isEmpty(),
                "createdAt", System.currentTimeMillis()));
        return true;
    }

    /** P5: KidListBean per link. registered = the student has an account to log in with. */
    private static Object children(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject link : r.store.childrenOf(parent(r).getString("id"))) {
            JSONObject kid = r.store.byId("accounts", link.getString("studentId"));
            if (kid == null) {
                continue;
            }
            JSONObject school = r.store.schoolOf(kid);
            JSONObject cls = r.store.byId("classes", kid.getString("classId"));
            out.add(Store.obj("studentId", kid.getString("id"), "studentParentId", link.getString("id"),
                    "name", kid.getString("name"), "portraitUrl", kid.getString("portraitUrl"),
                    "schoolName", school == null ? null : school.getString("name"),
                    "classSimpleDTO", cls == null ? null : UserRoutes.simple(cls.getString("id"), cls.getString("name")),
                    "defaultChild", link.getBooleanValue("defaultChild"),
                    "registered", kid.getString("password") != null));
        }
        return out;
    }

    /** P6: the given child becomes the only default one. */
    private static Object setDefault(Req r) {
        List<JSONObject> links = r.store.childrenOf(parent(r).getString("id"));
        JSONObject chosen = null;
        for (JSONObject l : links) {
            if (r.var("studentId").equals(l.getString("studentId"))) {
                chosen = l;
            }
        }
        if (chosen == null) {
            throw new BackendServer.Fail(NOT_YOUR_CHILD, "未绑定该学生");
        }
        for (JSONObject l : links) {
            l.put("defaultChild", l == chosen);
        }
        return true;
    }

    /** P7: removes one of the parent's links; another child becomes default if it was the default one. */
    private static Object delete(Req r) {
        JSONObject parent = parent(r);
        JSONObject link = r.store.byId("parentChildren", r.var("studentParentId"));
        if (link == null || !parent.getString("id").equals(link.getString("parentId"))) {
            throw new BackendServer.Fail(NOT_YOUR_CHILD, "未绑定该学生");
        }
        r.store.table("parentChildren").remove(link);
        r.store.childrenOf(parent.getString("id"));
        return true;
    }

    /** P8: after A3/A4 on the new number; the number must be free. A username equal to the old number follows. */
    private static Object updatePhone(Req r) {
        JSONObject user = realUser(r);
        String phone = r.var("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Fail(AuthRoutes.BAD_PHONE, "手机号格式错误");
        }
        for (JSONObject a : r.store.where("accounts", "phoneNumber", phone)) {
            if (a != user) {
                throw new BackendServer.Fail(AuthRoutes.PHONE_TAKEN, "该手机号已被其他账号使用");
            }
        }
        AuthRoutes.consumeVerified(r, phone);
        String old = user.getString("phoneNumber");
        if (old != null && old.equals(user.getString("username"))) {
            user.put("username", phone);
        }
        user.put("phoneNumber", phone);
        return true;
    }
}
