// Stand-in for the app's backend servers: homework (subjects of a class, a pupil's practices, their questions,
// resources and the pupil's marked answers).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: classSubjects {classId, subjectIds}; practices {id, name, subjectId, classIds, type, source, top,
 * publishTime, questions [{id, questionNo, questionType, questionSort, questionScore, standardAnswer}],
 * resources [{url, questions [question ids]}]}; practiceAnswers {activityId, studentId, state (1..6),
 * answers [{questionId, studentAnswer, score}]}.
 */
class WorkRoutes {
    static final int NOT_FOUND = 404;
    static final int FORBIDDEN = 403;
    /** A pupil's practice states from 5 on are marked (已批改, 已公布解析). */
    static final int MARKED = 5;

    static void register(BackendServer s) {
        s.route("GET", "/platform/api/subject/find_by_class_id/{classId}", WorkRoutes::subjects);
        s.route("POST", "/teaching/api/teaching_activity/query_user_activity_page", WorkRoutes::activities);
        s.route("GET", "/teaching/api/student_practice_activity/get_practice_resources", WorkRoutes::resources);
        s.route("GET", "/teaching/api/teacher_practice_activity/get_student_practice_answer_list", WorkRoutes::answers);
    }

    /** P11: the subjects taught in a class, as {subjectId, subjectName}. */
    private static Object subjects(Req r) {
        r.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cs : r.store.where("classSubjects", "classId", r.var("classId"))) {
            for (Object id : cs.getJSONArray("subjectIds")) {
                JSONObject subject = r.store.byId("subjects", id);
                if (subject != null) {
                    out.add(Store.obj("subjectId", subject.getString("id"), "subjectName", subject.getString("name")));
                }
            }
        }
        return out;
    }

    /**
     * W1: a pupil's activities of the class, filtered by subject (empty = all), typeList, sourceList and
     * isContainTop/isContainNotTop; top ones first, then newest first; paged by pageableDto.
     */
    static Object activities(Req r) {
        JSONObject kid = pupil(r, r.need("userId"));
        String subjectId = r.str("subjectId");
        boolean top = !Boolean.FALSE.equals(r.params.getBoolean("isContainTop"));
        boolean notTop = !Boolean.FALSE.equals(r.params.getBoolean("isContainNotTop"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : rows(r.store, "practices")) {
            if (BootRoutes.matches(p.getJSONArray("classIds"), kid.getString("classId"))
                    && (subjectId == null || subjectId.isEmpty() || subjectId.equals(p.getString("subjectId")))
                    && BootRoutes.matches(r.params.getJSONArray("typeList"), p.getString("type"))
                    && BootRoutes.matches(r.params.getJSONArray("sourceList"), p.getString("source"))
                    && (p.getBooleanValue("top") ? top : notTop)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing((JSONObject p) -> !p.getBooleanValue("top"))
                .thenComparing(Comparator.comparing((JSONObject p) -> p.getString("publishTime")).reversed()));
        JSONObject page = r.page(found);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : page.getJSONArray("dataList")) {
            JSONObject p = (JSONObject) o;
            JSONObject subject = r.store.byId("subjects", p.getString("subjectId"));
            JSONObject answer = answerOf(r.store, p.getString("id"), kid.getString("id"));
            out.add(Store.obj("id", p.getString("id"), "name", p.getString("name"),
                    "subjectName", subject == null ? null : subject.getString("name"),
                    "publishTime", p.getString("publishTime"),
                    "state", answer == null ? 1 : answer.getIntValue("state")));
        }
        page.put("dataList", out);
        return page;
    }

    /** W2: the practice's resource groups, each with the ids of its questions (only subjective ones if asked). */
    private static Object resources(Req r) {
        JSONObject p = practice(r.store, r.need("activityId"));
        JSONObject user = r.user();
        boolean mine = false;
        for (JSONObject kid : pupilsOf(r.store, user)) {
            mine |= BootRoutes.matches(p.getJSONArray("classIds"), kid.getString("classId"));
        }
        if (!mine) {
            throw new BackendServer.Fail(FORBIDDEN, "无权查看该作业");
        }
        boolean onlySubjective = "true".equals(r.str("onlySubjective"));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(p, "resources")) {
            JSONObject res = (JSONObject) o;
            JSONArray ids = new JSONArray();
            for (Object id : res.getJSONArray("questions")) {
                JSONObject q = question(p, String.valueOf(id));
                if (q != null && (!onlySubjective || q.getIntValue("questionType") > 3)) {
                    ids.add(q.getString("id"));
                }
            }
            if (!ids.isEmpty()) {
                JSONArray urls = new JSONArray();
                urls.add(Store.obj("url", res.get("url")));
                out.add(Store.obj("questions", ids, "resources", urls));
            }
        }
        return out;
    }

    /**
     * W3: the practice's questions with the pupil's answer, score and result (1 = full marks) once marked,
     * and each question's class score ratio over the marked answers.
     */
    static Object answers(Req r) {
        JSONObject kid = pupil(r, r.need("studentId"));
        JSONObject p = practice(r.store, r.need("activityId"));
        if (!BootRoutes.matches(p.getJSONArray("classIds"), kid.getString("classId"))) {
            throw new BackendServer.Fail(FORBIDDEN, "该学生没有此作业");
        }
        JSONObject mine = answerOf(r.store, p.getString("id"), kid.getString("id"));
        boolean marked = mine != null && mine.getIntValue("state") >= MARKED;
        JSONArray out = new JSONArray();
        for (Object o : list(p, "questions")) {
            JSONObject q = (JSONObject) o;
            float full = q.getFloatValue("questionScore"), sum = 0;
            int count = 0;
            for (JSONObject a : r.store.where("practiceAnswers", "activityId", p.getString("id"))) {
                if (a.getIntValue("state") >= MARKED) {
                    JSONObject given = given(a, q.getString("id"));
                    sum += given == null ? 0 : given.getFloatValue("score");
                    count++;
                }
            }
            JSONObject row = Store.obj("id", q.getString("id"), "questionNo", q.getString("questionNo"),
                    "questionType", q.getIntValue("questionType"), "questionSort", q.getIntValue("questionSort"),
                    "questionScore", full, "standardAnswer", q.getString("standardAnswer"));
            if (count > 0 && full > 0) {
                row.put("ratio", sum / count / full);
            }
            JSONObject given = mine == null ? null : given(mine, q.getString("id"));
            if (given != null) {
                row.put("studentAnswer", given.getString("studentAnswer"));
            }
            if (marked) {
                float score = given == null ? 0 : given.getFloatValue("score");
                row.put("score", score);
                row.put("result", score >= full ? 1 : 0);
            }
            out.add(row);
        }
        return Store.obj("questions", out);
    }

    /** The pupil asked for: the token's own student account or a child of the token's parent account. */
    private static JSONObject pupil(Req r, String studentId) {
        for (JSONObject kid : pupilsOf(r.store, r.user())) {
            if (studentId.equals(kid.getString("id"))) {
                return kid;
            }
        }
        throw new BackendServer.Fail(FORBIDDEN, "无权查看该学生");
    }

    private static List<JSONObject> pupilsOf(Store st, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        if ("student".equals(user.getString("role"))) {
            out.add(user);
        }
        for (JSONObject link : st.childrenOf(user.getString("id"))) {
            JSONObject kid = st.byId("accounts", link.getString("studentId"));
            if (kid != null) {
                out.add(kid);
            }
        }
        return out;
    }

    private static JSONObject practice(Store st, String id) {
        JSONObject p = rows(st, "practices").stream().filter(x -> id.equals(x.getString("id"))).findFirst().orElse(null);
        if (p == null) {
            throw new BackendServer.Fail(NOT_FOUND, "作业不存在");
        }
        return p;
    }

    private static JSONObject question(JSONObject practice, String id) {
        for (Object o : list(practice, "questions")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject answerOf(Store st, String activityId, String studentId) {
        for (JSONObject a : st.where("practiceAnswers", "activityId", activityId)) {
            if (studentId.equals(a.getString("studentId"))) {
                return a;
            }
        }
        return null;
    }

    private static JSONObject given(JSONObject answer, String questionId) {
        JSONArray list = answer.getJSONArray("answers");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (questionId.equals(list.getJSONObject(i).getString("questionId"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray list(JSONObject row, String key) {
        return row.getJSONArray(key) == null ? new JSONArray() : row.getJSONArray(key);
    }

    private static List<JSONObject> rows(Store st, String table) {
        return st.table(table) == null ? new ArrayList<>() : HomeRoutes.rows(st, table);
    }
}
