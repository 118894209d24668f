/*
 * Holds string constants that name the student, teacher and parents apps in two sets: one set of
 * bare role names and one set of hyphenated client identifiers.
 */
package com.ixleto.common.utils;

public class AppCodeUtils {
    public static final String APP_ANDROID_SXT_STUDENT = "STUDENT";
    public static final String APP_ANDROID_SXT_TEACHER = "TEACHER";
    public static final String APP_ANDROID_SXT_PARENTS = "PARENTS";
    public static final String APP_ANDROID_1N_STUDENT = "1n-android-student";
    public static final String APP_ANDROID_1N_TEACHER = "1n-android-teacher";
    public static final String APP_ANDROID_1N_PARENTS = "1n-android-parents";
}
