// Stand-in for the app's backend servers: home screen (modules, banners, latest exam, recommended topics).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeRoutes {
    /** The client clears the publish view without a toast on this code. */
    static final int NO_EXAM = 81520002;
    /** Operation log: contentType of a topic; events 1 praise, 2 comment, 3 share. */
    static final int TOPIC = 1;

    static void register(BackendServer s) {
        s.route("GET", "/platform/api/sxt-module/get_by_apptype/{appType}", HomeRoutes::modules);
        s.route("GET", "/cms/api/banner/list_banner", HomeRoutes::banners);
        s.route("POST", "/sxt/api/new_publish/new_publish_exam", HomeRoutes::latestExam);
        s.route("POST", "/cms/api/topic/list_recommend_topics", HomeRoutes::topics);
    }

    /** P10: modules enabled for the app type, in their order; the client shows a tile per matching name. */
    private static Object modules(Req r) {
        r.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows(r.store, "modules")) {
            if (BootRoutes.matches(m.getJSONArray("appTypes"), r.var("appType"))) {
                out.add(Store.obj("id", m.get("id"), "name", m.get("name")));
            }
        }
        return out;
    }

    /** H1: home banners of the app type for every city or the given one, as {dataList}. */
    private static Object banners(Req r) {
        r.user();
        JSONArray list = new JSONArray();
        for (JSONObject b : rows(r.store, "banners")) {
            if (BootRoutes.matches(b.getJSONArray("appTypes"), r.str("appType"))
                    && BootRoutes.matches(b.getJSONArray("cityIds"), r.str("cityId"))) {
                list.add(Store.obj("id", b.get("id"), "linkType", b.get("linkType"), "linkPath", b.get("linkPath"),
                        "attachmentOutDTO", b.get("attachmentOutDTO")));
            }
        }
        return Store.obj("dataList", list);
    }

    /**
     * H2: the newest exam of the student's class. Status 7 (grades out) only once the exam is published and
     * the student has a score row (else the exam's own status, below 7); a parent may ask only for a child of theirs.
     */
    private static Object latestExam(Req r) {
        JSONObject user = r.user();
        String studentId = r.need("studentId");
        JSONObject kid = r.store.byId("accounts", studentId);
        boolean own = studentId.equals(user.getString("id"));
        for (JSONObject link : r.store.childrenOf(user.getString("id"))) {
            own |= studentId.equals(link.getString("studentId"));
        }
        if (kid == null || !own) {
            throw new BackendServer.Fail(403, "无权查看该学生");
        }
        JSONObject latest = null;
        for (JSONObject e : rows(r.store, "exams")) {
            if (BootRoutes.matches(e.getJSONArray("classIds"), kid.getString("classId"))
                    && (latest == null || e.getString("examDate").compareTo(latest.getString("examDate")) > 0)) {
                latest = e;
            }
        }
        if (latest == null) {
            throw new BackendServer.Fail(NO_EXAM, "暂无考试");
        }
        boolean scored = false;
        for (JSONObject s : r.store.where("examScores", "examId", latest.getString("id"))) {
            scored |= studentId.equals(s.getString("studentId"));
        }
        JSONObject topic = r.store.byId("topics", latest.getString("topicId"));
        return Store.obj("examId", latest.getString("id"), "examName", latest.getString("name"),
                "examStatus", latest.getBooleanValue("published") && scored ? 7 : Math.min(latest.getIntValue("status"), 6),
                "cover", latest.getString("cover"), "topicId", latest.getString("topicId"),
                "operationDTO", topic == null ? null : operation(r.store, topic));
    }

    /** H3: recommended topics of the app type and area, newest first, paged by pageNumber/pageSize. */
    private static Object topics(Req r) {
        r.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : rows(r.store, "topics")) {
            if (t.getBooleanValue("recommend") && BootRoutes.matches(t.getJSONArray("appTypes"), r.str("appType"))
                    && BootRoutes.matches(t.getJSONArray("areaIds"), r.str("areaId"))) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparing((JSONObject t) -> t.getString("createdAt")).reversed());
        JSONObject page = r.page(found);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : page.getJSONArray("dataList")) {
            JSONObject t = (JSONObject) o;
            JSONObject module = r.store.byId("modules", t.getString("moduleId"));
            JSONObject author = r.store.byId("accounts", t.getString("authorId"));
            out.add(Store.obj("id", t.getString("id"), "title", t.getString("title"), "cover", t.getString("cover"),
                    "stampName", t.getString("stampName"),
                    "moduleSampleDTO", module == null ? null : Store.obj("name", module.getString("name")),
                    "operationDTO", operation(r.store, t),
                    "userInfoDTO", author == null ? null : Store.obj("userName", author.getString("name"),
                            "headPortrait", author.getString("portraitUrl"))));
        }
        page.put("dataList", out);
        return page;
    }

    /** operationDTO of a topic: its seeded counts plus what the operation log added (as strings). */
    static JSONObject operation(Store st, JSONObject topic) {
        String id = topic.getString("id");
        return Store.obj("commentNumber", String.valueOf(topic.getIntValue("commentNumber")
                        + BootRoutes.countOperations(st, TOPIC, id, 2)),
                "praiseNumber", String.valueOf(topic.getIntValue("praiseNumber")
                        + BootRoutes.countOperations(st, TOPIC, id, 1)),
                "shareNumber", String.valueOf(topic.getIntValue("shareNumber")
                        + BootRoutes.countOperations(st, TOPIC, id, 3)));
    }

    static List<JSONObject> rows(Store st, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < st.table(table).size(); i++) {
            out.add(st.table(table).getJSONObject(i));
        }
        return out;
    }
}
