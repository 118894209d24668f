// Stand-in for the app's backend servers: 学霸说 (the top students of an exam, their talks by subject, reports).
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class XbRoutes {
    /** The client opens its "no 学霸 exam" screen on this code. */
    static final int NO_XB_EXAM = 81520005;
    /** Operation log: contentType of a 学霸 talk. */
    static final int TALK = 2;

    static void register(BackendServer s) {
        s.route("POST", "/sxt/api/app_sxt_xbs/is_xb_student", XbRoutes::isXb);
        s.route("POST", "/sxt/api/app_sxt_xbs/list_xbs_exam_course", XbRoutes::groups);
        s.route("POST", "/sxt/api/app_sxt_xbs/list_xbs_comment", XbRoutes::talks);
        s.route("POST", "/sxt/api/app_sxt_xbs/list_xbs_exam", XbRoutes::exams);
        s.route("POST", "/cms/api/accusation/create_accusation", XbRoutes::report);
    }

    /** H4: the given 学霸 exam (or the newest of the child's class); 学霸 = listed for that exam. */
    private static Object isXb(Req r) {
        JSONObject kid = child(r, r.need("studentId"));
        String examId = r.str("scoreExamId");
        JSONObject exam = null;
        for (JSONObject e : xbExams(r.store, kid.getString("classId"))) {
            if (examId == null || examId.isEmpty() ? exam == null : examId.equals(e.getString("id"))) {
                exam = e;
            }
        }
        if (exam == null) {
            throw new BackendServer.Fail(NO_XB_EXAM, "暂无学霸考试");
        }
        JSONObject xb = r.store.one("xbExams", "examId", exam.getString("id"));
        return Store.obj("isXbsStudent", xb.getJSONArray("studentIds").contains(kid.getString("id")),
                "examId", exam.getString("id"), "examName", exam.getString("name"), "topicId", xb.getString("topicId"));
    }

    /** X1: the subject groups of a 学霸 exam for the class's arts/science track (0 = both tracks). */
    private static Object groups(Req r) {
        child(r, r.need("studentId"));
        JSONObject exam = r.store.byId("exams", r.need("scoreExamId"));
        String track = r.str("artOrScience");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : r.store.where("xbGroups", "examId", r.str("scoreExamId"))) {
            if (track == null || track.isEmpty() || g.getIntValue("artOrScience") == 0 || track.equals(g.getString("artOrScience"))) {
                out.add(Store.obj("id", g.getString("id"), "name", r.store.byId("subjects", g.getString("subjectId")).getString("name"),
                        "examId", exam.getString("id"), "examName", exam.getString("name")));
            }
        }
        return out;
    }

    /** X2: the talks of a subject group of the topic's exam, newest first, with this user's praise and report marks. */
    private static Object talks(Req r) {
        JSONObject user = r.user();
        JSONObject group = r.store.byId("xbGroups", r.need("xbsGroupId"));
        JSONObject xbExam = r.store.one("xbExams", "topicId", r.need("topicId"));
        List<JSONObject> found = new ArrayList<>();
        if (group != null && xbExam != null && group.getString("examId").equals(xbExam.getString("examId"))) {
            found.addAll(r.store.where("xbTalks", "groupId", group.getString("id")));
        }
        found.sort(Comparator.comparing((JSONObject t) -> t.getString("createdTime")).reversed());
        JSONObject page = r.page(found);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : page.getJSONArray("dataList")) {
            JSONObject t = (JSONObject) o;
            String id = t.getString("id");
            JSONObject author = r.store.byId("accounts", t.getString("authorId"));
            JSONObject school = author == null ? null : r.store.schoolOf(author);
            boolean reported = false;
            for (JSONObject a : r.store.where("accusations", "contentId", id)) {
                reported |= a.getIntValue("contentType") == TALK && user.getString("id").equals(a.getString("accountId"));
            }
            out.add(Store.obj("id", id, "createdTime", t.getString("createdTime"),
                    "isPraise", praisedBy(r.store, id, user.getString("id")), "isReport", reported,
                    "baseUserOutDTO", author == null ? null : Store.obj("userName", author.getString("name"),
                            "portraitUrl", author.getString("portraitUrl"),
                            "regionName", school == null ? "" : school.getString("name")),
                    "operationDTO", Store.obj(
                            "commentNumber", t.getIntValue("commentNumber") + BootRoutes.countOperations(r.store, TALK, id, 2),
                            "praiseNumber", t.getIntValue("praiseNumber") + BootRoutes.countOperations(r.store, TALK, id, 1),
                            "shareNumber", t.getIntValue("shareNumber") + BootRoutes.countOperations(r.store, TALK, id, 3)),
                    "xbsAttachmentOutDTO", t.getJSONObject("attachment")));
        }
        page.put("dataList", out);
        return page;
    }

    /** X3: the 学霸 exams of the child's class, newest first, with how many 学霸 each has. */
    private static Object exams(Req r) {
        JSONObject kid = child(r, r.need("studentId"));
        String classId = r.str("classId") == null || r.str("classId").isEmpty() ? kid.getString("classId") : r.str("classId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : xbExams(r.store, classId)) {
            int xbs = r.store.one("xbExams", "examId", e.getString("id")).getJSONArray("studentIds").size();
            out.add(Store.obj("examId", e.getString("id"), "examName", e.getString("name"),
                    "examDate", e.getString("examDate"), "xbTakeInNumber", xbs));
        }
        return r.page(out);
    }

    /** X4: a user reports a talk once; the content is the reason picked. */
    static Object report(Req r) {
        JSONObject user = r.user();
        String id = r.need("contentId");
        int type = r.intv("contentType", TALK);
        if (type == TALK && r.store.byId("xbTalks", id) == null) {
            throw new BackendServer.Fail(404, "内容不存在");
        }
        for (JSONObject a : r.store.where("accusations", "contentId", id)) {
            if (a.getIntValue("contentType") == type && user.getString("id").equals(a.getString("accountId"))) {
                throw new BackendServer.Fail(409, "您已举报过该内容");
            }
        }
        r.store.table("accusations").add(Store.obj("contentId", id, "contentType", type, "content", r.need("content"),
                "accountId", user.getString("id"), "createdAt", System.currentTimeMillis()));
        return "举报成功";
    }

    /** The student asked for: the user or a child of theirs (403 otherwise). */
    static JSONObject child(Req r, String studentId) {
        JSONObject user = r.user();
        boolean own = studentId.equals(user.getString("id"));
        for (JSONObject link : r.store.childrenOf(user.getString("id"))) {
            own |= studentId.equals(link.getString("studentId"));
        }
        JSONObject kid = r.store.byId("accounts", studentId);
        if (kid == null || !own) {
            throw new BackendServer.Fail(403, "无权查看该学生");
        }
        return kid;
    }

    /** Published exams of a class that have 学霸 talks, newest first. */
    static List<JSONObject> xbExams(Store st, String classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : HomeRoutes.rows(st, "exams")) {
            if (e.getBooleanValue("published") && BootRoutes.matches(e.getJSONArray("classIds"), classId)
                    && st.one("xbExams", "examId", e.getString("id")) != null) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing((JSONObject e) -> e.getString("examDate")).reversed());
        return out;
    }

    private static boolean praisedBy(Store st, String id, String accountId) {
        int n = 0;
        for (JSONObject op : st.where("operations", "contentId", id)) {
            if (op.getIntValue("contentType") == TALK && op.getIntValue("event") == 1 && accountId.equals(op.getString("accountId"))) {
                n += op.getIntValue("type") == 0 ? -1 : 1;
            }
        }
        return n > 0;
    }
}
