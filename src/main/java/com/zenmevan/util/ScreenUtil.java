package com.zenmevan.util;

import android.app.Activity;

import com.ixleto.common.utils.KeybordUtil;

/**
 * Screen helpers of the old screens; the soft keyboard is hidden by the program's helper.
 */
public class ScreenUtil {

    public static void hideKeyboard(Activity activity) {
        KeybordUtil.hideSoft(activity);
    }

    public static void hideSoftKeyboardIfShow(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            KeybordUtil.hideSoft(activity);
        }
    }
}
