/*
 * True for null or zero-length strings, the same result TextUtils.isEmpty gives.
 */
package com.ixleto.common.utils;

import android.text.TextUtils;

public class StringUitls {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str)||(!TextUtils.isEmpty(str)&&str.length()==0)||(!TextUtils.isEmpty(str)&&str.equals(""));
    }
}
