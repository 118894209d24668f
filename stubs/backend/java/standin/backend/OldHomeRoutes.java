// Stand-in for the app's backend servers: the old screens' home tab, topics and exam comments
// (com.zenmevan.BizInterface mobile/home/*, mobile/topic/*, mobile/examComment/*, the gateway's child class
// and exam calls), in the old TResult envelope, from the same banners, modules, exams, topics and
// operation log as the program's routes. Comments of topics, exams and 学霸 talks are rows of "comments".
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.backend.OldBaseRoutes.old;

class OldHomeRoutes {
    static final String M = OldBaseRoutes.MOBILE;
    /** Kinds of commented content: as in the operation log (topic 1, talk 2), and the parents' / pupils' exam threads. */
    static final int EXAM_PARENTS = 3, EXAM_STUDENTS = 4;

    static void register(BackendServer s) {
        s.route("POST", M + "home/queryBannerList", old(OldHomeRoutes::banners));
        s.route("POST", M + "home/getModulesByAccount", old(OldHomeRoutes::modules));
        s.route("POST", M + "home/getStudentNewPublish", old(OldHomeRoutes::newPublish));
        s.route("GET", M + "home/showComment", old(r -> tresult(r.store.data.getJSONObject("oldHome"))));
        s.route("GET", M + "home/getExamState/{examId}", old(OldHomeRoutes::examState));
        s.route("GET", OldBaseRoutes.GATEWAY + "ums/findChildClassInfo/{childId}", old(OldHomeRoutes::childClass));
        s.route("POST", OldBaseRoutes.GATEWAY + "exam/findStuExamInfo", old(OldHomeRoutes::stuExams));
        s.route("POST", M + "topic/getTopicTypes", old(OldHomeRoutes::topicTypes));
        s.route("POST", M + "topic/getTopicList", old(OldHomeRoutes::topicList));
        s.route("POST", M + "topic/getTopicDetail", old(OldHomeRoutes::topicDetail));
        s.route("POST", M + "topic/getTopicComments", old(r -> commentPage(r, HomeRoutes.TOPIC, r.need("topicId"))));
        s.route("POST", M + "topic/uploadComment", old(r -> {
            topic(r);
            return tresult(Store.obj("comment", comment(r, HomeRoutes.TOPIC, r.need("topicId"))));
        }));
        s.route("POST", M + "examComment/getParentsComment", old(r -> commentPage(r, EXAM_PARENTS, exam(r))));
        s.route("POST", M + "examComment/getStudentsComment", old(r -> commentPage(r, EXAM_STUDENTS, exam(r))));
        s.route("POST", M + "examComment/uploadParentsComment", old(r -> examComment(r, EXAM_PARENTS)));
        s.route("POST", M + "examComment/uploadStudentsComment", old(r -> examComment(r, EXAM_STUDENTS)));
    }

    /** The old envelope with the fields the client's bean reads at its top (the client hands it the whole answer). */
    static JSONObject tresult(JSONObject fields) {
        JSONObject out = OldBaseRoutes.result(null, null, null);
        out.putAll(fields);
        return out;
    }

    /** The pupil the token's account looks at: itself, or a parent's default child. */
    static JSONObject defaultChild(Req r) {
        JSONObject user = OldBaseRoutes.user(r);
        if ("student".equals(user.getString("role"))) {
            return user;
        }
        for (JSONObject link : r.store.childrenOf(user.getString("id"))) {
            JSONObject kid = r.store.byId("accounts", link.getString("studentId"));
            if (link.getBooleanValue("defaultChild") && kid != null && kid.getString("classId") != null) {
                return kid;
            }
        }
        throw new BackendServer.Fail(403, "您还没有绑定孩子");
    }

    /** H1': the banners of app_type, pictures as bathUrl + "/" + path. */
    private static JSONObject banners(Req r) {
        OldBaseRoutes.user(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : HomeRoutes.rows(r.store, "banners")) {
            if (BootRoutes.matches(b.getJSONArray("appTypes"), r.str("app_type"))) {
                String media = b.getJSONObject("attachmentOutDTO").getString("mediaUrl");
                out.add(Store.obj("id", b.get("id"), "path", media.substring(media.lastIndexOf('/') + 1),
                        "url", b.get("linkPath")));
            }
        }
        return tresult(Store.obj("bathUrl", "{base}/static/banner", "banners", out));
    }

