// Stand-in for the app's backend servers: a teacher's binding (terms, a school's subjects, periods and classes;
// the check and the binding of the courses a teacher of the roster gives).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TeacherRoutes {
    static final int TEACHER_NOT_FOUND = 8082008;
    private static final String U = "/platform/api/";

    static void register(BackendServer s) {
        s.route("GET", U + "term-year/find_term_list", r -> {
            r.user();
            return r.store.table("terms");
        });
        s.route("GET", U + "subject/find_by_area_id", r -> {
            r.user();
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; r.store.byId("schools", r.need("areaId")) != null && i < r.store.table("subjects").size(); i++) {
                JSONObject sub = r.store.table("subjects").getJSONObject(i);
                out.add(Store.obj("subjectId", sub.getString("id"), "subjectName", sub.getString("name")));
            }
            return out;
        });
        s.route("GET", U + "period/find_period_by_subject_id/{subjectId}", r -> {
            r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : HomeRoutes.rows(r.store, "periods")) {
                if (p.getJSONArray("subjectIds").contains(r.var("subjectId")) && p.getJSONArray("schoolIds").contains(r.need("areaId"))) {
                    out.add(Store.obj("id", p.getString("id"), "name", p.getString("name")));
                }
            }
            return out;
        });
        s.route("POST", U + "class/get_by_school_and_period_and_subject", r -> {
            r.user();
            term(r);
            subject(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : r.store.where("classes", "schoolId", r.need("schoolId"))) {
                out.add(Store.obj("id", c.getString("id"), "name", c.getString("name")));
            }
            return out;
        });
        s.route("POST", U + "account/teacher_check_binding", TeacherRoutes::check);
        s.route("POST", U + "account/teacher_binding", TeacherRoutes::bind);
    }

    /** MULTIPLE_SUBJECT: a new binding in a term where the teacher gives another subject; BEEN_OCCUPIED: a class is another teacher's. */
    private static Object check(Req r) {
        JSONObject t = teacher(r);
        String term = term(r), subject = subject(r);
        List<String> classIds = classIds(r, t);
        if (otherSubject(r, t, term, subject)) {
            return "MULTIPLE_SUBJECT";
        }
        for (JSONObject o : r.store.where("accounts", "role", "teacher")) {
            for (JSONObject c : courses(r.store, o, term, subject)) {
                if (o != t && !java.util.Collections.disjoint(c.getJSONArray("classIds"), classIds)) {
                    return "BEEN_OCCUPIED";
                }
            }
        }
        return "NORMAL";
    }

    /** The teacher's courses of the term become this one; the classes are taken from other teachers of the subject. */
    private static Object bind(Req r) {
        JSONObject t = teacher(r);
        String term = term(r), subject = subject(r);
        List<String> classIds = classIds(r, t);
        if (otherSubject(r, t, term, subject)) {
            throw new BackendServer.Fail(400, "一个老师不能任课多个科目");
        }
        for (JSONObject o : r.store.where("accounts", "role", "teacher")) {
            for (JSONObject c : courses(r.store, o, term, subject)) {
                c.getJSONArray("classIds").removeAll(classIds);
                if (c.getJSONArray("classIds").isEmpty()) {
                    o.getJSONArray("courses").remove(c);
                }
            }
        }
        if (t.getJSONArray("courses") == null) {
            t.put("courses", new JSONArray());
        }
        t.getJSONArray("courses").removeAll(courses(r.store, t, term, null));
        t.getJSONArray("courses").add(Store.obj("termId", term, "subjectId", subject, "classIds", new JSONArray(new ArrayList<>(classIds))));
        return true;
    }

    /** The account that asks, when it is the teacher of the roster with exactly this name and ID number. */
    private static JSONObject teacher(Req r) {
        JSONObject a = ParentRoutes.realUser(r);
        String name = r.need("name"), idnumber = r.need("idnumber");
        if ("teacher".equals(a.getString("role")) && name.equals(a.getString("name")) && idnumber.equalsIgnoreCase(a.getString("idnumber"))) {
            return a;
        }
        throw new BackendServer.Fail(TEACHER_NOT_FOUND, "未找到该教师,请核对姓名和身份证号");
    }

    private static String term(Req r) {
        if (r.store.byId("terms", r.need("termId")) == null) {
            throw new BackendServer.Fail(400, "学期不存在");
        }
        return r.str("termId");
    }

    private static String subject(Req r) {
        if (r.store.byId("subjects", r.need("subjectId")) == null) {
            throw new BackendServer.Fail(400, "学科不存在");
        }
        return r.str("subjectId");
    }

    /** The classes asked for: at least one, each of the teacher's school. */
    private static List<String> classIds(Req r, JSONObject teacher) {
        JSONArray ids = r.params.getJSONArray("classIds");
        if (ids == null || ids.isEmpty()) {
            throw new BackendServer.Fail(400, "请选择班级");
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject c = r.store.byId("classes", ids.getString(i));
            if (c == null || !c.getString("schoolId").equals(teacher.getString("schoolId"))) {
                throw new BackendServer.Fail(400, "班级不属于本校");
            }
            out.add(c.getString("id"));
        }
        return out;
    }

    private static boolean otherSubject(Req r, JSONObject t, String term, String subject) {
        if (r.params.getBooleanValue("updated")) {
            return false;
        }
        for (JSONObject c : courses(r.store, t, term, null)) {
            if (!subject.equals(c.getString("subjectId"))) {
                return true;
            }
        }
        return false;
    }

    /** A teacher's courses of a term (one without a term is of the current term), of the subject unless null. */
    private static List<JSONObject> courses(Store st, JSONObject teacher, String term, String subject) {
        String current = null;
        for (JSONObject t : HomeRoutes.rows(st, "terms")) {
            current = t.getBooleanValue("isCurrent") ? t.getString("id") : current;
        }
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = teacher.getJSONArray("courses");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            String cTerm = c.getString("termId") == null ? current : c.getString("termId");
            if (term.equals(cTerm) && (subject == null || subject.equals(c.getString("subjectId")))) {
                out.add(c);
            }
        }
        return out;
    }
}
