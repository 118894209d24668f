/*
 * Shows a short toast only when the context can still host one: null contexts and finishing
 * activities, as judged by isContextExisted, are skipped, and any exception from Toast is dropped.
 */
package com.ixleto.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * 显示Toast，短时间
     *
     * @param mContext
     * @param message
     */
    public static void showToast(Context mContext, String message) {
        try {
            if (mContext != null && isContextExisted(mContext)) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){

        }
    }
    /**
     * 判断Context是否被销毁
     */
    public static boolean isContextExisted(Context context) {
        // Only an Activity that is finishing yields false. Any other context, and null too, yields
        // true, so callers must check for null themselves, as showToast does.
        if (context != null) {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }
}
