/*
 * Holds push message type identifiers as public string constants, each value identical to its
 * constant name, for comparison with type strings elsewhere in the app.
 */
package com.ixleto.common.utils;

public class PushMessageTypeUitls {
    public static final String SXT_MSG_TYPE_PUBLISH_SCORE = "SXT_MSG_TYPE_PUBLISH_SCORE";
    public static final String SXT_MSG_TYPE_SCORE_GRADE= "SXT_MSG_TYPE_SCORE_GRADE";
    public static final String SXT_MSG_TYPE_CUSTOM_MESSAGE = "SXT_MSG_TYPE_CUSTOM_MESSAGE";
    public static final String SXT_MSG_TYPE_INVITATION_ANALYSIS = "SXT_MSG_TYPE_INVITATION_ANALYSIS";
    //家长绑定学生端
    public static final String SXT_MSG_TYPE_XB_PARENT= "SXT_MSG_TYPE_XB_PARENT";
    //学生完成绑定
    public static final String SXT_MSG_TYPE_XB_STUDENT= "SXT_MSG_TYPE_XB_STUDENT";

}
