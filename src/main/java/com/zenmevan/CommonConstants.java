/*
 * Defines every server and web address the app uses as groups of constants, one group per
 * environment. Each group is a base host plus fixed paths. The class also holds preference keys,
 * intent extra keys and storage settings. The page URLs further down are computed once, when the
 * class initializes, by calling CommonConfig.getH5Prefix and getLeaderH5Prefix. They therefore
 * keep whatever environment code was stored at that moment; a later change to the stored code does
 * not reach them until the process starts again. CommonConfig's getters in turn return the
 * per-environment constants defined here.
 */
package com.zenmevan;

import cn.belmeria.android.base.net.CustomConfig;

public class CommonConstants {

    // 预览环境
    private static String API_URL_PREVIEW = "http://api.pre.campus.example";
    /**
     * Static fields are initialized in the order they are written, and Java rejects a forward
     * reference by simple name in these initializers. Each private base host must therefore stay
     * above the URLs that concatenate it.
     */
    public static String SXT_URL_PREVIEW = API_URL_PREVIEW + "/sxtnew/";
    public static String GATEWAY_URL_PREVIEW = API_URL_PREVIEW + "/gateway/";
    public static final String SERVER_ANALYSIS_URL_PREVIEW = API_URL_PREVIEW + "/score/school";
    public static final String CHECK_VERSION_PREVIEW = API_URL_PREVIEW + "/update/update/check";

    // 测试环境
    private static String API_URL_TEST = "http://api.test.campus.example";
    public static String SXT_URL_TEST = API_URL_TEST + "/sxtnew/";
    public static String GATEWAY_URL_TEST = API_URL_TEST + "/gateway/";
    /**
     * This test analysis URL uses a fixed LAN address instead of API_URL_TEST, so it does not
     * follow a change to that base.
     */
    public static final String SERVER_ANALYSIS_URL_TEST = "http://192.168.2.85:82/school/school/";
    public static final String CHECK_VERSION_TEST = API_URL_TEST + "/update/update/check";

    // 正式环境
    private static String API_URL = "http://api.campus.example";
    /**
     * These are the production URLs. CommonConfig falls back to them for any unknown environment
     * code.
     */
    public static String SXT_URL_ALI_API = API_URL + "/sxtnew/";
    public static String GATEWAY_URL_ALI_API = API_URL + "/gateway/";
    public static final String SERVER_ANALYSIS_URL_ALI_API = API_URL + "/score/school";
    public static final String CHECK_VERSION = API_URL + "/update/update/check";

    //开发环境
    private static String API_URL_DEV = "http://api.dev.campus.example";
    public static String SXT_URL_DEV = API_URL_DEV + "/sxtnew/";
    public static String GATEWAY_URL_DEV = API_URL_DEV + "/gateway/";
    public static final String SERVER_ANALYSIS_URL_DEV = API_URL_DEV + "/score/school";
    /**
     * This constant is named CHECK_VERSION__DEV, with the double underscore, and
     * CommonConfig.getUpdateUrl refers to it by that exact name.
     */
    public static final String CHECK_VERSION__DEV = API_URL_DEV + "/update/update/check";

    // H5前缀
    // 本机后端替身 (stubs/backend): the address of the program's environment for this machine
    private static String API_URL_LOCAL = CustomConfig.RunNewEnvironment.BASE_APIS[CustomConfig.RunNewEnvironment.ENVIRONMENT_LOCAL];
    /**
     * The LOCAL base is read from CustomConfig's BASE_APIS table at the local index.
     * initEnvironment compares the build setting against that same index, so the LOCAL code and
     * these URLs point at one entry.
     */
    public static String SXT_URL_LOCAL = API_URL_LOCAL + "/sxtnew/";
    public static String GATEWAY_URL_LOCAL = API_URL_LOCAL + "/gateway/";
    public static final String SERVER_ANALYSIS_URL_LOCAL = API_URL_LOCAL + "/score/school";
    public static final String CHECK_VERSION_LOCAL = API_URL_LOCAL + "/update/update/check";
    /**
     * The LOCAL group also carries its own H5, leader and show-score URLs. The other environments
     * define those further down.
     */
    public static final String SXTWAP_URL_LOCAL = API_URL_LOCAL + "/sxtwap/";
    public static final String SXT_LEADER_WAP_URL_LOCAL = API_URL_LOCAL + "/app";
    public static final String IS_SHOW_SCORE_LOCAL = API_URL_LOCAL + "/xwcz/sxt/ngconfig/index_show_score";
    public static final String SXTWAP_URL_TEST = "http://portal.test.campus.example/sxtwap/";
    public static final String SXTWAP_URL_PREVIEW = "http://portal.pre.campus.example/sxtwap/";
    public static final String SXTWAP_URL_ALI_API = "http://portal.campus.example/sxtwap/";
    public static final String SXTWAP_URL_DEV = "http://portal.dev.campus.example/sxtwap/";

