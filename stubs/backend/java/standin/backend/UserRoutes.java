// Stand-in for the app's backend servers: user service (binding status, user info, roles).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class UserRoutes {
    private static final String U = "/platform/api/";

    static void register(BackendServer s) {
        s.route("GET", U + "account/binding_status", r -> isBound(r.store, r.user()));
        s.route("GET", U + "user/get_user_info/{role}", UserRoutes::userInfo);
        s.route("GET", U + "user-auth/get_user_roles_for_sxt", r -> {
            JSONObject user = requireBound(r.store, r.user());
            JSONArray roles = new JSONArray();
            JSONArray codes = user.getJSONArray("roles");
            for (int i = 0; codes != null && i < codes.size(); i++) {
                roles.add(Store.obj("code", codes.getString(i)));
            }
            return roles;
        });
        s.route("POST", OldBaseRoutes.MOBILE + "account/getMyInfo", OldBaseRoutes.old(UserRoutes::myInfo));
        s.route("POST", OldBaseRoutes.MOBILE + "account/setPortraitPath", OldBaseRoutes.old(UserRoutes::setPortraitPath));
    }

    /** The old "me" page: the account and its number of favourites, as {myInfo} in the old envelope. */
    private static JSONObject myInfo(Req r) {
        JSONObject user = OldBaseRoutes.user(r);
        JSONObject out = OldBaseRoutes.result(null, null, null);
        out.put("myInfo", Store.obj("accountId", user.getString("id"), "name", user.getString("name"), "collectionTotal",
                String.valueOf(r.store.where("questionCollects", "accountId", user.getString("id")).size())));
        return out;
    }

    /** The old avatar: an object uploaded to the object store becomes the account's portrait. */
    private static JSONObject setPortraitPath(Req r) {
        JSONObject user = OldBaseRoutes.user(r);
        String key = r.need("portraitPath");
        if (!r.store.objects.containsKey(key)) {
            throw new BackendServer.Fail(404, "文件不存在");
        }
        user.put("portraitUrl", "http://" + r.header("Host") + "/" + OssRoutes.bucket(r.store) + "/" + key);
        return OldBaseRoutes.result("true", null, null);
    }

    /** Parent: has a child; student: is in a class; teacher: teaches a course. */
    static boolean isBound(Store st, JSONObject a) {
        String role = a.getString("role");
        if ("parent".equals(role)) {
            return !st.childrenOf(a.getString("id")).isEmpty();
        }
        if ("student".equals(role)) {
            return st.byId("classes", a.getString("classId")) != null;
        }
        return a.getJSONArray("courses") != null && !a.getJSONArray("courses").isEmpty();
    }

    static JSONObject requireBound(Store st, JSONObject a) {
        if (!isBound(st, a)) {
            throw new BackendServer.Fail(Store.NOT_BOUND, "账号未绑定");
        }
        return a;
    }

    /** P2: the AccountInfoBean of the token's account; {role} is the app's role type (1/2/3). */
    private static Object userInfo(Req r) {
        JSONObject user = requireBound(r.store, r.user());
        String want = "1".equals(r.var("role")) ? "student" : "2".equals(r.var("role")) ? "teacher" : "parent";
        if (!want.equals(user.getString("role")) && !user.getBooleanValue("guest")) {
            throw new BackendServer.Fail(AuthRoutes.WRONG_CLIENT, "该账号不能登录此客户端");
        }
        return accountInfo(r.store, user);
    }

    /**
     * AccountInfoBean: userSimpleDTO, areaDTO (school), classComplexDTO (student), courseComplexDTOS
     * (teacher), childDTOs (parent; exactly one defaultChild, each with its kid's AccountInfoBean).
     */
    static JSONObject accountInfo(Store st, JSONObject a) {
        JSONObject info = new JSONObject(true);
        JSONObject u = new JSONObject(true);
        info.put("userSimpleDTO", u);
        for (String k : new String[]{"id", "name", "phoneNumber", "idnumber", "portraitUrl", "cityId", "areaId",
                "studentRoll", "teaching"}) {
            u.put(k, a.getString(k));
        }
        JSONObject school = st.schoolOf(a);
        if (school != null) {
            info.put("areaDTO", simple(school.getString("id"), school.getString("name")));
            if (u.get("cityId") == null) {
                u.put("cityId", school.getString("cityId"));
            }
            if (u.get("areaId") == null) {
                u.put("areaId", school.getString("districtId"));
            }
        }
        JSONObject cls = st.byId("classes", a.getString("classId"));
        if (cls != null) {
            info.put("classComplexDTO", classComplex(st, cls));
        }
        JSONArray courses = a.getJSONArray("courses");
        if (courses != null) {
            JSONArray out = new JSONArray();
            for (int i = 0; i < courses.size(); i++) {
                JSONObject c = courses.getJSONObject(i);
                JSONObject subject = st.byId("subjects", c.getString("subjectId"));
                JSONArray classes = new JSONArray();
                JSONArray ids = c.getJSONArray("classIds");
                for (int j = 0; ids != null && j < ids.size(); j++) {
                    JSONObject k = st.byId("classes", ids.getString(j));
                    if (k != null) {
                        classes.add(Store.obj("classSimpleDTO", classComplex(st, k).get("classSimpleDTO")));
                    }
                }
                out.add(Store.obj("subjectSimpleDTO", simple(c.getString("subjectId"),
                        subject == null ? null : subject.getString("name")), "classComplexDTOS", classes));
            }
            info.put("courseComplexDTOS", out);
        }
        if ("parent".equals(a.getString("role"))) {
            JSONArray kids = new JSONArray();
            for (JSONObject link : st.childrenOf(a.getString("id"))) {
                JSONObject kid = st.byId("accounts", link.getString("studentId"));
                if (kid == null) {
                    continue;
                }
                JSONObject child = Store.obj("studentParentId", link.getString("id"),
                        "defaultChild", link.getBooleanValue("defaultChild"), "userInfoDTO", accountInfo(st, kid));
                kids.add(child);
                if (link.getBooleanValue("defaultChild") && u.get("cityId") == null) {
                    u.put("cityId", child.getJSONObject("userInfoDTO").getJSONObject("userSimpleDTO").get("cityId"));
                }
            }
            info.put("childDTOs", kids);
        }
        return info;
    }

    /** {classSimpleDTO:{id, name, artOrScience}, gradeComplexDTO:{gradeId, gradeLevelName}}. */
    static JSONObject classComplex(Store st, JSONObject cls) {
        JSONObject grade = st.byId("grades", cls.getString("gradeId"));
        return Store.obj("classSimpleDTO", Store.obj("id", cls.getString("id"), "name", cls.getString("name"),
                "artOrScience", cls.getIntValue("artOrScience")),
                "gradeComplexDTO", Store.obj("gradeId", cls.getString("gradeId"),
                        "gradeLevelName", grade == null ? null : grade.getString("name")));
    }

    static JSONObject simple(String id, String name) {
        return Store.obj("id", id, "name", name);
    }
}
