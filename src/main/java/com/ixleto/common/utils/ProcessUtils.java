/*
 * Persists per-user and per-version boolean flags, plus arbitrary strings, in the shared
 * preferences file "sxt_pref". Each read/write pair builds a fresh AppPreferencesHelper on the
 * application context. It forms its key by putting a scope in front of a fixed constant: the app
 * version code, the student account id, or the user id from the stored account info. Reads default
 * to false, so a flag counts as unset until its save method has run for the same scope. Switching
 * account or version leaves earlier flags stored but no longer read.
 */
package com.ixleto.common.utils;

import android.content.Context;

import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;

/**
 * @ Description : 流程SharedPreferences保存类
 */
public class ProcessUtils {
    /**
     * app更新提示用户是否登出
     */
    private static final String APP_UPDATE_USER_LOGOUT = "APP_UPDATE_USER_LOGOUT";
    /**
     * Reads the flag for the running version only: with version code 12 the key is
     * "12APP_UPDATE_USER_LOGOUT".
     */
    public static boolean isAppUpdateUserLoginout(Context mContext) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        return mAppPreferencesHelper.getBool(VersionUtils.getVersionCode(mContext)+APP_UPDATE_USER_LOGOUT, false);
    }
    /**
     * The key uses the versionCode argument rather than the running version, so a value saved for
     * version 13 is seen by isAppUpdateUserLoginout only once version 13 is installed; note
     * saveBoolean takes the value before the key.
     */
    public static void saveAppUpdateUserLoginout(Context mContext,int versionCode,boolean isLogin) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveBoolean(isLogin,versionCode+APP_UPDATE_USER_LOGOUT);
    }
    /**
     *  TF保存题目弹窗
     */
    private static final String TF_POP_SHOW = "TF_POP_SHOW";
    /**
     * Keyed by student account id, so each student keeps a separate flag; an account id of 1001
     * reads "1001TF_POP_SHOW".
     */
    public static boolean isShowTfDialog(Context mContext) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        return mAppPreferencesHelper.getBool(AccountInfoUtil.getStudentAccountId(mContext)+TF_POP_SHOW, false);
    }
    public static void saveIsTfDialog(Context mContext,boolean isShow) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveBoolean(isShow,AccountInfoUtil.getStudentAccountId(mContext)+TF_POP_SHOW);
    }
    /**
     *  TF保存题目已经存过
     */
    private static final String TF_SAVE_QUES = "TF_SAVE_QUES";
    public static boolean isSaveTfQues(Context mContext) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        return mAppPreferencesHelper.getBool(AccountInfoUtil.getStudentAccountId(mContext)+TF_SAVE_QUES, false);
    }
    public static void saveIsSaveTfQues(Context mContext,boolean isShow) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveBoolean(isShow,AccountInfoUtil.getStudentAccountId(mContext)+TF_SAVE_QUES);
    }
    /**
     * 协议初始化默认值false未查看——userID
     */
    private static final String IS_SHOW_VOLUNTEER = "IS_SHOW_VOLUNTEER";
    /**
     * Unlike the TF flags, this key is scoped by the user id inside the stored account info bean,
     * so the account info and its user DTO must already be present when this is called.
     */
    public static boolean isShowVolunteer(Context mContext) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        return mAppPreferencesHelper.getBool(AccountInfoUtil.getAccountInfoBean(mContext).getUserSimpleDTO().getId()+IS_SHOW_VOLUNTEER, false);
    }
    public static void saveShowVolunteer(Context mContext, boolean isShow) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveBoolean(isShow,AccountInfoUtil.getAccountInfoBean(mContext).getUserSimpleDTO().getId()+IS_SHOW_VOLUNTEER);
    }
    /**
     *  TF是否阅读考试须知
     */
    private static final String TF_TEST_READ = "TF_TEST_READ";
    public static boolean isReadTestNote(Context mContext) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        return mAppPreferencesHelper.getBool(AccountInfoUtil.getStudentAccountId(mContext)+TF_TEST_READ, false);
    }
    public static void saveReadTestNote(Context mContext,boolean isShow) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveBoolean(isShow,AccountInfoUtil.getStudentAccountId(mContext)+TF_TEST_READ);
    }

    /**
     * Stores the value under the caller's key exactly as given, with no scope prefix, so the same
     * key is shared across users and versions.
     */
    public static void saveStr(Context context,String key,String value) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveStr(value,key);
    }
    public static String getStr(Context context,String key) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        return mAppPreferencesHelper.getStr(key);
    }
}
