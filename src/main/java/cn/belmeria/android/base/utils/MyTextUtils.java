/*
 * Checks mainland mobile numbers against one precompiled pattern.
 */
package cn.belmeria.android.base.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MyTextUtils {

    /**
     * Mainland mobile number: 11 digits, starting with 13–19.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private MyTextUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        // Null or empty input returns false before any matching; e.g. "13800000000" matches and
        // "12800000000" does not.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }
}
