/*
 * Tracks push registration through account info: it checks whether a push client id exists, and
 * records the user id joined with that client id under USER_PUSHINFO in "sxt_pref".
 */
package com.ixleto.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;

public class PushUtils {

    /**
     * 推送上传
     */
    public static final String USER_PUSHINFO = "USER_PUSHINFO";
    /**
     * Checks only the client id held by account info, not the USER_PUSHINFO entry written below.
     */
    public static boolean isUploadDeviceInfo(Context mContext) {
        return !TextUtils.isEmpty(AccountInfoUtil.getClientId(mContext));
    }
    public static void saveUploadDeviceInfo(Context mContext) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        // The value is the user id followed directly by the client id, e.g. "u7" and "c3" give
        // "u7c3"; saveStr takes the value before the key.
        mAppPreferencesHelper.saveStr(AccountInfoUtil.getUserId(mContext)+AccountInfoUtil.getClientId(mContext),USER_PUSHINFO);
    }
}
