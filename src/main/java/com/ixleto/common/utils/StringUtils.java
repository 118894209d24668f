package com.ixleto.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.belmeria.android.base.utils.MyTextUtils;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * accountType values of the login request (api/auth/login). ACCOUNT_PHONE_CODE is the
     * phone + SMS code login; the others are password logins by the kind of account typed in.
     */
    public static final int ACCOUNT_INVALID = -1;
    public static final int ACCOUNT_PHONE = 1;
    public static final int ACCOUNT_USERNAME = 2;
    public static final int ACCOUNT_IDNUMBER = 4;
    public static final int ACCOUNT_PHONE_CODE = 8;

    /**
     * Chinese ID card number: 15 digits, or 17 digits and a digit or X.
     */
    private static final Pattern ID_NUMBER = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /**
     * User name / student number: a letter or digit first, then letters, digits or _, 2–30 long.
     */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9_]{1,29}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    /**
     * The accountType for a password login with this account, or -1 when it is none of a phone
     * number, an ID card number or a user name.
     */
    public static int checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return ACCOUNT_INVALID;
        }
        if (isMobileNO(account)) {
            return ACCOUNT_PHONE;
        }
        if (checkAccountNumber(account)) {
            return ACCOUNT_IDNUMBER;
        }
        if (USERNAME.matcher(account).matches()) {
            return ACCOUNT_USERNAME;
        }
        return ACCOUNT_INVALID;
    }

    /**
     * Whether this is a well-formed ID card number.
     */
    public static boolean checkAccountNumber(String number) {
        return !TextUtils.isEmpty(number) && ID_NUMBER.matcher(number).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return MyTextUtils.isPhoneNumber(mobile);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isPicUrl(String url) {
        return endsWithAny(url, ".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp");
    }

    public static boolean isVideoUrl(String url) {
        return endsWithAny(url, ".mp4", ".3gp", ".avi", ".mov");
    }

    private static boolean endsWithAny(String url, String... ends) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase(Locale.US);
        for (String end : ends) {
            if (lower.endsWith(end)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the items with commas, e.g. [1, 2] gives "1,2"; "" for an empty list.
     */
    public static String getStringByList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * A random string of letters and digits of the given length.
     */
    public static String getRandomCodes(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The client name of this app as the server knows it (the login "client" field).
     */
    public static String getApplicationClient() {
        switch (RoleUtils.getRoleType()) {
            case RoleUtils.STUDENT:
                return "STUDENT";
            case RoleUtils.PARENT:
                return "PARENTS";
            default:
                return "TEACHER";
        }
    }

    public static String getStringFromValueXml(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String[] getStringArrayFromValueXml(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /**
     * Escapes the characters that end or change a query value (% & # + and space) and leaves the
     * rest, Chinese included, as it is. A null value gives "null", as string concatenation does.
     */
    public static String escapeQueryValue(String value) {
        return String.valueOf(value).replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
    }
}
