// Stand-in for the app's backend servers: boot-time services (update check, splash banners, operation log).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class BootRoutes {

    static void register(BackendServer s) {
        s.route("POST", "/update/update/check", BootRoutes::checkUpdate);
        s.route("GET", "/cms/api/banner/list_splash_screen", r -> splash(r, r.user()));
        s.route("GET", "/cms/api/banner/list_splash_screen/without_token", r -> splash(r, null));
        s.route("POST", "/cms/api/operation/create_operation", r -> operation(r, r.user()));
        s.route("POST", "/cms/api/operation/create_operation/without_token", r -> operation(r, null));
    }

    /**
     * U1: raw {code:0, data:{...}}; the client offers the update only when version_code is above its own.
     * success "true" is what the old base's client (com.zenmevan.update.DownloadManager) reads.
     */
    private static Object checkUpdate(Req r) {
        JSONObject update = r.store.data.getJSONObject("update");
        return new BackendServer.Raw(update == null ? Store.obj("code", 1, "message", "no version info")
                : Store.obj("code", 0, "success", "true", "message", "success", "data", update));
    }

    /** S1: banners of the app type, for every city or the given one. */
    private static Object splash(Req r, JSONObject user) {
        JSONObject splash = r.store.data.getJSONObject("splash");
        JSONObject out = new JSONObject(true);
        JSONArray banners = new JSONArray();
        out.put("playTime", splash == null ? "3" : splash.getString("playTime"));
        out.put("banners", banners);
        if (splash == null || splash.getJSONArray("banners") == null) {
            return out;
        }
        String appType = r.str("appType"), cityId = r.str("cityId");
        for (int i = 0; i < splash.getJSONArray("banners").size(); i++) {
            JSONObject b = splash.getJSONArray("banners").getJSONObject(i);
            if (matches(b.getJSONArray("appTypes"), appType) && matches(b.getJSONArray("cityIds"), cityId)) {
                banners.add(Store.obj("id", b.get("id"), "linkType", b.get("linkType"), "linkPath", b.get("linkPath"),
                        "attachmentOutDTO", b.get("attachmentOutDTO")));
            }
        }
        return out;
    }

    /** A row restricted by a list matches only a value in it; a row without a list matches all. */
    static boolean matches(JSONArray allowed, String value) {
        if (allowed == null || allowed.isEmpty()) {
            return true;
        }
        for (Object o : allowed) {
            if (String.valueOf(o).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** S2: logs a view/share/praise; type 1 adds, type 0 takes back (praise toggle). */
    private static Object operation(Req r, JSONObject user) {
        r.store.table("operations").add(Store.obj("contentId", r.need("contentId"),
                "contentType", r.intv("contentType", 0), "event", r.intv("event", 0), "type", r.intv("type", 1),
                "accountId", user == null ? null : user.getString("id"), "createdAt", System.currentTimeMillis()));
        return true;
    }

    /** Net count of an event on a content (type 1 = +1, type 0 = -1), for later routes' operationDTO. */
    static int countOperations(Store store, int contentType, String contentId, int event) {
        int n = 0;
        List<JSONObject> ops = store.where("operations", "contentId", contentId);
        for (JSONObject op : ops) {
            if (op.getIntValue("contentType") == contentType && op.getIntValue("event") == event) {
                n += op.getIntValue("type") == 0 ? -1 : 1;
            }
        }
        return Math.max(0, n);
    }
}
