/*
 * Masks ID and phone numbers for display by keeping a few leading and trailing characters and
 * starring the rest. cutPhone first strips its input down to digits with getNumString. Any
 * failure, such as input too short to slice, yields an empty string.
 */
package com.ixleto.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextCutUtils {

    /**
     * 截取身份证
     */
    public static String cutIdNumber(String idNumber) {
        String result = "";
        if (TextUtils.isEmpty(idNumber)) {
            return result;
        }
        try {
            StringBuilder sb = new StringBuilder();
            int len = idNumber.length();
            // An 18-character ID gives 4 leading characters, 12 stars and the last 2, so the
            // output keeps the input length. Input shorter than 4 characters throws in substring,
            // and "" is returned.
            int en = len - 6;
            sb.append(idNumber.substring(0, 4));
            for (int i = 0; i < en; i++) {
                sb.append("*");
            }
            sb.append(idNumber.substring(len - 2, len));
            result = sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }
    /**
     * 截取手机号
     */
    public static String cutPhone(String phone) {
        String result = "";
        if (TextUtils.isEmpty(phone)) {
            return result;
        }
        try {
            String numberStr = getNumString(phone);
            StringBuilder sb = new StringBuilder();
            int len = numberStr.length();
            // Only the digits are used: "138-1234-5678" gives 11 digits, which become "138", 6
            // stars and "78". Fewer than 3 digits makes substring throw, and "" is returned.
            int en = len - 5;
            sb.append(numberStr.substring(0, 3));
            for (int i = 0; i < en; i++) {
                sb.append("*");
            }
            sb.append(numberStr.substring(len - 2, len));
            result = sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 描述：获取字符串中的数字.
     *
     * @return the num
     */

    public static String getNumString(String str) {
        // Removes every character other than ASCII 0-9, so "+86 138" becomes "86138". A null str
        // makes matcher throw NullPointerException, which is why cutPhone checks for empty input
        // first.
        String regEx = "[^0-9]";//非数字正则表达式

        Pattern p = Pattern.compile(regEx);

        Matcher m = p.matcher(str);

        return m.replaceAll("").trim();

    }


}