    // 校领导相关界面H5前缀
    public static final String SXTWAP_NEW_URL_TEST = "http://portal.test.campus.example/app/";
    public static final String SXT_LEADER_WAP_URL_PREVIEW = "http://portal.pre.campus.example/app";
    public static final String SXT_LEADER_WAP_URL_DEV = "http://portal.dev.campus.example/app";
    public static final String SXT_LEADER_WAP_URL_ALI_API = "http://portal.campus.example/app";

    //是否是多渠道打包
    public static final boolean isMutilChannel = false;

    /**
     * This is the intent extra key under which an index value is passed.
     */
    public static final String INTENT_INT_INDEX = "index";

    /**sharedPreferences*/
    public static final String SP_PHONE_NUM = "phone_num";
    /**
     * The SP_ values are preference key names that identify where each value is stored, not the
     * stored values themselves.
     */
    public static final String SP_PASSWORD = "password";
    public static final String SP_ACCOUNT_ID = "account_id";
    public static final String SP_STU_ACCOUNT_ID = "stu_account_id";
    public static final String SP_CLASSID = "roles_classid";
    public static final String SP_ROLES = "roles_number";
    public static final String SP_APP_TYPE = "sp_app_type";
    public static final String SP_TOKEN_USE_TIME = "token_use_time";
    public static final String SP_TOKEN_INITIAL_TIME = "token_init_time";
    public static final String SP_GETUI_DEVICE_TOKEN = "getui_device_token";
    public static final String SP_PORTRAIT_PATH = "portrait_path";
    public static final String SP_SCHOOL_ROLS = "schoolRols";

    /**
     * 平台classId
     */
    public static final String SP_PLATFORM_CLASSID = "platformClassId";
    /**
     * 是否显示学校排名
     */
    public static final String SP_IS_SHOW_SCORE = "false";

    /**
     * 是否加载图片的设置键
     */
    public static final String SETTING_IS_LOAD_PICTURE = "setting_is_load_picture";

    public static final String OSS_DEFAULT_BUCKET_NAME = "YOUR_OSS_BUCKET_NAME";//阿里云OSS bucket
    /**
     * This is the base OSS address and its endpoint, kept next to the bucket name above.
     */
    public static final String OSS_BATH_URL = "http://resouces.files.example/";//阿里云OSS地址
    public static final String OSS_DEFAULT_END_POINT = "http://oss-cn-hangzhou.aliyuncs.com";//阿里云OSS

    //分页
    public static final String PAGE_SIZE = "10";

    /**
     * WebView传值使用的URL
     */
    public static final String INTENT_EXTRAL_WEB_URL = "extral_web_url";

    /**
     * WebView传值使用的Title
     */
    public static final String INTENT_EXTRAL_TITLE = "extral_title";

    /**
     * 学生首页URL
     */
    public static final String WEB_STUDENT_HOME_URL = CommonConfig.getH5Prefix().concat("stuindex.html");

    /**
     * 老师首页URL
     */
    public static final String WEB_TEACHER_HOME_URL = CommonConfig.getH5Prefix().concat("teaindex.html");

    /**
     * 查看分析报告URL
     */
    public static final String WEB_WATCH_ANALYSIS_URL = CommonConfig.getH5Prefix().concat("pages/analysis.html");
    /**
     * 我的分析报告详情URL
     */
    public static final String WEB_MY_ANALYSIS_DETAIL_URL = CommonConfig.getH5Prefix().concat("pages/mineanalydetail.html");
    /**
     * 分享分析报告URL
     */
    public static final String WEB_MY_SHARE_ANALYSIS_URL = CommonConfig.getH5Prefix().concat("pages/shareanalysis.html");

