/*
 * Holds two shared names, one for a cache and one for a preferences file. The private constructor
 * blocks instantiation.
 */
package cn.belmeria.android.base.utils;

public final class AppConstants {
    public static final String CACHE_NAME = "sxt_cache";// 缓存

    public static final String PREF_NAME = "sxt_pref";// 偏好设置

    private AppConstants() {
    }
}
