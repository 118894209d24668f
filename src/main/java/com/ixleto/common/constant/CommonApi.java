/*
 * Builds endpoint URLs by appending API paths to hosts read from
 * cn.belmeria.android.base.net.CustomConfig, which is a different class from the CustomConfig in
 * this package. Each host is read once when the class loads, and every URL is concatenated right
 * after that, so the URLs keep whatever host values existed at that moment.
 */
package com.ixleto.common.constant;

public class CommonApi {
    /**
     * Static fields initialize in textual order, so these host fields must stay above the URL
     * fields that concatenate them.
     */
    private static String TMS_HDKT = cn.belmeria.android.base.net.CustomConfig.getTmsApiHost();


    private static String MISTAKEN_HDKT = cn.belmeria.android.base.net.CustomConfig.getMistakenApiHost();


    private static String CMS_HDKT = cn.belmeria.android.base.net.CustomConfig.getCmsApiHost();


    private static String TEACHING_HDKT = cn.belmeria.android.base.net.CustomConfig.getTeachingApiHost();


    private static String ARCHIVE_HDKT = cn.belmeria.android.base.net.CustomConfig.getArchiveApiHost();


    private static String PASSPORT_HDKT = cn.belmeria.android.base.net.CustomConfig.getPassportApiHost();


    private static String UMS_HDKT = cn.belmeria.android.base.net.CustomConfig.getUmsApiHost();




    //==================登录================
    //手机号登录
    public static String mobile_login = PASSPORT_HDKT + "api/auth/login";
    //注册
    public static String sign_in = PASSPORT_HDKT + "api/auth/sign_in";
    //刷新token
    public static String refresh_token = PASSPORT_HDKT + "api/auth/refresh_token";

    /**
     * oss token
     */
    public static String oss_token = "" + PASSPORT_HDKT;


    public static String get_user_info = UMS_HDKT + "api/user/get_user_info";

    //获取用户的角色
    public static String get_user_roles = UMS_HDKT + "api/user-auth/get_user_roles";


    /**
     * 分页查询学校用户列表
     */
    public static String page_school_user = UMS_HDKT + "api/user/page_school_user";




}
