package com.ixleto.parent.api;

import cn.belmeria.android.base.net.CustomConfig;

/**
 * Addresses of the old parent screens' requests (the loopj stack), on the server that the program's
 * setting names (the current environment of {@link CustomConfig}). Read once, when first used.
 */
public class ApiUrls {
    private static final String HOST = CustomConfig.getUmsApiHost() + "app/";

    public static final String VERIFY_IDENTITY = HOST + "register/verify_identity";
    public static final String BIND_REGISTER = HOST + "register/bind";
    public static final String SEND_VALIDATE_CODE = HOST + "sms/send_validecode";
    public static final String CHECK_VALIDATE_CODE = HOST + "sms/check_validecode";
    public static final String CHANGE_PASSWORD = HOST + "account/change_password";
    public static final String CHANGE_PHONE = HOST + "account/change_phone";
    public static final String MY_INFO = HOST + "account/my_info";
    public static final String CHANGE_BIND_INFO = HOST + "account/change_bind_info";
    public static final String FEEDBACK = HOST + "feedback/save";
    public static final String MESSAGE_LIST = HOST + "grade_comment/list";
    public static final String GRADE_COMMENT_THANK = HOST + "grade_comment/thank";
    public static final String GRADE_COMMENT_REPLY_LIST = HOST + "grade_comment/reply_list";
    public static final String GRADE_COMMENT_REPLY = HOST + "grade_comment/reply";
    public static final String EXAM_QUESTIONS = HOST + "exam/questions";
}
