/*
 * Request and page addresses for the app, each built by joining a host from CustomConfig with a
 * fixed path. The host fields are filled when the class is first used, and each CustomConfig
 * getter reads the stored environment from preferences at that moment. resetBase reloads the hosts
 * and rebuilds the non-final addresses. The final addresses, and CommonApi's fields, keep the
 * hosts read at first load. A change to the saved environment therefore reaches the non-final
 * addresses only after resetBase runs.
 */
package cn.belmeria.android.base.net;

import java.io.File;

public class ApiConstants {
    /**
     * Every *_HDKT here except WEB_HDKT is a BASE_APIS entry plus an application path that ends in
     * "/". For example, with environment 3 saved, PASSPORT_HDKT is BASE_APIS[3] followed by
     * "/passport/", and mobile_login then appends "api/auth/mobile_login".
     */
    public static String TF_HDKT = CustomConfig.getTfApiHost();
    public static String TMS_HDKT = CustomConfig.getTmsApiHost();
    public static String MISTAKEN_HDKT = CustomConfig.getMistakenApiHost();
    public static String CMS_HDKT = CustomConfig.getCmsApiHost();
    public static String TEACHING_HDKT = CustomConfig.getTeachingApiHost();
    public static String ARCHIVE_HDKT    = CustomConfig.getArchiveApiHost();
    public static String PASSPORT_HDKT = CustomConfig.getPassportApiHost(); // 公用API
    public static String UMS_HDKT = CustomConfig.getUmsApiHost();
    public static String SXT_HDKT = CustomConfig.getSxtHost();
    public static String EXAM_HDKT = CustomConfig.getExamHost();
    public static String UPDATE_HDKT = CustomConfig.getUpdateHost();
    public static String PAY_HDKT = CustomConfig.getPayHost();
    /**
     * WEB_HDKT is a BASE_WEB entry used as it stands, with no trailing slash, which is why the
     * page paths below start with "/".
     */
    public static String WEB_HDKT = CustomConfig.getWebHost();
    /*用户登录*/
    public static String mobile_login = ApiConstants.PASSPORT_HDKT + "api/auth/mobile_login";
    /*刷新token*/
    public static String refresh_token = ApiConstants.PASSPORT_HDKT + "api/auth/refresh_token";
    public static String oss_token = ApiConstants.PASSPORT_HDKT + "/api/oss/get_sts";
    /*视频转码*/
    public static String transcode = ApiConstants.ARCHIVE_HDKT + "/api/transcode/transcode";
    /**
     * Final, so it is fixed at class load; resetBase does not rebuild it, and it keeps the host
     * that was read first. The same holds for every final address below.
     */
    public static final String SEND_AUTH_CODE_API = ApiConstants.PASSPORT_HDKT + "api/sms/send_auth_code"; // 发送验证码Api
    public static final String VALID_AUTH_CODE_API = ApiConstants.PASSPORT_HDKT + "api/sms/valid_auth_code"; // 验证验证码Api
    public static final String FORGET_PASSWORD_API = ApiConstants.PASSPORT_HDKT + "api/account/forget_password"; // 忘记密码Api
    public static final String MODIFY_PASSWORD_API = ApiConstants.PASSPORT_HDKT + "api/account/modify_password"; // 修改密码
    public static final String create_operation = ApiConstants.CMS_HDKT + "api/operation/create_operation";
    public static String get_user_info = ApiConstants.UMS_HDKT + "api/user/get_user_info";    //获取用户信息
    public static final String UPDATE_PHONE_NUMBER_API = ApiConstants.UMS_HDKT + "api/user/update_phone_number/";    // 修改手机号Api
    public static String get_banner_info = ApiConstants.CMS_HDKT + "api/banner/list_splash_screen";
    public static String get_banner_info_notoken= ApiConstants.CMS_HDKT + "/api/banner/list_splash_screen/without_token";//获取开机动画-无token
    public static String check_version = ApiConstants.UPDATE_HDKT + "update/check";
    public static final String TOPIC_URL = ApiConstants.WEB_HDKT + "/page/topic/";    //话题
    /**
     * Ends in a query key, so the id value is appended directly after it.
     */
    public static final String ANALYSIS_URL = ApiConstants.WEB_HDKT + "/page/consult/analysis/?id=";    //解析详情
    public static final String analysis_mine = ApiConstants.WEB_HDKT + "/page/analysis_mine/?id=";   //我的解析
    public static final String TOPIC_DETAIL_RUL = ApiConstants.WEB_HDKT + "/page/topic/detail/?id=";  //话题详情
    public static final String MESSAGE_URL = ApiConstants.WEB_HDKT + "/page/message/msg_nav/";   //消息
    public static final String GRADELIST_STUDENT_PARENT_URL = ApiConstants.WEB_HDKT + "/page/consult/list_student/";  //成绩列表:学生,家长
    public static final String GRADEINFO_STUDENT_PARENT_URL = ApiConstants.WEB_HDKT + "/page/consult/detail_student/?examId=";  //成绩详情:学生,家长
    public static final String GRADELIST_TEACHER_URL = ApiConstants.WEB_HDKT + "/page/consult/list_teacher/";  //成绩列表:老师
    public static final String GRADELIST_LEADER_URL = ApiConstants.WEB_HDKT + "/page/consult/list_director/";   //成绩列表:学校领导
    public static final String GRADE_TEACHERINFO_URL= ApiConstants.WEB_HDKT + "/page/consult/nav_teacher/?examId=";   //成绩详情:老师
    public static final String analysis_list = ApiConstants.WEB_HDKT + "/page/exam/analysis_list/";   //解析列表
    public static final String exam_list = ApiConstants.WEB_HDKT + "/page/answer/exam_list/";   //答案列表
    public static final String list_student_vector = ApiConstants.WEB_HDKT + "/page/consult/list_student_vector/";     //分科情况(学生)
    public static final String list_teacher_vector = ApiConstants.WEB_HDKT + "/page/consult/list_teacher_vector/";     //分科情况(老师)
    public static final String COMMENT_DETAIL_URL = ApiConstants.WEB_HDKT + "/page/topic/super/?commentId=";     //话题回复
    public static final String REPORT_URL = ApiConstants.WEB_HDKT + "/page/ncee/report/info/";     //本次考试
    public static final String REPORT_INFO_URL = ApiConstants.WEB_HDKT + "/page/ncee/report/detail/?id=";     //考试报告
    /**
     * Ends in "?", so the whole query string goes after it.
     */
    public static final String XB_SHARE = ApiConstants.WEB_HDKT + "/page/scholar/?";     //校榜分享