    /**
     * 在线测试URL
     */
    public static final String TEST_RESULT_OUT_URL = CommonConfig.getH5Prefix().concat("pages/testindex.html");
    /**
     * Like every page URL in this class, this value is fixed at class initialization from the H5
     * prefix of the environment stored at that time.
     */
    public static final String TEST_RESULT_URL = CommonConfig.getH5Prefix().concat("pages/testResult.html");


    /**
     * 注册协议URL
     */
    public static final String AGREE__END_URL = CommonConfig.getH5Prefix().concat("pages/register.html");
    /**
     * 服务协议WebView地址
     */
    public static final String AGREE_URL = CommonConfig.getH5Prefix().concat("pages/protocol.html");
    /**
     * 管理模块URL
     */
    public static final String WEB_GO_TO_END_MANAGER_URL = CommonConfig.getH5Prefix().concat("pages/index.html");

    /**
     * 校领导
     */
    public static final String WEB_GO_TO_XXLD_MANAGER_URL = CommonConfig.getH5Prefix().concat("pages/leaderindex.html");
    /**
     * 年级主任
     */
    public static final String WEB_GO_TO_NJZR_MANAGER_URL = CommonConfig.getH5Prefix().concat("pages/leaderindex.html");

    /**
     * 班主任
     */
    public static final String WEB_GO_TO_BZR_MANAGER_URL = CommonConfig.getH5Prefix().concat("pages/headteacher.html");

    /**
     * 试卷分析
     */
    public static final String WEB_GO_TO_EXAM_ANALYSIS_URL = CommonConfig.getH5Prefix().concat("pages/paperanalysis.html");
    /**
     * 成绩点评URL
     */
    public static final String WEB_GO_TO_PERFORMANCE_REVIEW_URL = CommonConfig.getH5Prefix().concat("pages/my_scorecomment.html");

    /**
     * 个人分析
     */
    public static final String WEB_GO_TO_IPARSE_ACTIVITY_URL = CommonConfig.getH5Prefix().concat("pages/myselfanalysis.html");
    /**
     * 邀请分析
     */
    public static final String WEB_GO_TO_INVITE_ACTIVITY_URL = CommonConfig.getH5Prefix().concat("pages/inviteanalysis.html");

    /**
     * 班主任分析详情
     */
    public static final String WEB_EXAM_TEA_DETAIL_URL = CommonConfig.getH5Prefix().concat("modules/headmaster/headteacata.html");
    /**
     * 学生详情
     */
    public static final String WEB_EXAM_STU_DETAIL_URL = CommonConfig.getH5Prefix().concat("pages/studetail.html");

    /**
     * 评语webview的URL
     */
    public static final String WEB_COMMENT_URL = CommonConfig.getH5Prefix().concat("pages/comment.html");
    /**
     * 分析报告webview的URL
     */
    public static final String WEB_ANALYSIS_URL = CommonConfig.getH5Prefix().concat("pages/analysis.html");
    /**
     * 播放视频webview的URL
     */
    public static final String WEB_PLAY_VIDEO__URL = CommonConfig.getH5Prefix().concat("pages/fullplay.html");


    /**
     * 校领导端H5前缀
     */
    public static final String WEB_TEACHQUALITY_URL = CommonConfig.getLeaderH5Prefix();

    /**
     * 校领导端分析
     */
    public static final String WEB_TRUE_QUERY_WEBVIEW_URL = CommonConfig.getLeaderH5Prefix().concat("/analysis/analysis");

    /**
     * 校领导端学校列表
     */
    public static final String WEB_NEW_EXAM_TEA_DETAIL_URL = CommonConfig.getLeaderH5Prefix().concat("/schools_list");

    /**
     * 是否显示学校排名接口web
     */
    public static final String IS_SHOW_SCORE_TEST = "http://192.168.2.205/xwcz/sxt/ngconfig/index_show_score";
    /**
     * The DEV and PREVIEW show-score URLs sit on the API hosts, while production uses a separate
     * log host and TEST a fixed LAN IP. CommonConfig.getApple chooses among these and the LOCAL
     * one.
     */
    public static final String IS_SHOW_SCORE_URL_DEV = "http://api.dev.campus.example/xwcz/sxt/ngconfig/index_show_score";
    public static final String IS_SHOW_SCORE_URL_PREVIEW = "http://api.pre.campus.example/xwcz/sxt/ngconfig/index_show_score";
    public static final String IS_SHOW_SCORE = "http://log.campus.example/xwcz/sxt/ngconfig/index_show_score";

}
