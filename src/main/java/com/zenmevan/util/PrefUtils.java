package com.zenmevan.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.utils.AccountInfoUtil;

import com.zenmevan.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The old base's settings, over the program's preference helper, in one file of their own. A
 * string that was never stored reads "" (callers compare it with equals). Whole objects are kept
 * as JSON under their class name. "TOKEN" and "refreshToken" are the program's session
 * (TokenPreUtil): the old screens call with the sign-in of the program's login, and a token that
 * they refresh or clear is the program's.
 */
public class PrefUtils {

    private static final String PREF_NAME = "sxw_common";

    private static AppPreferencesHelper prefs(Context context) {
        return new AppPreferencesHelper(context.getApplicationContext(), PREF_NAME);
    }

    private static final String TOKEN = "TOKEN";
    private static final String REFRESH_TOKEN = "refreshToken";

    public static String getString(Context context, String key) {
        if (TOKEN.equals(key) || REFRESH_TOKEN.equals(key)) {
            TokenInfoBean session = TokenPreUtil.getTokenInfoBean(context.getApplicationContext());
            String value = session == null ? null : TOKEN.equals(key) ? session.getToken() : session.getRefreshToken();
            return value == null ? "" : value;
        }
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        String value = prefs(context).getStr(key, null);
        if (value == null) {
            value = fromProgramLogin(context, key);
        }
        return value == null ? defValue : value;
    }

    /**
     * What the old sign-in stored about the account ("account_id", "account_name", "child_id": the
     * default child), read from the program's login while nothing was stored under it.
     */
    private static String fromProgramLogin(Context context, String key) {
        AccountInfoBean account = AccountInfoUtil.getAccountInfoBean(context.getApplicationContext());
        if (account == null || account.getUserSimpleDTO() == null) {
            return null;
        }
        switch (key) {
            case "account_id":
                return account.getUserSimpleDTO().getId();
            case "account_name":
                return account.getUserSimpleDTO().getName();
            case "child_id":
                return AccountInfoUtil.getStudentAccountId(context.getApplicationContext());
            default:
                return null;
        }
    }

    /** The stored text, or defValue when it is missing or empty. */
    public static String getStringOrDefault(Context context, String key, String defValue) {
        String value = getString(context, key);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        if (TOKEN.equals(key) || REFRESH_TOKEN.equals(key)) {
            TokenInfoBean session = new TokenInfoBean();
            session.setToken(TOKEN.equals(key) ? value : getString(context, TOKEN));
            session.setRefreshToken(REFRESH_TOKEN.equals(key) ? value : getString(context, REFRESH_TOKEN));
            if (TextUtils.isEmpty(session.getToken()) && TextUtils.isEmpty(session.getRefreshToken())) {
                TokenPreUtil.clearTokenInfo(context.getApplicationContext());
            } else {
                TokenPreUtil.saveTokenInfo(context.getApplicationContext(), session);
            }
            return;
        }
        prefs(context).saveStr(value, key);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).saveInt(value, key);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).saveLong(value, key);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBool(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).saveBoolean(value, key);
    }

    /** Keeps the object's fields as JSON under its class name. */
    public static void saveObject(Object object) {
        if (object != null) {
            putString(BaseApplication.getInstance(), object.getClass().getName(), JSON.toJSONString(object));
        }
    }

    /** The object saved for this class, or null when none is saved. */
    public static <T> T initFromSharePreference(Class<T> clazz) {
        String json = getString(BaseApplication.getInstance(), clazz.getName());
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clazz);
    }

    /** Fills the given object's fields from the one saved for its class; unchanged when none is. */
    public static <T> T initFromSharePreference(T object) {
        Object saved = initFromSharePreference(object.getClass());
        if (saved != null) {
            for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        field.set(object, field.get(saved));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return object;
    }
}