    /**
     * Reloads each host from CustomConfig, which reads the stored environment again, so a value
     * saved through CustomConfig.saveCurrEnvironment takes effect here. Each of the thirteen
     * getter calls opens the preferences anew.
     */
    public static void resetBase(){
        TF_HDKT = CustomConfig.getTfApiHost();
        TMS_HDKT = CustomConfig.getTmsApiHost();
        MISTAKEN_HDKT = CustomConfig.getMistakenApiHost();
        CMS_HDKT = CustomConfig.getCmsApiHost();
        TEACHING_HDKT = CustomConfig.getTeachingApiHost();
        ARCHIVE_HDKT = CustomConfig.getArchiveApiHost();
        PASSPORT_HDKT = CustomConfig.getPassportApiHost(); // 公用API
        UMS_HDKT = CustomConfig.getUmsApiHost();
        SXT_HDKT = CustomConfig.getSxtHost();
        EXAM_HDKT = CustomConfig.getExamHost();
        UPDATE_HDKT = CustomConfig.getUpdateHost();
        PAY_HDKT = CustomConfig.getPayHost();
        WEB_HDKT = CustomConfig.getWebHost();
        // The full addresses that are not final are built again on the new hosts.
        mobile_login = PASSPORT_HDKT + "api/auth/mobile_login";
        refresh_token = PASSPORT_HDKT + "api/auth/refresh_token";
        oss_token = PASSPORT_HDKT + "/api/oss/get_sts";
        transcode = ARCHIVE_HDKT + "/api/transcode/transcode";
        get_user_info = UMS_HDKT + "api/user/get_user_info";
        get_banner_info = CMS_HDKT + "api/banner/list_splash_screen";
        get_banner_info_notoken = CMS_HDKT + "/api/banner/list_splash_screen/without_token";
        check_version = UPDATE_HDKT + "update/check";
    }
    /**
     * APK文件存放路径
     */
    public static final String APK_SAVE_PATH = File.separatorChar + "sxw" +
            File.separatorChar + "sxt" +
            File.separatorChar + "apks" +
            File.separatorChar;
    /**
     * A fixed address that does not follow the selected environment.
     */
    public static final String IS_SHOW_SCORE_TEST = "http://192.168.2.205/xwcz/sxt/ngconfig/index_show_score";  //是否展示成绩
    /**
     * Final and built once at class load, so it keeps the host that getTyjHost returned then, even
     * after resetBase.
     */
    public static final String TYJ_ZHTB_RUL = CustomConfig.getTyjHost() + "/login/login.html";   //跳转URL

}
