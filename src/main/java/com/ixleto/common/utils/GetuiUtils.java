/*
 * Wraps the push SDK's singleton manager to switch push delivery off or on for a context,
 * discarding any exception. Also defines integer codes for the pushed message types.
 */
package com.ixleto.common.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GetuiUtils {

    // 消息类型
    public static final int SXT_MSG_TYPE_PUBLISH_SCORE = 1; // 发布分数
    public static final int SXT_MSG_TYPE_XB_PARENT = 2;
    public static final int SXT_MSG_TYPE_XB_STUDENT = 3;
    public static final int SXT_MSG_TYPE_INVITATION_ANALYSIS = 4;
    public static final int SXT_MSG_TYPE_CUSTOM_MESSAGE = 5; // 自定义消息推送
    public static final int SXT_MSG_TYPE_SCORE_GRADE = 6;

    public static void turnOffPush(Context context) {
        try {
            // Exceptions are swallowed, so callers get no signal when the switch fails.
            PushManager.getInstance().turnOffPush(context);
        } catch (Exception e) {
        }
    }

    public static void trunOnPush(Context context) {
        try {
            PushManager.getInstance().turnOnPush(context);
        } catch (Exception e) {
        }
    }
}
