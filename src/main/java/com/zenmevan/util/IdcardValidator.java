/*
 * Treats an ID card number as valid only when it has exactly 18 characters, and checks nothing
 * else.
 */
package com.zenmevan.util;

import java.util.HashMap;
import java.util.Map;

public class IdcardValidator {
    private Map<String, String> gb2260 = GB2260.getInstance();
    private static Map<String, IDCodeInfo> cache = new HashMap<String, IDCodeInfo>();

    public static boolean isValid(String card) {
        return card.length() == 18;
    }

}
