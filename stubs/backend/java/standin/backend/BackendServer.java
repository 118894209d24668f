// Stand-in for the app's backend servers (passport/platform/cms/sxt/update...): HTTP plumbing and public API.
// Serves the envelope {code, message, data} over HTTP 200 from a seed-loaded data store.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    /** 1x1 PNG served for /static/** (banner pictures in the seed point there). */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A handler returns the value put into the envelope's data (or a {@link Raw} to send as is). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Business failure: answered as {code, message} with HTTP 200. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body written without the envelope (the update service answers its own shape). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segs = path.substring(1).split("/");
            this.handler = handler;
        }
    }

    private final int port;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    /** TLS listener of the object store (the app only puts objects over https); null if it could not start. */
    private HttpsServer https;
    private ExecutorService pool;

    private BackendServer(int port) {
        this.port = port;
        this.store = new Store(new JSONObject());
        store.load(seedPath());
        BootRoutes.register(this);
        AuthRoutes.register(this);
        UserRoutes.register(this);
        HomeRoutes.register(this);
        ParentRoutes.register(this);
        VolunteerRoutes.register(this);
        OssRoutes.register(this);
        XbRoutes.register(this);
        AnalysisRoutes.register(this);
        WorkRoutes.register(this);
        PayRoutes.register(this);
        TeacherRoutes.register(this);
        CollectRoutes.register(this);
        WorkbookRoutes.register(this);
        LegacyParentRoutes.register(this);
        OldBaseRoutes.register(this);
        OldHomeRoutes.register(this);
        OldXbRoutes.register(this);
    }

    public static synchronized BackendServer start(int port) {
        BackendServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        BackendServer s = new BackendServer(port);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin-" + port);
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        try {
            s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1",
                    Integer.getInteger("backend.ossTlsPort", 0)), 0);
            s.https.setHttpsConfigurator(new HttpsConfigurator(OssRoutes.tlsContext(ossKeyStore())));
            s.https.setExecutor(s.pool);
            s.https.createContext("/", s::serve);
            s.https.start();
        } catch (Exception e) {
            System.out.println("[backend] object store TLS listener not started: " + e);
            s.https = null;
        }
        RUNNING.put(port, s);
        System.out.println("[backend] stand-in listening on http://127.0.0.1:" + port
                + (s.https == null ? "" : ", object store also on https://127.0.0.1:" + s.tlsPort()));
        return s;
    }

    public void reset() {
        synchronized (store) {
            store.load(seedPath());
        }
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        pool.shutdownNow();
    }

    public String lastSmsCode(String phone) {
        synchronized (store) {
            JSONObject sms = store.data.getJSONObject("sms").getJSONObject(phone);
            return sms == null ? null : sms.getString("code");
        }
    }

    public JSONObject data() {
        return store.data;
    }

    public int port() {
        return port;
    }

    /** Port of the object store's TLS listener, 0 when it is not running. */
    public int tlsPort() {
        return https == null ? 0 : https.getAddress().getPort();
    }

    /** PKCS12 key store (password "standin") holding the object store's self-signed certificate. */
    public static File ossKeyStore() {
        return new File(System.getProperty("backend.dataDir", "target/backend-standin"), "oss-tls.p12");
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Thread.currentThread().join();
    }

    private static String seedPath() {
        return System.getProperty("backend.seed", "stubs/backend/seed.json");
    }

    /** Registers a route; path segments written {name} match any one segment. Method "*" = any. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port : host);
        try {
            if (path.equals("/sxt-h5") || path.startsWith("/sxt-h5/") || path.startsWith("/sxtwap/")
                    || path.equals("/login/login.html")) {
                String q = ex.getRequestURI().getRawQuery();
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(path)
                        + "</title></head><body><h1>" + esc(path) + "</h1><p>" + esc(q == null ? "" : q)
                        + "</p></body></html>";
                send(ex, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (OssRoutes.serve(store, ex, method, path)) {
                return;
            }
            if (path.startsWith("/update/download/")) {
                // U2: the package file that the update record names, kept beside the seed (stubs/backend/update/)
                send(ex, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(seedPath())
                        .toAbsolutePath().getParent().resolve("update").resolve(Paths.get(path).getFileName())));
                return;
            }
            if (path.startsWith("/static/")) {
                send(ex, "image/png", PIXEL);
                return;
            }
            Req r = new Req(store, method, ex.getRequestHeaders(), params(ex));
            Object out;
            synchronized (store) {
                out = dispatch(method, path, r);
            }
            String json = out instanceof Raw ? JSON.toJSONString(((Raw) out).body) : JSON.toJSONString(out);
            send(ex, "application/json;charset=UTF-8", json.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json;charset=UTF-8",
                    JSON.toJSONString(envelope(500, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String method, String path, Req r) throws Exception {
        String[] segs = path.substring(1).split("/");
        for (Route rt : routes) {
            if ((rt.method.equals("*") || rt.method.equals(method)) && match(rt.segs, segs, r.vars)) {
                try {
                    Object data = rt.handler.handle(r);
                    return data instanceof Raw ? data : envelope(200, "success", data);
                } catch (Fail f) {
                    return envelope(f.code, f.getMessage(), null);
                }
            }
        }
        return envelope(404, "接口不存在: " + method + " " + path, null);
    }

    private static boolean match(String[] pattern, String[] segs, Map<String, String> vars) {
        if (pattern.length != segs.length) {
            return false;
        }
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            if (pattern[i].startsWith("{")) {
                found.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
            } else if (!pattern[i].equals(segs[i])) {
                return false;
            }
        }
        vars.clear();
        vars.putAll(found);
        return true;
    }

    static JSONObject envelope(int code, String message, Object data) {
        return Store.obj("code", code, "message", message, "data", data);
    }

    /** Query string, form body and JSON body merged into one map (later ones win). */
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = readBody(ex.getRequestBody()).trim();
        if (body.startsWith("{")) {
            p.putAll(JSON.parseObject(body));
        } else if (!body.isEmpty() && !body.startsWith("[")) {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String s, JSONObject into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            if (!k.isEmpty()) {
                into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
