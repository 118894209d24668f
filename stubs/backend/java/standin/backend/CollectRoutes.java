// Stand-in for the app's backend servers: a user's favourite questions (W4) and own question analyses (W7).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Tables: questionCollects {accountId, questionId, createdAt}, questionAnalyses {id, questionId, accountId, attachmentId, createdAt}, ztQuestions. */
class CollectRoutes {
    static void register(BackendServer s) {
        s.route("POST", "/teaching/api/student_practice_activity/search_my_collect_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : newestOfUser(r, "questionCollects")) {
                JSONObject q = r.store.byId("ztQuestions", f.getString("questionId"));
                if (q != null) {
                    JSONArray points = q.getJSONArray("pointNames");
                    out.add(question(q, Store.obj("question", q.getString("question"), "ratio", q.getString("ratio"),
                            "pointInfo", points == null ? null : String.join(",", points.toJavaList(String.class)),
                            "attachments", q.getJSONArray("attachments"))));
                }
            }
            return r.page(out);
        });
        s.route("POST", "/cms/api/activity_analysis/search_my_analysis_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : newestOfUser(r, "questionAnalyses")) {
                JSONObject q = r.store.byId("ztQuestions", a.getString("questionId"));
                JSONObject att = r.store.byId("attachments", a.getString("attachmentId"));
                JSONArray atts = new JSONArray();
                if (att != null) {
                    atts.add(Store.obj("mediaUrl", att.getString("mediaUrl")));
                }
                if (q != null) {
                    out.add(question(q, Store.obj("questionTitle", q.getString("question"), "attachmentSimpleDTOs", atts)));
                }
            }
            return r.page(out);
        });
    }

    private static List<JSONObject> newestOfUser(Req r, String table) {
        List<JSONObject> rows = r.store.where(table, "accountId", r.user().getString("id"));
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("createdAt")).reversed());
        return rows;
    }

    private static JSONObject question(JSONObject q, JSONObject more) {
        JSONObject o = Store.obj("questionId", q.getString("id"), "questionNo", q.getString("questionNumber"),
                "questionType", q.getIntValue("type"));
        o.putAll(more);
        return o;
    }
}
