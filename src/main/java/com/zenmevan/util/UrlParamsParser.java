/*
 * Splits the part of a URL between the first "?" and the next "#" into decoded name and value
 * pairs.
 */
package com.zenmevan.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParamsParser {

    private UrlParamsParser() {
    }

    /**
     * The query parameters of url, decoded: "a.html?quesid=7&x=%E4%B8%80" gives {quesid=7, x=一}.
     * A name without "=" maps to "".
     */
    public static Map<String, Object> ParamsParser(String url) {
        Map<String, Object> params = new HashMap<>();
        // A null url, or one without "?", yields an empty map.
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = url.indexOf('#', start);
        for (String pair : url.substring(start + 1, end < 0 ? url.length() : end).split("&")) {
            // Skips the empty pieces left by "&&" or a trailing "&".
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A repeated name keeps its last value: "?a=1&a=2" gives a=2.
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            // "+" decodes to a space; a bad escape such as "%zz" throws IllegalArgumentException,
            // so the raw text is returned.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
