// Stand-in for the app's backend servers: the old screens' homework and admission-reference calls
// (com.zenmevan.BizInterface, mobile/assignment/* and mobile/volunteer/*; config.ApiUrl's collegeController/*.do),
// answered in the old TResult envelope {success, attributes, rows, total}, and the loopj list's (ApiUrls assignment/*,
// {code, message, ...}), from the same tables as WorkRoutes and VolunteerRoutes: the token's child (a parent's default
// child), its practices and answers, the colleges and admissions.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class WorkbookRoutes {
    private static final String M = "/sxtnew/mobile/";

    static void register(BackendServer s) {
        s.route("POST", M + "assignment/getOneStudentAllSubjects", OldBaseRoutes.old(WorkbookRoutes::subjects));
        s.route("POST", M + "assignment/getAssignments", OldBaseRoutes.old(WorkbookRoutes::assignments));
        s.route("POST", M + "assignment/getQuestionsByAssignmentId", OldBaseRoutes.old(WorkbookRoutes::questions));
        s.route("POST", "/platform/app/assignment/subjects", r -> plain(subjects(r)));
        s.route("POST", "/platform/app/assignment/list", r -> plain(assignments(r)));
        String[][] college = {{"getExamAndMatriculateInfo", "examInfo"}, {"getRegions", "regions"},
                {"getFamousUniversityMatriculateInfo", "famous"}, {"getMatriculateWithinRank", "withinRank"},
                {"saveScale", "saveScale"}, {"getMajorMatriculateInfo", "majors"}};
        for (String[] c : college) {
            BackendServer.Handler h = OldBaseRoutes.old(r -> college(c[1], r));
            s.route("POST", M + "volunteer/" + c[0], h);
            s.route("POST", M + "collegeController/" + c[0] + ".do", h);
        }
    }

    /** The old client's answer: the bean's fields in attributes (handed to the screen alone), a page's total beside them. */
    static JSONObject tresult(JSONObject attributes, Integer total) {
        JSONObject out = OldBaseRoutes.result(null, attributes, null);
        if (total != null) {
            attributes.put("total", String.valueOf(total));
            out.put("total", String.valueOf(total));
        }
        return out;
    }

    /** The same answer in the loopj stack's envelope: {code, message} with the bean's fields beside them. */
    private static Object plain(JSONObject tresult) {
        JSONObject out = Store.obj("code", 200, "message", "success");
        out.putAll(tresult.getJSONObject("attributes"));
        return new BackendServer.Raw(out);
    }

    private static <T> List<T> page(Req r, List<T> all) {
        int size = Math.max(1, r.intv("pageSize", 10)), from = Math.min(all.size(), (Math.max(1, r.intv("pageNumber", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Runs a program route for the child, all in one page, with the given extra parameters. */
    private static Object asProgram(Req r, BackendServer.Handler h, JSONObject kid, Object... kv) throws Exception {
        JSONObject p = new JSONObject(true);
        p.putAll(r.params);
        p.putAll(Store.obj(kv));
        p.put("studentId", kid.getString("id"));
        p.put("pageNumber", 1);
        p.put("pageSize", 100000);
        Req all = new Req(r.store, r.method, r.headers, p);
        return h.handle(all);
    }

    /** The subjects of the class of the token's pupil (account_id, when sent, must be that account or pupil). */
    private static JSONObject subjects(Req r) {
        JSONObject kid = OldHomeRoutes.defaultChild(r);
        String asked = r.str("account_id");
        if (asked != null && !asked.isEmpty() && !asked.equals(r.user().getString("id")) && !asked.equals(kid.getString("id"))) {
            throw new BackendServer.Fail(WorkRoutes.FORBIDDEN, "无权查看该学生");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cs : r.store.where("classSubjects", "classId", kid.getString("classId"))) {
            for (Object id : cs.getJSONArray("subjectIds")) {
                JSONObject subject = r.store.byId("subjects", id);
                out.add(Store.obj("id", subject.getString("id"), "name", subject.getString("name")));
            }
        }
        return tresult(Store.obj("subjects", out), null);
    }

    /** The child's homework (by subject, empty = all), newest first, with its state as workstate 1 new .. 4 marked. */
    private static JSONObject assignments(Req r) throws Exception {
        JSONObject kid = OldHomeRoutes.defaultChild(r);
        JSONObject all = (JSONObject) asProgram(r, WorkRoutes::activities, kid, "userId", kid.getString("id"),
                "typeList", new JSONArray().fluentAdd(2), "sourceList", new JSONArray().fluentAdd(1));
        List<Object> rows = all.getJSONArray("dataList");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : page(r, rows)) {
            JSONObject a = (JSONObject) o;
            int state = a.getIntValue("state");
            out.add(Store.obj("id", a.get("id"), "name", a.get("name"), "base_coursename", a.get("subjectName"),
                    "startTime", a.get("publishTime"), "workstate", String.valueOf(state < 3 ? state : state < 5 ? 3 : 4)));
        }
        return tresult(Store.obj("homework", out), rows.size());
    }

    /** The questions of one of the child's homework: type 1 choice, 2 fill-in, 3 other; with the child's answer (result once marked) if asked. */
    private static JSONObject questions(Req r) throws Exception {
        JSONObject kid = OldHomeRoutes.defaultChild(r);
        String id = r.need("assignment_id");
        JSONObject marked = (JSONObject) asProgram(r, WorkRoutes::answers, kid, "activityId", id);
        JSONObject practice = null;
        for (JSONObject p : r.store.where("practices", "id", id)) {
            practice = p;
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : marked.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o;
            int type = q.getIntValue("questionType");
            String url = null;
            for (Object res : practice.getJSONArray("resources")) {
                url = ((JSONObject) res).getJSONArray("questions").contains(q.getString("id")) ? ((JSONObject) res).getString("url") : url;
            }
            JSONObject row = Store.obj("id", q.get("id"), "question_no", q.get("questionNo"),
                    "type", type <= 2 ? "1" : type == 4 || type == 7 ? "2" : "3", "resource_type", "1", "resource_url", url,
                    "analysisTotalNum", String.valueOf(r.store.where("questionAnalyses", "questionId", q.get("id")).size()),
                    "ratio", q.get("ratio") == null ? null : BigDecimal.valueOf(q.getDoubleValue("ratio") * 100).setScale(2, RoundingMode.HALF_UP) + "%");
            if ("true".equals(r.str("is_need_answer"))) {
                row.put("my_answer", Store.obj("id", q.get("studentAnswer") == null ? null : q.get("id"),
                        "solution", q.get("studentAnswer"), "answerResources", new JSONArray(),
                        "result", q.get("result") == null ? "0" : q.getIntValue("result") == 1 ? "1" : "2"));
            }
            out.add(row);
        }
        return tresult(Store.obj("questions", page(r, out)), out.size());
    }

    /** The admission-reference calls: the program's volunteer routes for the child, in the old names and shapes. */
    private static JSONObject college(String name, Req r) throws Exception {
        JSONObject kid = OldHomeRoutes.defaultChild(r);
        JSONObject info = (JSONObject) asProgram(r, VolunteerRoutes::examInfo, kid);
        int artOrScience = info.getIntValue("artOrScience");
        if (r.store.data.getJSONObject("savedScales") == null) {
            r.store.data.put("savedScales", new JSONObject());
        }
        String key = kid.getString("id") + "_" + info.getString("examId");
        JSONObject scale = r.store.data.getJSONObject("savedScales").getJSONObject(key);
        if (scale == null) {
            int base = (int) Math.round(info.getDoubleValue("cityRatio") * 100);
            scale = Store.obj("floorRatio", Math.max(0, base - 2) / 100.0, "topRatio", Math.min(100, base + 2) / 100.0);
        }
        switch (name) {
            case "examInfo":
                info.put("artsOrScience", artOrScience == 2 ? "SCIENCE" : "ARTS");
                info.putAll(scale);
                return tresult(info, null);
            case "regions":
                return tresult(Store.obj("provinces", HomeRoutes.rows(r.store, "provinces")), null);
            case "saveScale":
                if (!info.getString("examId").equals(r.need("examId")) || Double.parseDouble(r.need("floorRatio")) >= Double.parseDouble(r.need("topRatio"))) {
                    throw new BackendServer.Fail(400, "比例设置有误");
                }
                scale = Store.obj("floorRatio", Double.parseDouble(r.need("floorRatio")), "topRatio", Double.parseDouble(r.need("topRatio")));
                r.store.data.getJSONObject("savedScales").put(key, scale);
                return tresult(scale, null);
            case "withinRank": {
                List<?> all = (List<?>) asProgram(r, VolunteerRoutes::withinRank, kid, "artOrScience", artOrScience,
                        "floorRatio", scale.getDoubleValue("floorRatio") * 100, "topRatio", scale.getDoubleValue("topRatio") * 100);
                return tresult(Store.obj("matriculateDetails", page(r, all)), all.size());
            }
            case "famous": {
                List<?> all = (List<?>) asProgram(r, VolunteerRoutes::famous, kid, "artOrScience", artOrScience);
                return tresult(Store.obj("famousUniversities", page(r, all)), all.size());
            }
            default: {
                List<?> all = (List<?>) asProgram(r, VolunteerRoutes::majors, kid, "artOrScience", artOrScience);
                return tresult(Store.obj("majors", page(r, all)), all.size());
            }
        }
    }
}
