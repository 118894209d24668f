package com.zenmevan.util;

import android.content.Context;

import com.ixleto.common.utils.VersionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of the old forms (phone numbers, resident ID numbers) and the app's version.
 */
public class CommonUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isPhoneNumber(String phone) {
        return StringUtil.isPhone(phone);
    }

    public static String getVersion(Context context) {
        return VersionUtils.getVersionName(context);
    }

    /**
     * Checks an 18-digit resident ID number: its province (GB 2260), its birthday and its check
     * character. "" when it is valid, else the message to show.
     */
    public static String checkIdCard(String idCard) throws ParseException {
        String card = idCard == null ? "" : idCard.trim().toUpperCase(Locale.US);
        if (card.length() != 18) {
            return "身份证号码长度应该为18位。";
        }
        if (!card.substring(0, 17).matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字。";
        }
        if (!GB2260.getInstance().containsKey(card.substring(0, 2))) {
            return "身份证地区编码错误。";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date birthday = format.parse(card.substring(6, 14));
        if (birthday.after(new Date()) || card.compareTo(card.substring(0, 6) + "1900") < 0) {
            return "身份证生日不在有效范围。";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        if (card.charAt(17) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
