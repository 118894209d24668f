// Stand-in for the app's backend servers: one request as a route handler sees it.
package standin.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    final Store store;
    final String method;
    final Headers headers;
    /** Query string, form and JSON body merged. */
    final JSONObject params;
    /** Values of the {name} path segments. */
    final Map<String, String> vars = new HashMap<>();

    Req(Store store, String method, Headers headers, JSONObject params) {
        this.store = store;
        this.method = method;
        this.headers = headers;
        this.params = params;
    }

    String str(String name) {
        String v = params.getString(name);
        return v == null ? null : v.trim();
    }

    /** A parameter that must be present and non-empty (else code 400). */
    String need(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new BackendServer.Fail(400, "缺少参数: " + name);
        }
        return v;
    }

    int intv(String name, int def) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, "参数格式错误: " + name);
        }
    }

    String var(String name) {
        return vars.get(name);
    }

    /** Header, case-insensitive (TOKEN and token are the same header). */
    String header(String name) {
        return headers.getFirst(name);
    }

    /** The account of the TOKEN header; 8500 when missing or unknown, 8502 when expired. */
    JSONObject user() {
        return store.accountOfToken(header("TOKEN"), "access");
    }

    /**
     * One page of items as {dataList}. Reads pageableDto{page,size}, basePageParamDTO{pageNumber,pageSize}
     * or pageNumber/pageSize; pages start at 1, default size 10.
     */
    JSONObject page(List<?> items) {
        JSONObject src = params;
        String pageKey = "pageNumber", sizeKey = "pageSize";
        if (params.get("pageableDto") instanceof JSONObject) {
            src = params.getJSONObject("pageableDto");
            pageKey = "page";
            sizeKey = "size";
        } else if (params.get("basePageParamDTO") instanceof JSONObject) {
            src = params.getJSONObject("basePageParamDTO");
        }
        int page = Math.max(1, src.getIntValue(pageKey));
        int size = src.getIntValue(sizeKey) > 0 ? src.getIntValue(sizeKey) : 10;
        int from = Math.min(items.size(), (page - 1) * size);
        JSONObject out = new JSONObject(true);
        out.put("dataList", items.subList(from, Math.min(items.size(), from + size)));
        return out;
    }
}
