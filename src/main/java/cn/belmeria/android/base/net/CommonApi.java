/*
 * Shared request addresses built by joining ApiConstants hosts with fixed paths. They are computed
 * once, when the class is first used, and reading them initializes ApiConstants first.
 * ApiConstants.resetBase does not touch these fields, so after an environment change they still
 * point at the hosts of first load unless they are reassigned.
 */
package cn.belmeria.android.base.net;

public class CommonApi {
    /*
    公用API
     */
    public static String mobile_login = ApiConstants.PASSPORT_HDKT + "api/auth/login";  //用户登陆Api
    public static String sign_in = ApiConstants.PASSPORT_HDKT + "api/auth/sign_up";  //注册
    public static String send_auth_code = ApiConstants.PASSPORT_HDKT + "api/sms/send_auth_code";  //发送验证码
    public static String valid_auth_code = ApiConstants.PASSPORT_HDKT + "api/sms/valid_auth_code";  //验证验证码
    public static String auth_mobile = ApiConstants.PASSPORT_HDKT + "api/account/auth_mobile";  //手机号授权登陆
    public static String binding_status = ApiConstants.UMS_HDKT + "/api/account/binding_status";  //查询绑定状态
    public static String get_user_info = ApiConstants.UMS_HDKT + "api/user/get_user_info";  //用户详细信息
    public static String get_user_roles = ApiConstants.UMS_HDKT + "/api/user-auth/get_user_roles_for_sxt";   //获取用户角色
    public static String page_school_user = ApiConstants.UMS_HDKT + "api/user/page_school_user";   //班级列表
    public static String update_portrait = ApiConstants.UMS_HDKT + "api/user/update_portrait";   //更换头像
    public static String attachment_create = ApiConstants.CMS_HDKT + "api/attachment/create";   //上传图片
    public static String query_user_activity_page = ApiConstants.TEACHING_HDKT + "api/teaching_activity/query_user_activity_page";   //查看作业
    public static String find_by_class_id = ApiConstants.TMS_HDKT + "api/subject/find_by_class_id";    //科目

}