    /** H1': the extra modules of the child's grade (the old home's volunteer tile is titled by the first). */
    private static JSONObject modules(Req r) {
        JSONObject kid = defaultChild(r);
        String grade = r.store.byId("classes", kid.getString("classId")).getString("gradeId");
        List<JSONObject> icons = new ArrayList<>();
        for (JSONObject g : r.store.where("gradeModules", "gradeId", grade)) {
            for (Object id : g.getJSONArray("moduleIds")) {
                icons.add(Store.obj("iconName", r.store.byId("modules", id).getString("name")));
            }
        }
        return tresult(Store.obj("modules", Store.obj("appType", 3, "gradeId", grade, "icons", icons)));
    }

    /** H1': the child's newest assignments (type 1) and the exams of its class (type 2), newest first. */
    private static JSONObject newPublish(Req r) {
        JSONObject kid = defaultChild(r);
        List<JSONObject> work = new ArrayList<>();
        for (JSONObject p : HomeRoutes.rows(r.store, "practices")) {
            if (BootRoutes.matches(p.getJSONArray("classIds"), kid.getString("classId"))) {
                work.add(p);
            }
        }
        work.sort(Comparator.comparing((JSONObject p) -> p.getString("publishTime")).reversed());
        List<JSONObject> assignments = new ArrayList<>();
        for (JSONObject p : work.subList(0, Math.min(5, work.size()))) {
            JSONObject subject = r.store.byId("subjects", p.getString("subjectId"));
            assignments.add(Store.obj("id", p.getString("id"), "type", "1", "name", p.getString("name"),
                    "time", p.getString("publishTime"), "baseCourseName", subject == null ? "" : subject.getString("name")));
        }
        return tresult(Store.obj("assignments", assignments, "exams", exams(r.store, kid, Integer.MAX_VALUE)));
    }

