// Stand-in for the app's backend servers: volunteer filling (a student's city rank, past admissions by rank,
// famous universities and their majors), computed from the seed tables cityRanks, matriculates, admissions,
// colleges and provinces. Ratios: a city rank ratio is a fraction (rank / students); the app's filters and the
// aggregated figures are percentages.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VolunteerRoutes {
    static final int NO_RANK = 81530001;
    private static final String C = "/sxt/api/college/";

    static void register(BackendServer s) {
        s.route("POST", C + "search_exam_and_matriculate_info", VolunteerRoutes::examInfo);
        s.route("GET", C + "get_regions", r -> {
            r.user();
            return HomeRoutes.rows(r.store, "provinces");
        });
        s.route("POST", C + "get_matriculate_within_rank", VolunteerRoutes::withinRank);
        s.route("POST", C + "get_famous_university_matriculate_info", VolunteerRoutes::famous);
        s.route("POST", C + "get_major_matriculate_info", VolunteerRoutes::majors);
    }

    /** H5: the student's rank ratio in the city at the latest ranked exam, and the admission set compared against. */
    static Object examInfo(Req r) {
        JSONObject kid = student(r);
        JSONObject cls = r.store.byId("classes", kid.getString("classId"));
        int artOrScience = r.intv("artOrScience", 0) > 0 ? r.intv("artOrScience", 0) : cls.getIntValue("artOrScience");
        String cityId = r.store.schoolOf(kid).getString("cityId");
        JSONObject rank = null, exam = null;
        for (JSONObject cr : HomeRoutes.rows(r.store, "cityRanks")) {
            JSONObject e = r.store.byId("exams", cr.getString("examId"));
            if (cityId.equals(cr.getString("cityId")) && cr.getIntValue("artOrScience") == artOrScience
                    && cr.getJSONObject("ranks").containsKey(kid.getString("id")) && e != null
                    && (exam == null || e.getString("examDate").compareTo(exam.getString("examDate")) > 0)) {
                rank = cr;
                exam = e;
            }
        }
        JSONObject set = matriculate(r.store, cityId);
        if (rank == null || set == null) {
            throw new BackendServer.Fail(NO_RANK, "暂无该学生的全市排名数据");
        }
        double ratio = rank.getJSONObject("ranks").getDoubleValue(kid.getString("id")) / rank.getIntValue("total");
        int inWindow = admissions(r.store, set.getString("id"), artOrScience, ratio * 100 - 5, ratio * 100 + 5, null).size();
        LocalDate today = LocalDate.now(), exam0 = LocalDate.of(today.getYear(), 6, 7);
        return Store.obj("artOrScience", artOrScience, "cityRatio", BigDecimal.valueOf(ratio).setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "compareMatriculateId", set.getIntValue("id"), "compareMatriculateName", set.getString("name"),
                "compareMatriculateRegion", set.getString("region"), "compareMatriculateYear", set.getString("year"),
                "countdownDays", ChronoUnit.DAYS.between(today, today.isAfter(exam0) ? exam0.plusYears(1) : exam0),
                "disclaimer", r.store.data.getString("volunteerDisclaimer"), "examId", exam.getString("id"),
                "examName", exam.getString("name"), "matriculateStudentTotalNum", inWindow,
                "studentTotalNum", rank.getString("total"), "studentName", kid.getString("name"));
    }

    /** V3: past admissions whose city rank ratio lies between floorRatio and topRatio (percent), best first, paged. */
    static Object withinRank(Req r) {
        JSONObject kid = student(r);
        JSONObject set = matriculate(r.store, r.store.schoolOf(kid).getString("cityId"));
        List<JSONObject> out = new ArrayList<>();
        if (set != null) {
            for (JSONObject a : admissions(r.store, set.getString("id"), r.intv("artOrScience", 0),
                    percent(r, "floorRatio"), percent(r, "topRatio"), null)) {
                out.add(Store.obj("schoolName", r.store.one("colleges", "schoolCode", a.get("schoolCode")).get("schoolName"),
                        "majorName", a.get("majorName"), "ratio", a.getString("ratio")));
            }
        }
        return r.page(out).get("dataList");
    }

    /** V2: colleges with admissions in the set, filtered by province id, 985/211 and a part of the name, paged. */
    static Object famous(Req r) {
        student(r);
        String set = r.need("matriculateId"), region = r.str("region"), type = r.str("schoolType"), name = r.str("schoolName");
        int artOrScience = r.intv("artOrScience", 0);
        List<JSONObject> colleges = HomeRoutes.rows(r.store, "colleges");
        colleges.sort(Comparator.comparingInt(c -> c.getIntValue("rank")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : colleges) {
            if ((region == null || region.isEmpty() || region.equals(c.getString("provinceId")))
                    && (type == null || type.isEmpty() || c.getBooleanValue("is" + type))
                    && (name == null || c.getString("schoolName").contains(name))) {
                List<JSONObject> got = admissions(r.store, set, artOrScience, 0, 100, c.getString("schoolCode"));
                if (!got.isEmpty()) {
                    JSONObject province = r.store.byId("provinces", c.getString("provinceId"));
                    JSONObject row = Store.obj("schoolCode", c.get("schoolCode"), "schoolName", c.get("schoolName"),
                            "region", province.get("name"), "rank", "全国排名：" + c.getIntValue("rank"),
                            "year", r.store.byId("matriculates", set).get("year"), "is211", c.getBooleanValue("is211"),
                            "is985", c.getBooleanValue("is985"), "artsOrScience", artOrScience);
                    row.putAll(figures(got));
                    out.add(row);
                }
            }
        }
        return r.page(out).get("dataList");
    }

    /** V4: one college's admissions in the set grouped by major, in order of the best minimum ratio, paged. */
    static Object majors(Req r) {
        student(r);
        Map<String, List<JSONObject>> byMajor = new LinkedHashMap<>();
        for (JSONObject a : admissions(r.store, r.need("matriculateId"), r.intv("artOrScience", 0), 0, 100, r.need("schoolCode"))) {
            byMajor.computeIfAbsent(a.getString("majorName"), k -> new ArrayList<>()).add(a);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : byMajor.entrySet()) {
            JSONObject row = Store.obj("majorName", e.getKey());
            for (Map.Entry<String, Object> f : figures(e.getValue()).entrySet()) {
                row.put(f.getKey(), String.valueOf(f.getValue()));
            }
            out.add(row);
        }
        return r.page(out).get("dataList");
    }

    /** A student the token's account may look at (itself or a child of the parent). */
    private static JSONObject student(Req r) {
        JSONObject user = r.user();
        String id = r.need("studentId");
        boolean own = id.equals(user.getString("id"));
        for (JSONObject link : r.store.childrenOf(user.getString("id"))) {
            own |= id.equals(link.getString("studentId"));
        }
        JSONObject kid = r.store.byId("accounts", id);
        if (kid == null || !own || kid.getString("classId") == null) {
            throw new BackendServer.Fail(403, "无权查看该学生");
        }
        return kid;
    }

    /** The newest admission set of a city. */
    private static JSONObject matriculate(Store st, String cityId) {
        JSONObject best = null;
        for (JSONObject m : st.where("matriculates", "cityId", cityId)) {
            best = best == null || m.getString("year").compareTo(best.getString("year")) > 0 ? m : best;
        }
        return best;
    }

    /** Admissions of a set and subject type (and school, if given) with ratio*100 in [from, to], best ratio first. */
    private static List<JSONObject> admissions(Store st, String set, int artOrScience, double from, double to, String school) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : st.where("admissions", "matriculateId", set)) {
            double p = a.getDoubleValue("ratio") * 100;
            if (a.getIntValue("artOrScience") == artOrScience && p >= from && p <= to
                    && (school == null || school.equals(a.getString("schoolCode")))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingDouble(a -> a.getDoubleValue("ratio")));
        return out;
    }

    /** studentNum and min/average/max ratio in percent (two decimals) of some admissions. */
    private static JSONObject figures(List<JSONObject> got) {
        double sum = 0;
        for (JSONObject a : got) {
            sum += a.getDoubleValue("ratio");
        }
        return Store.obj("studentNum", String.valueOf(got.size()), "minRatio", pct(got.get(0).getDoubleValue("ratio")),
                "averageRatio", pct(sum / got.size()), "maxRatio", pct(got.get(got.size() - 1).getDoubleValue("ratio")));
    }

    private static BigDecimal pct(double fraction) {
        return BigDecimal.valueOf(fraction * 100).setScale(2, RoundingMode.HALF_UP);
    }

    private static double percent(Req r, String name) {
        try {
            return Double.parseDouble(r.need(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, "参数格式错误: " + name);
        }
    }
}
