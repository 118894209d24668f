// Stand-in for the app's backend servers: the old 学霸 screens' calls (com.zenmevan.BizInterface
// mobile/superStudent/*), in the old TResult envelope, over the program's 学霸 exams and talks: likes and
// plays go to the operation log, reports to the accusations, comments to the comments rows.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static standin.backend.OldBaseRoutes.old;

class OldXbRoutes {
    private static final String S = OldHomeRoutes.M + "superStudent/";

    static void register(BackendServer s) {
        s.route("POST", S + "lateastExam", old(OldXbRoutes::latestExam));
        s.route("POST", S + "updateParentClick", old(OldXbRoutes::parentClick));
        s.route("POST", S + "getOneSpeakComment", old(r -> OldHomeRoutes.commentPage(r, XbRoutes.TALK, talk(r))));
        s.route("POST", S + "uploadComment", old(r -> OldHomeRoutes.tresult(
                Store.obj("comment", OldHomeRoutes.comment(r, XbRoutes.TALK, talk(r))))));
        s.route("POST", S + "saveThumbsUp", old(r -> operation(r, 1, "false".equals(r.str("isAgree")) ? 0 : 1)));
        s.route("POST", S + "uploadPlayRecord", old(r -> operation(r, 4, 1)));
        s.route("POST", S + "uploadReport", old(r -> {
            r.params.put("contentId", talk(r));
            r.params.put("contentType", XbRoutes.TALK);
            return OldHomeRoutes.tresult(Store.obj("msg", XbRoutes.report(r)));
        }));
    }

    /** H1': the newest 学霸 exam of the child's class, if there is one. */
    private static JSONObject latestExam(Req r) {
        JSONObject kid = OldHomeRoutes.defaultChild(r);
        List<JSONObject> exams = XbRoutes.xbExams(r.store, kid.getString("classId"));
        return OldHomeRoutes.tresult(exams.isEmpty() ? Store.obj("hasOne", false) : Store.obj("hasOne", true,
                "exam", Store.obj("id", exams.get(0).getString("id"), "name", exams.get(0).getString("name"))));
    }

    /** X3': a parent looked at the 学霸 page of an exam (from the congratulation screen). */
    private static JSONObject parentClick(Req r) {
        JSONObject user = OldBaseRoutes.user(r);
        if (r.store.one("xbExams", "examId", r.need("examId")) == null) {
            throw new BackendServer.Fail(404, "该考试没有学霸");
        }
        r.store.table("parentClicks").add(Store.obj("examId", r.need("examId"), "accountId", user.getString("id"),
                "createdAt", System.currentTimeMillis()));
        return OldHomeRoutes.tresult(Store.obj("clicks", r.store.where("parentClicks", "examId", r.need("examId")).size()));
    }

    private static String talk(Req r) {
        if (r.store.byId("xbTalks", r.need("speakId")) == null) {
            throw new BackendServer.Fail(404, "学霸说不存在");
        }
        return r.need("speakId");
    }

    /** X3': a like (type 1) or its taking back (type 0), or a play, of a talk, in the program's operation log. */
    private static JSONObject operation(Req r, int event, int type) {
        JSONObject user = OldBaseRoutes.user(r);
        String id = talk(r);
        r.store.table("operations").add(Store.obj("contentId", id, "contentType", XbRoutes.TALK, "event", event,
                "type", type, "accountId", user.getString("id"), "createdAt", System.currentTimeMillis()));
        return OldHomeRoutes.tresult(Store.obj("total", BootRoutes.countOperations(r.store, XbRoutes.TALK, id, event)));
    }
}
