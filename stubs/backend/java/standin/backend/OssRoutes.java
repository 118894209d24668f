// Stand-in for the app's backend servers: STS credentials, the object store the OSS SDK puts files into,
// and the attachment records made after an upload.
package standin.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's HttpRequestHelper prefixes "https://" to the STS endpoint and "http://" to the domain, so the
 * endpoint is this server's TLS listener and the domain its plain one. The SDK refuses https with an IP, so
 * the endpoint is "localhost", a custom domain (CNAME) of the bucket: PUT /{key} on the TLS listener, signed
 * "OSS {accessKeyId}:{base64 HmacSHA1(secret, canonical)}" over /{bucket}/{key} plus x-oss-security-token.
 * Plain http also serves path-style /{bucket}/{key}. Objects live in memory ({@link Store#objects});
 * GET is public-read.
 */
class OssRoutes {
    static final String PASSWORD = "standin";

    static void register(BackendServer s) {
        s.route("GET", "/passport/api/oss/get_sts", r -> sts(s, r));
        s.route("POST", "/cms/api/attachment/create", OssRoutes::createAttachment);
        s.route("POST", "/archive/api/transcode/transcode", OssRoutes::transcode);
    }

    static String bucket(Store st) {
        JSONObject oss = st.data.getJSONObject("oss");
        return oss == null || oss.getString("bucket") == null ? "sxt-standin" : oss.getString("bucket");
    }

    /** O1: temporary credentials of the account, valid for oss.stsTtlSeconds. */
    private static Object sts(BackendServer s, Req r) {
        JSONObject user = r.user();
        long ttl = r.store.data.getJSONObject("oss") == null ? 3600
                : r.store.data.getJSONObject("oss").getLongValue("stsTtlSeconds");
        long expiresAt = System.currentTimeMillis() + Math.max(ttl, 600) * 1000;
        String ak = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JSONObject cred = Store.obj("accessKeyId", ak, "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "securityToken", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString()
                        .replace("-", ""), "expiration", gmt("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(expiresAt)));
        r.store.data.getJSONObject("stsTokens").put(ak, Store.obj("secret", cred.get("accessKeySecret"),
                "securityToken", cred.get("securityToken"), "accountId", user.getString("id"), "expiresAt", expiresAt));
        String host = r.header("Host") == null ? "127.0.0.1:" + s.port() : r.header("Host");
        cred.put("bucket", bucket(r.store));
        cred.put("endpoint", "localhost:" + (s.tlsPort() > 0 ? s.tlsPort() : s.port()));
        cred.put("domain", host + "/" + bucket(r.store));
        return cred;
    }

    /** Serves PUT/GET/HEAD of an object on the TLS listener, or when the path (or Host) names the bucket. */
    static boolean serve(Store st, HttpExchange ex, String method, String path) throws IOException {
        String bucket = bucket(st), host = ex.getRequestHeaders().getFirst("Host");
        String key;
        if (ex instanceof HttpsExchange && path.length() > 1) {
            key = path.substring(1);
        } else if (path.startsWith("/" + bucket + "/")) {
            key = path.substring(bucket.length() + 2);
        } else if (host != null && host.startsWith(bucket + ".") && path.length() > 1) {
            key = path.substring(1);
        } else {
            return false;
        }
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        header(ex, "x-oss-request-id", requestId);
        ex.getResponseHeaders().set("Date", gmt("EEE, dd MMM yyyy HH:mm:ss 'GMT'").format(new Date()));
        if (method.equals("PUT")) {
            byte[] body = readAll(ex.getRequestBody());
            String denied;
            synchronized (st) {
                denied = checkSignature(st, ex.getRequestHeaders(), "/" + bucket + "/" + key);
                if (denied == null) {
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    st.objects.put(key, new Store.Blob(body, type == null ? "application/octet-stream" : type));
                }
            }
            if (denied != null) {
                error(ex, 403, denied, requestId);
                return true;
            }
            header(ex, "ETag", "\"" + md5(body).toUpperCase() + "\"");
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else if (method.equals("GET") || method.equals("HEAD")) {
            Store.Blob blob = st.objects.get(key);
            if (blob == null) {
                error(ex, 404, "NoSuchKey:The specified key does not exist.", requestId);
                return true;
            }
            ex.getResponseHeaders().set("Content-Type", blob.type);
            header(ex, "ETag", "\"" + md5(blob.bytes).toUpperCase() + "\"");
            ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : blob.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (method.equals("GET")) {
                    os.write(blob.bytes);
                }
            }
        } else {
            // Only PUT, GET and HEAD of a single object are served; DELETE, POST and any other
            // method get 405 here, unlike OSS, which supports DELETE and POST on objects.
            error(ex, 405, "MethodNotAllowed:The specified method is not allowed.", requestId);
        }
        return true;
    }

    /** Null when the request carries a valid signature of live STS credentials, else "Code:message". */
    private static String checkSignature(Store st, Headers h, String resource) {
        String auth = h.getFirst("Authorization");
        // Only the header form "OSS id:signature" is accepted, so a presigned URL that carries its
        // signature in the query string is refused here with AccessDenied, unlike OSS, which also
        // accepts query-string signatures.
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) {
            return "AccessDenied:You have no right to access this object.";
        }
        String ak = auth.substring(4, auth.lastIndexOf(':'));
        JSONObject cred = st.data.getJSONObject("stsTokens").getJSONObject(ak);
        if (cred == null) {
            return "InvalidAccessKeyId:The OSS Access Key Id you provided does not exist in our records.";
        }
        if (cred.getLongValue("expiresAt") < System.currentTimeMillis()) {
            return "SecurityTokenExpired:The security token you provided has expired.";
        }
        if (!cred.getString("securityToken").equals(h.getFirst("x-oss-security-token"))) {
            return "InvalidSecurityToken:The security token you provided is invalid.";
        }
        try {
            long skew = Math.abs(gmt("EEE, dd MMM yyyy HH:mm:ss 'GMT'").parse(h.getFirst("Date")).getTime()
                    - System.currentTimeMillis());
            if (skew > 15 * 60 * 1000) {
                return "RequestTimeTooSkewed:The difference between the request time and the current time is too large.";
            }
        } catch (Exception e) {
            return "AccessDenied:Missing or malformed Date header.";
        }
        // VERB \n Content-MD5 \n Content-Type \n Date \n x-oss-* headers (sorted, lower case) + resource
        TreeMap<String, String> signed = new TreeMap<>();
        // Content-MD5 enters the signed string only as the client sent it; the stub never compares
        // it with the body, unlike OSS, which rejects a PUT whose Content-MD5 does not match the
        // body with InvalidDigest.
        signed.put("content-md5", "");
        signed.put("content-type", "");
        for (Map.Entry<String, java.util.List<String>> e : h.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (k.equals("content-md5") || k.equals("content-type") || k.equals("date") || k.startsWith("x-oss-")) {
                signed.put(k, e.getValue().get(0).trim());
            }
        }
        StringBuilder canonical = new StringBuilder("PUT\n");
        for (Map.Entry<String, String> e : signed.entrySet()) {
            canonical.append(e.getKey().startsWith("x-oss-") ? e.getKey() + ":" : "").append(e.getValue()).append('\n');
        }
        canonical.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(cred.getString("secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(
                    mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(auth.substring(auth.lastIndexOf(':') + 1).trim()) ? null
                    : "SignatureDoesNotMatch:The request signature we calculated does not match the signature you provided.";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** cms attachment/create: records an uploaded file; one of our objects must exist and match its md5. */
    private static Object createAttachment(Req r) {
        JSONObject user = r.user();
        String mediaUrl = r.need("mediaUrl");
        String marker = "/" + bucket(r.store) + "/";
        if (mediaUrl.contains(marker)) {
            Store.Blob blob = r.store.objects.get(mediaUrl.substring(mediaUrl.indexOf(marker) + marker.length()));
            if (blob == null) {
                throw new BackendServer.Fail(400, "文件不存在,请重新上传");
            }
            if (r.str("md5") != null && !r.str("md5").isEmpty() && !r.str("md5").equalsIgnoreCase(md5(blob.bytes))) {
                throw new BackendServer.Fail(400, "文件校验失败,请重新上传");
            }
        }
        String id = r.store.nextId();
        JSONObject row = Store.obj("id", id, "accountId", user.getString("id"), "createdAt", System.currentTimeMillis());
        for (String k : new String[]{"mediaUrl", "originalUrl", "cover", "fileSize", "md5", "playTime", "suffix",
                "type", "zipUrl"}) {
            row.put(k, r.params.get(k));
        }
        r.store.table("attachments").add(row);
        return Store.obj("contentId", id, "netUrl", mediaUrl);
    }

    /** archive transcode: queues a document (7) or video (8) conversion of an own attachment's object. */
    private static Object transcode(Req r) {
        JSONObject user = r.user();
        JSONObject att = r.store.byId("attachments", r.need("attachmentId"));
        if (att == null || !user.getString("id").equals(att.getString("accountId"))) {
            throw new BackendServer.Fail(400, "附件不存在");
        }
        if (!r.store.objects.containsKey(r.need("object"))) {
            throw new BackendServer.Fail(400, "文件不存在");
        }
        att.put("transcode", Store.obj("object", r.str("object"), "docType", r.intv("docType", 7),
                "status", "queued", "requestedAt", System.currentTimeMillis()));
        return true;
    }

    /**
     * TLS for the object store: a self-signed certificate for 127.0.0.1/localhost, made once with keytool
     * under target/backend-standin/ (password "standin"); a client must trust it to upload.
     */
    static SSLContext tlsContext(File keyStore) throws Exception {
        if (!keyStore.isFile()) {
            keyStore.getParentFile().mkdirs();
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            readAll(p.getInputStream());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * A response header under the name the OSS client looks up ("ETag", "x-oss-request-id"); the JDK server
     * would write "Etag". Needs jdk.httpserver opened to this code (the tests' argLine), else the JDK's spelling.
     */
    @SuppressWarnings("unchecked")
    private static void header(HttpExchange ex, String name, String value) {
        try {
            java.lang.reflect.Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, java.util.List<String>>) map.get(ex.getResponseHeaders())).put(name, java.util.Collections.singletonList(value));
        } catch (ReflectiveOperationException | RuntimeException e) {
            ex.getResponseHeaders().set(name, value);
        }
    }

    private static void error(HttpExchange ex, int status, String codeAndMessage, String requestId)
            throws IOException {
        String[] cm = codeAndMessage.split(":", 2);
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + cm[0] + "</Code><Message>" + cm[1]
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>standin</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, xml.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(xml);
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SimpleDateFormat gmt(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