    /** The exams of the pupil's class as the old Publish rows, newest first; state 7 once its grades are out for it. */
    private static List<JSONObject> exams(Store st, JSONObject kid, int limit) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : HomeRoutes.rows(st, "exams")) {
            if (BootRoutes.matches(e.getJSONArray("classIds"), kid.getString("classId"))) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparing((JSONObject e) -> e.getString("examDate")).reversed());
        List<JSONObject> out = new ArrayList<>();
        JSONObject school = st.schoolOf(kid);
        for (JSONObject e : found.subList(0, Math.min(limit, found.size()))) {
            out.add(Store.obj("id", e.getString("id"), "type", "2", "name", e.getString("name"),
                    "time", e.getString("examDate"), "state", String.valueOf(state(st, e, kid.getString("id"))),
                    "level", "2", "classCount", String.valueOf(e.getJSONArray("classIds").size()),
                    "studentCount", String.valueOf(st.where("examScores", "examId", e.getString("id")).size()),
                    "commentNumber", String.valueOf(comments(st, EXAM_PARENTS, e.getString("id")).size()),
                    "tenantId", school == null ? "" : school.getString("id"), "from_name", school == null ? "" : school.getString("name")));
        }
        return out;
    }

    /** As the program's latest exam: 7 (grades out) once published and the pupil has a score row. */
    private static int state(Store st, JSONObject exam, String studentId) {
        boolean scored = false;
        for (JSONObject s : st.where("examScores", "examId", exam.getString("id"))) {
            scored |= studentId.equals(s.getString("studentId"));
        }
        return exam.getBooleanValue("published") && scored ? 7 : exam.getIntValue("status");
    }

    /** H1': whether an exam's grades are (still) out for the child. */
    private static JSONObject examState(Req r) {
        JSONObject kid = defaultChild(r);
        JSONObject e = r.store.byId("exams", r.var("examId"));
        if (e == null) {
            throw new BackendServer.Fail(404, "考试不存在");
        }
        return tresult(Store.obj("data", Store.obj("examId", e.getString("id"), "state", state(r.store, e, kid.getString("id")))));
    }

    /** The class of a child of the user. */
    private static JSONObject childClass(Req r) {
        JSONObject kid = XbRoutes.child(r, r.var("childId"));
        JSONObject cls = r.store.byId("classes", kid.getString("classId"));
        if (cls == null) {
            throw new BackendServer.Fail(404, "该学生不在班级中");
        }
        return tresult(Store.obj("data", Store.obj("id", cls.getString("id"), "name", cls.getString("name"),
                "gradeId", cls.getString("gradeId"), "schoolId", cls.getString("schoolId"))));
    }

    /** H1' (comments off): the newest exams of a child, at most limit, as data. */
    private static JSONObject stuExams(Req r) {
        JSONObject kid = XbRoutes.child(r, r.need("studentAccountId"));
        return tresult(Store.obj("data", exams(r.store, kid, r.intv("limit", 5))));
    }

    /** H8: the columns of the parents' topics (the modules they belong to), in module order. */
    private static JSONObject topicTypes(Req r) {
        OldBaseRoutes.user(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : HomeRoutes.rows(r.store, "modules")) {
            if (!parentTopics(r.store, m.getString("id")).isEmpty()) {
                out.add(Store.obj("id", m.getString("id"), "name", m.getString("name")));
            }
        }
        return tresult(Store.obj("rows", out));
    }

    /** The parents' topics (of one column, or all), newest first. */
    private static List<JSONObject> parentTopics(Store st, String moduleId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : HomeRoutes.rows(st, "topics")) {
            if (BootRoutes.matches(t.getJSONArray("appTypes"), "3") && (moduleId == null || moduleId.equals(t.getString("moduleId")))) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((JSONObject t) -> t.getString("createdAt")).reversed());
        return out;
    }

    /** H8: ten topics of a column after the cursor topic (queryStartId), and the cursor of the next ten. */
    private static JSONObject topicList(Req r) {
        OldBaseRoutes.user(r);
        List<JSONObject> all = parentTopics(r.store, r.str("topicProgramaId"));
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            from = all.get(i).getString("id").equals(r.str("queryStartId")) ? i + 1 : from;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : all.subList(from, Math.min(all.size(), from + 10))) {
            rows.add(topicRow(r.store, t));
        }
        return tresult(Store.obj("rows", rows, "queryStartId", rows.isEmpty() ? r.str("queryStartId")
                : rows.get(rows.size() - 1).getString("id")));
    }

    private static JSONObject topicRow(Store st, JSONObject t) {
        JSONObject module = st.byId("modules", t.getString("moduleId"));
        JSONObject body = st.one("topicBodies", "topicId", t.getString("id"));
        return Store.obj("id", t.getString("id"), "title", t.getString("title"), "topicProgramaId", t.getString("moduleId"),
                "topicProgramaName", module == null ? "" : module.getString("name"), "createTime", t.getString("createdAt"),
                "coverPictureUrl", t.getString("cover"), "content", body == null ? t.getString("title") : body.getString("content"),
                "seeTotal", String.valueOf(BootRoutes.countOperations(st, HomeRoutes.TOPIC, t.getString("id"), 4)),
                "commentTotal", HomeRoutes.operation(st, t).getString("commentNumber"));
    }

    private static JSONObject topic(Req r) {
        JSONObject t = r.store.byId("topics", r.need("topicId"));
        if (t == null) {
            throw new BackendServer.Fail(404, "话题不存在");
        }
        return t;
    }

    /** H8: a topic (as obj) for reading; the read is logged as a view. */
    private static JSONObject topicDetail(Req r) {
        JSONObject user = OldBaseRoutes.user(r);
        JSONObject t = topic(r);
        r.store.table("operations").add(Store.obj("contentId", t.getString("id"), "contentType", HomeRoutes.TOPIC,
                "event", 4, "type", 1, "accountId", user.getString("id"), "createdAt", System.currentTimeMillis()));
        return tresult(Store.obj("obj", topicRow(r.store, t)));
    }

    private static String exam(Req r) {
        if (r.store.byId("exams", r.need("examId")) == null) {
            throw new BackendServer.Fail(404, "考试不存在");
        }
        return r.need("examId");
    }

    /** H9: a parent (or a pupil) comments on an exam of the class. */
    private static JSONObject examComment(Req r, int kind) {
        JSONObject c = comment(r, kind, exam(r));
        return tresult(Store.obj("msg", "评论成功", "comment", c));
    }

    /** The comments on a content, in the order written. */
    static List<JSONObject> comments(Store st, int kind, String contentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : st.where("comments", "contentId", contentId)) {
            if (c.getIntValue("contentType") == kind) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((JSONObject c) -> Long.valueOf(c.getString("id"))));
        return out;
    }

    /** Stores the user's comment (a reply when parentCommentId names one of the same content); an empty one is refused. */
    static JSONObject comment(Req r, int kind, String contentId) {
        JSONObject user = OldBaseRoutes.user(r);
        String content = r.need("content"), parentId = r.str("parentCommentId");
        JSONObject parent = parentId == null || parentId.isEmpty() ? null : r.store.byId("comments", parentId);
        if (parentId != null && !parentId.isEmpty() && (parent == null || !contentId.equals(parent.getString("contentId")))) {
            throw new BackendServer.Fail(404, "回复的评论不存在");
        }
        JSONObject c = Store.obj("id", r.store.nextId(), "contentType", kind, "contentId", contentId,
                "accountId", user.getString("id"), "content", content, "parentId", parentId,
                "createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        r.store.table("comments").add(c);
        if (kind == HomeRoutes.TOPIC || kind == XbRoutes.TALK) {
            r.store.table("operations").add(Store.obj("contentId", contentId, "contentType", kind, "event", 2,
                    "type", 1, "accountId", user.getString("id"), "createdAt", System.currentTimeMillis()));
        }
        return c;
    }

    /**
     * H8, H9, X3': one page of comments on a content, newest first: after the cursor comment (queryStartId) or
     * by pageNumber, pageSize at a time, with the cursor of the next page.
     */
    static JSONObject commentPage(Req r, int kind, String contentId) {
        OldBaseRoutes.user(r);
        List<JSONObject> all = comments(r.store, kind, contentId);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.get(i);
            if (r.str("queryStartId") == null || Long.parseLong(c.getString("id")) < Long.parseLong(r.str("queryStartId"))) {
                rows.add(commentRow(r.store, c, String.valueOf(i + 1)));
            }
        }
        int size = r.intv("pageSize", 10), from = r.str("queryStartId") == null ? (Math.max(1, r.intv("pageNumber", 1)) - 1) * size : 0;
        rows = rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
        return tresult(Store.obj("rows", rows, "queryStartId", rows.isEmpty() ? r.str("queryStartId")
                : rows.get(rows.size() - 1).getString("id")));
    }

    /** A comment as the old clients read it (id and commentId), with the comment it replies to. */
    private static JSONObject commentRow(Store st, JSONObject c, String floor) {
        JSONObject a = st.byId("accounts", c.getString("accountId"));
        JSONObject school = st.schoolOf(a);
        if (school == null && !st.childrenOf(a.getString("id")).isEmpty()) {
            school = st.schoolOf(st.byId("accounts", st.childrenOf(a.getString("id")).get(0).getString("studentId")));
        }
        String role = a.getString("role");
        JSONObject row = Store.obj("id", c.getString("id"), "commentId", c.getString("id"), "accountName", a.getString("name"),
                "accountType", "student".equals(role) ? 1 : "teacher".equals(role) ? 2 : 3,
                "accountSchoolName", school == null ? "" : school.getString("name"), "portraitPath", "",
                "content", c.getString("content"), "createTime", c.getString("createdAt"), "floor", floor);
        JSONObject p = c.getString("parentId") == null ? null : st.byId("comments", c.getString("parentId"));
        if (p != null) {
            row.put("parent", Store.obj("accountName", st.byId("accounts", p.getString("accountId")).getString("name"),
                    "content", p.getString("content")));
        }
        return row;
    }
}
