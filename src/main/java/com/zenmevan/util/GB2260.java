/*
 * Builds one shared read-only map, on the first getInstance call, from a flat array of codes and
 * names.
 */
package com.zenmevan.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The province-level codes of GB/T 2260 (the first two digits of a resident ID number) with their
 * names.
 */
public class GB2260 {

    /**
     * Even indexes hold codes and the next entry holds that code's name, so the length must stay
     * even or PROVINCES[i + 1] overflows.
     */
    private static final String[] PROVINCES = {
            "11", "北京市", "12", "天津市", "13", "河北省", "14", "山西省", "15", "内蒙古自治区",
            "21", "辽宁省", "22", "吉林省", "23", "黑龙江省", "31", "上海市", "32", "江苏省",
            "33", "浙江省", "34", "安徽省", "35", "福建省", "36", "江西省", "37", "山东省",
            "41", "河南省", "42", "湖北省", "43", "湖南省", "44", "广东省", "45", "广西壮族自治区",
            "46", "海南省", "50", "重庆市", "51", "四川省", "52", "贵州省", "53", "云南省",
            "54", "西藏自治区", "61", "陕西省", "62", "甘肃省", "63", "青海省", "64", "宁夏回族自治区",
            "65", "新疆维吾尔自治区", "71", "台湾省", "81", "香港特别行政区", "82", "澳门特别行政区"};

    /**
     * Null until the first getInstance; synchronized, so concurrent first calls build the map only
     * once.
     */
    private static Map<String, String> instance;

    public static synchronized Map<String, String> getInstance() {
        if (instance == null) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < PROVINCES.length; i += 2) {
                map.put(PROVINCES[i], PROVINCES[i + 1]);
            }
            // Unmodifiable, so a caller such as CommonUtils.checkIdCard can't alter the shared
            // table; put throws UnsupportedOperationException.
            instance = Collections.unmodifiableMap(map);
        }
        return instance;
    }
}
