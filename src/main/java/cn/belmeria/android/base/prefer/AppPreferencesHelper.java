package cn.belmeria.android.base.prefer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PreferencesHelper over one SharedPreferences file. Values are written with commit(), so they
 * are on disk when a save returns (some callers exit the process right after saving).
 */
public class AppPreferencesHelper implements PreferencesHelper {

    private final SharedPreferences mPrefs;

    public AppPreferencesHelper(Context context, String prefFileName) {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    @Override
    public void saveStr(String value, String key) {
        mPrefs.edit().putString(key, value).commit();
    }

    /**
     * "" when nothing is stored under the key.
     */
    public String getStr(String key) {
        return mPrefs.getString(key, "");
    }

    public String getStr(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void saveInt(int value, String key) {
        mPrefs.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void saveBoolean(boolean value, String key) {
        mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean getBool(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    @Override
    public void saveLong(long value, String key) {
        mPrefs.edit().putLong(key, value).commit();
    }

    @Override
    public long getLong(String key) {
        return mPrefs.getLong(key, 0L);
    }
}
