package com.zenmevan.util;

import java.util.regex.Pattern;

import cn.belmeria.android.base.utils.MyTextUtils;

/**
 * The input rules of the old forms: mobile numbers, passwords and real names.
 */
public class StringUtil {

    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$|^[A-Za-z][A-Za-z ]{1,29}$");

    /** A mainland mobile number (11 digits starting with 1), by the program's rule. */
    public static boolean isPhone(String phone) {
        return phone != null && MyTextUtils.isPhoneNumber(phone.trim());
    }

    /** 6 to 16 letters or digits. */
    public static boolean isPwd(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** A real name: 2 to 15 Chinese characters (with "·"), or a name in Latin letters. */
    public static boolean isName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /** A character of the CJK unified ideographs. */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
