package com.zenmevan.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import cn.belmeria.android.base.prefer.AppPreferencesHelper;

import com.zenmevan.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The old base's settings, over the program's preference helper, in one file of their own. A
 * string that was never stored reads "" (callers compare it with equals). Whole objects are kept
 * as JSON under their class name.
 */
public class PrefUtils {

    private static final String PREF_NAME = "sxw_common";

    private static AppPreferencesHelper prefs(Context context) {
        return new AppPreferencesHelper(context.getApplicationContext(), PREF_NAME);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getStr(key);
    }

    public static String getString(Context context, String key, String defValue) {
        String value = prefs(context).getStr(key, null);
        return value == null ? defValue : value;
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
