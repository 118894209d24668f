// Stand-in for the app's backend servers: passport service (login, sign up, SMS codes, passwords, tokens).
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class AuthRoutes {
    static final int BAD_PASSWORD = 8072401;
    static final int BAD_CODE = 8072402;
    static final int WRONG_CLIENT = 8072403;
    static final int NOT_VERIFIED = 8072404;
    static final int PHONE_TAKEN = 8072405;
    static final int BAD_PHONE = 8072406;

    /** Agreed with the app's AESUtils: AES/ECB/PKCS5Padding, this 16-byte key, Base64 without breaks. */
    private static final byte[] AES_KEY = "sxtStandInAesKey".getBytes(StandardCharsets.US_ASCII);
    private static final String P = "/passport/api/";

    static void register(BackendServer s) {
        s.route("POST", P + "auth/login", AuthRoutes::login);
        s.route("POST", P + "auth/sign_up", AuthRoutes::signUp);
        s.route("POST", P + "sms/send_auth_code", AuthRoutes::sendCode);
        s.route("POST", P + "sms/valid_auth_code", AuthRoutes::validCode);
        s.route("GET", P + "account/auth_mobile", r -> !r.store.where("accounts", "phoneNumber",
                r.need("phoneNumber")).isEmpty());
        s.route("POST", P + "account/forget_password", AuthRoutes::forgetPassword);
        s.route("POST", P + "account/modify_password", AuthRoutes::modifyPassword);
        s.route("GET", P + "auth/refresh_token", AuthRoutes::refresh);
        s.route("POST", P + "auth/device_info", r -> {
            saveDevice(r.user(), r.params);
            return true;
        });
    }

    /** Decrypts what the app sent; null when it is not our ciphertext. */
    static String decrypt(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            byte[] raw = Base64.getMimeDecoder().decode(cipherText.trim().replace(' ', '+'));
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Account role expected by the app's client name (null = any). */
    private static String roleOfClient(String client) {
        return "PARENTS".equals(client) ? "parent" : "STUDENT".equals(client) ? "student"
                : "TEACHER".equals(client) ? "teacher" : null;
    }

    private static Object login(Req r) {
        String account = r.need("account");
        String secret = decrypt(r.need("password"));
        String role = roleOfClient(r.str("client"));
        List<JSONObject> found = new ArrayList<>();
        if (r.intv("accountType", 0) == 8) {
            found.addAll(r.store.where("accounts", "phoneNumber", account));
        } else {
            for (String key : new String[]{"username", "phoneNumber", "idnumber"}) {
                for (JSONObject a : r.store.where("accounts", key, account)) {
                    if (!found.contains(a)) {
                        found.add(a);
                    }
                }
            }
        }
        if (found.isEmpty()) {
            throw new BackendServer.Fail(Store.NO_ACCOUNT, "账号不存在");
        }
        JSONObject user = null;
        for (JSONObject a : found) {
            if (role == null || role.equals(a.getString("role")) || a.getBooleanValue("guest")) {
                user = a;
                break;
            }
        }
        if (user == null) {
            throw new BackendServer.Fail(WRONG_CLIENT, "该账号不能登录此客户端");
        }
        if (r.intv("accountType", 0) == 8) {
            useCode(r, account, secret);
        } else if (secret == null || !secret.equals(user.getString("password"))) {
            throw new BackendServer.Fail(BAD_PASSWORD, "账号或密码错误");
        }
        String mobile = r.header("mobileDTO");
        if (mobile != null && mobile.trim().startsWith("{")) {
            saveDevice(user, JSONObject.parseObject(mobile));
        }
        return r.store.issueTokens(user.getString("id"));
    }

    private static Object signUp(Req r) {
        String phone = r.need("phoneNumber");
        String password = decrypt(r.need("password"));
        if (password == null || password.isEmpty()) {
            throw new BackendServer.Fail(400, "密码格式错误");
        }
        if (!r.store.where("accounts", "phoneNumber", phone).isEmpty()) {
            throw new BackendServer.Fail(PHONE_TAKEN, "该手机号已注册");
        }
        consumeVerified(r, phone);
        int userType = r.intv("userType", 3);
        r.store.table("accounts").add(Store.obj("id", r.store.nextId(),
                "role", userType == 1 ? "student" : userType == 2 ? "teacher" : "parent", "username", phone,
                "phoneNumber", phone, "password", password, "name", phone, "passwordKey", r.str("passwordKey"),
                "createdAt", System.currentTimeMillis()));
        return true;
    }

    static Object sendCode(Req r) {
        String phone = r.need("phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Fail(BAD_PHONE, "手机号格式错误");
        }
        long now = System.currentTimeMillis();
        String code = String.format("%06d", r.store.random.nextInt(1000000));
        r.store.data.getJSONObject("sms").put(phone, Store.obj("code", code, "sentAt", now,
                "expiresAt", now + r.store.setting("smsTtlSeconds", 300) * 1000, "used", false));
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
        return true;
    }

    /** The current unused, unexpired SMS entry of a phone matching code, else fails. */
    private static JSONObject liveCode(Req r, String phone, String code) {
        JSONObject sms = r.store.data.getJSONObject("sms").getJSONObject(phone);
        if (sms == null || sms.getBooleanValue("used") || code == null || !code.equals(sms.getString("code"))) {
            throw new BackendServer.Fail(BAD_CODE, "验证码错误");
        }
        if (sms.getLongValue("expiresAt") < System.currentTimeMillis()) {
            throw new BackendServer.Fail(BAD_CODE, "验证码已过期");
        }
        return sms;
    }

    /** A4: checks the code and marks the phone verified for the next step (sign up, reset, phone change). */
    static Object validCode(Req r) {
        String phone = r.need("phoneNumber");
        liveCode(r, phone, r.need("authCode"));
        r.store.data.getJSONObject("verifiedPhones").put(phone,
                System.currentTimeMillis() + r.store.setting("smsTtlSeconds", 300) * 1000);
        return true;
    }

    /** Phone+code login: the code is used up. */
    private static void useCode(Req r, String phone, String code) {
        liveCode(r, phone, code).put("used", true);
        r.store.data.getJSONObject("verifiedPhones").remove(phone);
    }

    /** Steps after A4: the phone must have been verified just before; the code is then used up. */
    static void consumeVerified(Req r, String phone) {
        Long until = r.store.data.getJSONObject("verifiedPhones").getLong(phone);
        if (until == null || until < System.currentTimeMillis()) {
            throw new BackendServer.Fail(NOT_VERIFIED, "请先验证手机号");
        }
        r.store.data.getJSONObject("verifiedPhones").remove(phone);
        JSONObject sms = r.store.data.getJSONObject("sms").getJSONObject(phone);
        if (sms != null) {
            sms.put("used", true);
        }
    }

    private static Object forgetPassword(Req r) {
        String phone = r.need("phoneNumber");
        String password = decrypt(r.need("newPassword"));
        if (password == null || password.isEmpty()) {
            throw new BackendServer.Fail(400, "密码格式错误");
        }
        List<JSONObject> accounts = r.store.where("accounts", "phoneNumber", phone);
        if (accounts.isEmpty()) {
            throw new BackendServer.Fail(Store.NO_ACCOUNT, "账号不存在");
        }
        consumeVerified(r, phone);
        for (JSONObject a : accounts) {
            a.put("password", password);
            r.store.revokeAll(a.getString("id"));
        }
        return true;
    }

    private static Object modifyPassword(Req r) {
        JSONObject user = r.user();
        String oldPassword = decrypt(r.need("oldPassword"));
        String newPassword = decrypt(r.need("newPassword"));
        if (oldPassword == null || !oldPassword.equals(user.getString("password"))) {
            throw new BackendServer.Fail(BAD_PASSWORD, "原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new BackendServer.Fail(400, "密码格式错误");
        }
        user.put("password", newPassword);
        return true;
    }

    /**
     * R3: header token = refresh token; a new pair is issued. The old pair is left to expire, so parallel
     * calls that all got 8502 can each refresh without ending the session.
     */
    static Object refresh(Req r) {
        return r.store.issueTokens(r.store.accountOfToken(r.header("token"), "refresh").getString("id"));
    }

    private static void saveDevice(JSONObject user, JSONObject info) {
        user.put("device", Store.obj("mac", info.get("mac"), "imei", info.get("imei"), "version", info.get("version"),
                "versionCode", info.get("versionCode"), "pushId", info.get("pushId"),
                "updatedAt", System.currentTimeMillis()));
    }
}
