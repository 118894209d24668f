package cn.belmeria.android.base.prefer;

/**
 * Key-value settings of the app. Every save method takes the value first, then the key.
 */
public interface PreferencesHelper {

    void saveStr(String value, String key);

    void saveLong(long value, String key);

    /**
     * 0 when nothing is stored under the key.
     */
    long getLong(String key);
}
