package com.zenmevan;

/**
 * The old base's server routes. Each path is read from the constant's name: the calls of the
 * mobile service under {@link CommonConfig#getServerBaseMobileUrl()} ("…/sxtnew/mobile/"), the
 * "_NEW" ones under the gateway {@link #SERVICE_URL_PREFIX_NEW}, the share pages under the H5
 * prefix. The values are taken when the class loads, so a changed environment counts after the
 * restart that DialogSettingURL makes.
 */
public class BizInterface {

    /** The gateway, without its closing slash (PaymentAPI appends "/pay/…"). */
    public static final String SERVICE_URL_PREFIX_NEW = CommonConfig.getServerBaseUrlNew()
            .replaceAll("/+$", "");
    private static final String MOBILE = CommonConfig.getServerBaseMobileUrl();

    // account, register, SMS
    public static final String QUERY_USER_MESSAGE_URL = MOBILE + "register/queryUserMessage";
    public static final String ACTIVITE_ACCOUNT_URL = MOBILE + "register/activateAccount";
    public static final String SEARCH_URL = MOBILE + "register/search";
    public static final String QUERY_CLASSES_URL = MOBILE + "register/queryClasses";
    public static final String AUDIT_REG_URL = MOBILE + "register/auditReg";
    public static final String REGISTER_URL = MOBILE + "register/register";
    public static final String SEND_VALIDECODE_URL = MOBILE + "sms/sendValidateCode";
    public static final String CHECK_VALIDECODE_URL = MOBILE + "sms/checkValidateCode";
    /** Followed by the account id, "/" and the phone number. */
    public static final String CHECK_BIND_PHONE_URL = MOBILE + "account/checkBindPhone/";
    /** Followed by the phone number. */
    public static final String CHECK_BIND_PHONE_URL_FOR_CHANGE_PHONE = MOBILE + "account/checkBindPhoneForChangePhone/";
    public static final String CHECK_CHANGE_PHONE_FORCE = MOBILE + "account/checkChangePhoneForce";
    public static final String UPDATE_PHONE_NUMBER = MOBILE + "account/updatePhoneNumber";
    public static final String RESET_PASSWORD_URL = MOBILE + "account/resetPasswordUrl";
    public static final String RESET_PASSWORD = MOBILE + "account/resetPassword";
    public static final String SET_PORTRAIT_PATH = MOBILE + "account/setPortraitPath";
    public static final String GET_MY_INFO = MOBILE + "account/getMyInfo";
    public static final String HAS_APP_USER = MOBILE + "account/hasAppUser";

    // gateway: sign-in, token, current user
    public static final String LOGIN_URL_WITH_CIPHER_NEW = SERVICE_URL_PREFIX_NEW + "/passport/loginUrlWithCipher";
    public static final String REFRESH_TOKEN_NEW = SERVICE_URL_PREFIX_NEW + "/passport/refreshToken";
    public static final String FIND_CURRENT_USER_NEW = SERVICE_URL_PREFIX_NEW + "/ums/findCurrentUser";
    public static final String FIND_CURRENT_ROLES_NEW = SERVICE_URL_PREFIX_NEW + "/ums/findCurrentRoles";
    /** Followed by the account id. */
    public static final String FIND_CHILD_NEW = SERVICE_URL_PREFIX_NEW + "/ums/findChild/";
    /** Followed by the child's account id. */
    public static final String FIND_CHILD_CLASS_INFO_NEW = SERVICE_URL_PREFIX_NEW + "/ums/findChildClassInfo/";
    public static final String FIND_STU_EXAM_INFO_NEW = SERVICE_URL_PREFIX_NEW + "/exam/findStuExamInfo";
    /** Followed by "/" account id "/" tenant id. */
    public static final String LIST_TEACHER_SUBJECTS_NEW = SERVICE_URL_PREFIX_NEW + "/ums/listTeacherSubjects";

