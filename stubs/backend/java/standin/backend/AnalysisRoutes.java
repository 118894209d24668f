// Stand-in for the app's backend servers: teachers' grade comments and their replies, past-exam papers
// (真题) with their questions, question analyses and invitations to analyse, and the school's user search.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Tables: gradeComments {id, examId, studentId, teacherId, subjectId, marks, content, createdAt},
 * replies {id, commentId, accountId, content, floor, createdAt}, ztPapers {examId, examName, level,
 * startTime, schoolIds, ztSubjectResourceDTOS}, ztQuestions {id, examId, resourceId, examCourseId, ...,
 * sunQuestionDTOS}, questionAnalyses {id, questionId, accountId, analysisContent, attachmentId},
 * analysisInvites {id, questionId, inviterId, inviteeId}.
 */
class AnalysisRoutes {
    static final int NOT_FOUND = 8090404;
    static final int NO_ACCESS = 8090403;

    static void register(BackendServer s) {
        s.route("POST", "/sxt/api/message/detail_grade", AnalysisRoutes::commentDetail);
        s.route("POST", "/cms/api/reply/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject re : r.store.where(t(r, "replies"), "commentId", comment(r, r.need("contentId")).get("id"))) {
                JSONObject a = r.store.byId("accounts", re.getString("accountId"));
                out.add(Store.obj("content", re.get("content"), "createdAt", re.get("createdAt"), "floor", re.get("floor"),
                        "userInfoDTO", Store.obj("userName", a == null ? null : a.get("name"),
                                "headPortrait", a == null ? null : a.get("portraitUrl"))));
            }
            return r.page(out);
        });
        s.route("POST", "/cms/api/reply/create", AnalysisRoutes::reply);
        s.route("POST", "/archive/api/archive/sxtservice/search_ztpaper_list", AnalysisRoutes::papers);
        s.route("POST", "/archive/api/archive/sxtservice/search_questions_by_paper_resourceid", AnalysisRoutes::questions);
        s.route("POST", "/cms/api/activity_analysis/save_question_analysis", AnalysisRoutes::saveAnalysis);
        s.route("POST", "/cms/api/analysis/invite", AnalysisRoutes::invite);
        s.route("POST", "/platform/api/user/page_school_user", AnalysisRoutes::schoolUsers);
    }

    /** The table, created empty when the seed has none. */
    private static String t(Req r, String name) {
        if (r.store.table(name) == null) {
            r.store.data.put(name, new JSONArray());
        }
        return name;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return f.format(new Date());
    }

    /** A grade comment the token's account may read: its teacher, its student or a parent of the student. */
    static JSONObject comment(Req r, String id) {
        JSONObject user = r.user();
        JSONObject c = r.store.byId(t(r, "gradeComments"), id);
        if (c == null) {
            throw new BackendServer.Fail(NOT_FOUND, "点评不存在");
        }
        String uid = user.getString("id");
        boolean mine = uid.equals(c.getString("teacherId")) || uid.equals(c.getString("studentId"));
        for (JSONObject link : r.store.childrenOf(uid)) {
            mine |= link.getString("studentId").equals(c.getString("studentId"));
        }
        if (!mine) {
            throw new BackendServer.Fail(NO_ACCESS, "无权查看该点评");
        }
        return c;
    }

    /** C1: TeacherCommentInfoBean. */
    private static Object commentDetail(Req r) {
        JSONObject c = comment(r, r.need("contentId"));
        JSONObject exam = r.store.byId("exams", c.getString("examId"));
        JSONObject teacher = r.store.byId("accounts", c.getString("teacherId"));
        JSONObject subject = r.store.byId("subjects", c.getString("subjectId"));
        return Store.obj("content", c.get("content"), "createdAt", c.get("createdAt"), "marks", c.getIntValue("marks"),
                "examName", exam == null ? null : exam.get("name"),
                "userDTO", Store.obj("name", teacher == null ? null : teacher.get("name"),
                        "portraitUrl", teacher == null ? null : teacher.get("portraitUrl"),
                        "courseName", subject == null ? null : subject.get("name")));
    }

    /** C3: a reply on the next floor. */
    static Object reply(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        JSONObject c = comment(r, r.need("commentId"));
        String content = r.need("content");
        String id = r.store.nextId();
        r.store.table(t(r, "replies")).add(Store.obj("id", id, "commentId", c.getString("id"), "accountId",
                user.getString("id"), "content", content, "createdAt", now(),
                "floor", r.store.where("replies", "commentId", c.getString("id")).size() + 1));
        return id;
    }

    /** The school an account belongs to; for a parent, the default child's. */
    static String schoolOf(Req r, JSONObject a) {
        for (JSONObject link : r.store.childrenOf(a.getString("id"))) {
            if (link.getBooleanValue("defaultChild")) {
                a = r.store.byId("accounts", link.getString("studentId"));
            }
        }
        JSONObject school = a == null ? null : r.store.schoolOf(a);
        return school == null ? null : school.getString("id");
    }

    /** W5: papers of the schools of areaId and classIds (else of the token's account), by level, newest first. */
    private static Object papers(Req r) {
        JSONObject user = r.user();
        Set<String> schools = new HashSet<>();
        if (r.str("areaId") != null && !r.str("areaId").isEmpty()) {
            schools.add(r.str("areaId"));
        }
        JSONArray classIds = r.params.getJSONArray("classIds");
        for (int i = 0; classIds != null && i < classIds.size(); i++) {
            JSONObject cls = r.store.byId("classes", classIds.getString(i));
            if (cls != null) {
                schools.add(cls.getString("schoolId"));
            }
        }
        if (schools.isEmpty() && schoolOf(r, user) != null) {
            schools.add(schoolOf(r, user));
        }
        String level = r.str("level");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < r.store.table(t(r, "ztPapers")).size(); i++) {
            JSONObject p = r.store.table("ztPapers").getJSONObject(i);
            JSONArray in = p.getJSONArray("schoolIds");
            if ((level == null || level.equals(p.getString("level"))) && in != null && in.stream().anyMatch(schools::contains)) {
                out.add(Store.obj("examId", p.get("examId"), "examName", p.get("examName"), "level", p.get("level"),
                        "startTime", p.get("startTime"), "ztSubjectResourceDTOS", p.get("ztSubjectResourceDTOS")));
            }
        }
        out.sort((a, b) -> b.getString("startTime").compareTo(a.getString("startTime")));
        return r.page(out);
    }

    /** W6: the questions of one paper (resourceId / examCourseId narrow it to one subject), with analysis counts. */
    private static Object questions(Req r) {
        r.user();
        String exam = r.need("examId"), res = r.str("resourceId"), course = r.str("examCourseId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject q : r.store.where(t(r, "ztQuestions"), "examId", exam)) {
            if ((res == null || res.equals(q.getString("resourceId"))) && (course == null || course.equals(q.getString("examCourseId")))) {
                out.add(withCount(r, q));
            }
        }
        return r.page(out);
    }

    private static JSONObject withCount(Req r, JSONObject q) {
        JSONObject o = q.clone();
        o.put("analyCount", r.store.where(t(r, "questionAnalyses"), "questionId", q.getString("id")).size());
        JSONArray subs = q.getJSONArray("sunQuestionDTOS");
        if (subs != null) {
            JSONArray outSubs = new JSONArray();
            for (int i = 0; i < subs.size(); i++) {
                outSubs.add(withCount(r, subs.getJSONObject(i)));
            }
            o.put("sunQuestionDTOS", outSubs);
        }
        return o;
    }

    /** Publishes an analysis: text, an own uploaded attachment, or both. */
    private static Object saveAnalysis(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        String question = r.need("questionId"), text = r.str("analysisContent"), att = r.str("attachmentId");
        if ((text == null || text.isEmpty()) && (att == null || att.isEmpty())) {
            throw new BackendServer.Fail(400, "请完善解析信息");
        }
        if (att != null && !att.isEmpty()) {
            JSONObject a = r.store.byId("attachments", att);
            if (a == null || !user.getString("id").equals(a.getString("accountId"))) {
                throw new BackendServer.Fail(400, "附件不存在");
            }
        }
        String id = r.store.nextId();
        r.store.table(t(r, "questionAnalyses")).add(Store.obj("id", id, "questionId", question, "accountId",
                user.getString("id"), "analysisContent", text, "attachmentId", att, "appType", r.str("appType"),
                "createdAt", now()));
        return id;
    }

    /** Invites a registered user (not oneself) to analyse a question. */
    private static Object invite(Req r) {
        JSONObject user = ParentRoutes.realUser(r);
        String question = r.need("questionId");
        JSONObject invitee = r.store.byId("accounts", r.need("inviteeId"));
        if (invitee == null || invitee.getString("password") == null || invitee.getBooleanValue("guest")) {
            throw new BackendServer.Fail(NOT_FOUND, "被邀请人不存在");
        }
        if (invitee == user) {
            throw new BackendServer.Fail(400, "不能邀请自己");
        }
        r.store.table(t(r, "analysisInvites")).add(Store.obj("id", r.store.nextId(), "questionId", question,
                "inviterId", user.getString("id"), "inviteeId", invitee.getString("id"), "createdAt", now()));
        return true;
    }

    /** Teachers and students of the school (areaId, else the token's), whose name holds the search; userStatus 1 = registered. */
    private static Object schoolUsers(Req r) {
        JSONObject user = r.user();
        String school = r.str("areaId") == null || r.str("areaId").isEmpty() ? schoolOf(r, user) : r.str("areaId");
        String name = r.str("name") == null ? "" : r.str("name");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < r.store.table("accounts").size(); i++) {
            JSONObject a = r.store.table("accounts").getJSONObject(i);
            boolean teacher = "teacher".equals(a.getString("role"));
            JSONObject s = r.store.schoolOf(a);
            if ((teacher || "student".equals(a.getString("role"))) && s != null && s.getString("id").equals(school)
                    && a.getString("name").contains(name) && (r.intv("userStatus", 0) != 1 || a.getString("password") != null)) {
                out.add(Store.obj("id", a.get("id"), "name", a.get("name"), "type", teacher ? "老师" : "学生"));
            }
        }
        return r.page(out);
    }
}