    // teacher
    public static final String SEARCH_THIS_TERM = MOBILE + "teacher/searchThisTerm";
    public static final String QUERY_SUBJECT_URL = MOBILE + "teacher/querySubject";
    public static final String EVALUATE_CLASS_ID = MOBILE + "teacher/evaluateClassId";
    public static final String COURSE_CHANGE_APPLY = MOBILE + "teacher/courseChangeApply";

    // home
    public static final String QUERY_BANNER_LIST = MOBILE + "home/queryBannerList";
    public static final String GET_STUDENT_NEW_PUBLISH = MOBILE + "home/getStudentNewPublish";
    public static final String GET_MODULES_BY_ACCOUNT = MOBILE + "home/getModulesByAccount";
    /** Followed by the exam id. */
    public static final String GET_EXAM_STATE = MOBILE + "home/getExamState/";
    public static final String SHOW_COMMENT = MOBILE + "home/showComment";

    // homework
    public static final String GET_ASSIGNMENTS = MOBILE + "assignment/getAssignments";
    public static final String GET_ONE_STUDENT_ALL_SUBJECTS = MOBILE + "assignment/getOneStudentAllSubjects";
    public static final String GET_QUESTIONS_BY_ASSIGNMENT_ID = MOBILE + "assignment/getQuestionsByAssignmentId";

    // volunteer filling
    public static final String GET_EXAM_AND_MATRICULATE_INFO = MOBILE + "volunteer/getExamAndMatriculateInfo";
    public static final String GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO = MOBILE + "volunteer/getFamousUniversityMatriculateInfo";
    public static final String GET_MAJOR_MATRICULATE_INFO = MOBILE + "volunteer/getMajorMatriculateInfo";
    public static final String GET_MATRICULATE_WITHIN_RANK = MOBILE + "volunteer/getMatriculateWithinRank";
    public static final String GET_REGIONS = MOBILE + "volunteer/getRegions";
    public static final String SAVE_SCALE = MOBILE + "volunteer/saveScale";

    // topics
    public static final String TOPIC_GET_TOPIC_TYPES = MOBILE + "topic/getTopicTypes";
    public static final String TOPIC_GET_TOPIC_LIST = MOBILE + "topic/getTopicList";
    public static final String TOPIC_GET_TOPIC_DETAIL = MOBILE + "topic/getTopicDetail";
    public static final String TOPIC_GET_TOPIC_COMMENTS = MOBILE + "topic/getTopicComments";
    public static final String TOPIC_UPLOAD_COMMENT = MOBILE + "topic/uploadComment";

    // exam comments (exam_fucking)
    public static final String FUCKING_GET_PARENTS_COMMENT = MOBILE + "examComment/getParentsComment";
    public static final String FUCKING_GET_STUDENTS_COMMENT = MOBILE + "examComment/getStudentsComment";
    public static final String FUCKING_UPLOAD_PARENTS_COMMENT = MOBILE + "examComment/uploadParentsComment";
    public static final String FUCKING_UPLOAD_STUDENTS_COMMENT = MOBILE + "examComment/uploadStudentsComment";

    // 学霸 (super student)
    public static final String SUPER_LATEAST_EXAM = MOBILE + "superStudent/lateastExam";
    public static final String SUPER_GET_ONE_SPEAK_COMMENT = MOBILE + "superStudent/getOneSpeakComment";
    public static final String SUPER_UPLOAD_COMMENT = MOBILE + "superStudent/uploadComment";
    public static final String SUPER_SAVE_THUMBS_UP = MOBILE + "superStudent/saveThumbsUp";
    public static final String SUPER_UPLOAD_PLAY_RECORD = MOBILE + "superStudent/uploadPlayRecord";
    public static final String SUPER_UPLOAD_REPORT = MOBILE + "superStudent/uploadReport";
    public static final String SUPER_UPDATE_PARENT_CLICK = MOBILE + "superStudent/updateParentClick";
    /** Share pages, followed by their query ("?issxt=…"). */
    public static final String SUPER_INTO_SHARE = CommonConfig.getH5Prefix() + "pages/superIntoShare.html";
    public static final String SUPER_TALK_DETAIL_SHARE = CommonConfig.getH5Prefix() + "pages/superTalkDetailShare.html";
}
