/*
 * Selects the server environment and builds each service host from it. An environment is an index
 * shared by BASE_APIS and BASE_WEB. Each host getter reads the saved index from the "sxt_pref"
 * preferences, falling back to the build default, stores it in CURR_ENVIRONMENT and appends an
 * application path chosen by a RunApplication index. saveCurrEnvironment only writes the index, so
 * hosts change on the next getter call, and ApiConstants' cached hosts change only after its
 * resetBase.
 */
package cn.belmeria.android.base.net;

import cn.belmeria.android.BuildConfig;
import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;

public class CustomConfig{
    public static final boolean IS_TEST = false;
    /**
     * Values 0 to 6 each pick one entry of BASE_APIS and of BASE_WEB, which both hold seven
     * entries. An added environment needs an entry at the same position in both arrays.
     */
    public interface RunNewEnvironment {
        int ENVIRONMENT_BETA_DEV = 0;   //开发服务器地址
        int ENVIRONMENT_BETA_TEST = 1;  //测试服务器地址
        int ENVIRONMENT_RELEASE_READY = 2; //预发布环境
        int ENVIRONMENT_RELEASE_VPC = 3;   //正式服务器地址(用户用的)
        int ENVIRONMENT_BETA_H5 = 4;   // h5测试地址
        int ENVIRONMENT_BETA_HTTPS = 5;   // https测试地址
        int ENVIRONMENT_LOCAL = 6;   // 本机后端替身 (stubs/backend)

        /**
         * Entries 1, 4 and 5 are the same address, so ENVIRONMENT_BETA_H5 and
         * ENVIRONMENT_BETA_HTTPS differ from the test environment only in their BASE_WEB entry.
         */
        String[] BASE_APIS = {
                "http://api2.dev.school-platform.example", // 开发环境
                "http://api2.test.school-platform.example", // 测试环境
                "http://api2.pre.school-platform.example", // 预发布环境
                "http://api2.school-platform.example", // 生产环境
                "http://api2.test.school-platform.example",

                "http://api2.test.school-platform.example", // https环境
                "http://127.0.0.1:18080", // 本机后端替身
        };

        String[] BASE_WEB = {
                "http://portal2.dev.school-platform.example/sxt-h5",
                "http://portal2.test.school-platform.example/sxt-h5",
                "http://portal2.pre.school-platform.example/sxt-h5",
                "http://portal2.school-platform.example/sxt-h5",
                "http://172.16.1.246:3006/sxt-h5",
                "https://portal2.test.school-platform.example/sxt-h5",
                "http://127.0.0.1:18080/sxt-h5"
        };

        String[] UPDATE_APIS = {
                "http://update.school-platform.example/version/",
                "http://update.school-platform.example/version/",
                "http://192.168.2.48:8080/autoupdate/version/check",
                "http://192.168.2.48:8080/autoupdate/version/check",
        };
    }

    /**
     * Starts at the build default. getBaseApi and getBaseWeb overwrite it with the saved index and
     * pass its current value as the fallback; since only they write it, the fallback stays the
     * build default.
     */
    private static int CURR_ENVIRONMENT = BuildConfig.API_SERVER_URL;

    private static final String CURR_ENVIRONMENT_PREFER = "CURR_ENVIRONMENT_PREFER";

    /**
     * Writes the index only; CURR_ENVIRONMENT and hosts already built stay as they are until the
     * next getter call or ApiConstants.resetBase. A value outside 0 to 6 is stored as given, and
     * later getters then throw ArrayIndexOutOfBoundsException.
     */
    public static void saveCurrEnvironment(int environment) {
        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveInt(environment, CURR_ENVIRONMENT_PREFER);
    }

    private static class RunApplication {
        /**
         * Eighteen entries, indices 0 to 17, that are repeated in places. Each index the host
         * getters use, except APPLICATION_OSS_UPLOAD, points at a path ending in "/", so the
         * request paths in ApiConstants need no leading slash.
         */
        static final String[] APLICATION_NAMES = {
                "/platform/",
                "/archive/",
                "/cms/",
                "/teaching/",
                "/archive/",
                "/passport/",
                "/platform/",
                "/platform",
                "/SXWFrame",
                "/ebag-ketang-webapi/",
                "/sxtnew",
                "/kewaiwap/kewai/",
                "/oss",               //OSS
                "/sxt/",
                "/exam/",
                "/pay/",
                "/update/",
                "/test/",

        };


        static final int API_TMS = 0;       //管理服务
        static final int API_MISTAKEN = 1;  //错题本服务
        static final int API_CMS = 2;       //教育资源服务
        static final int API_TEACHING = 3;  //教务管理服务
        static final int API_ARCHIVE = 4;   //公用服务
        static final int API_PASSPORT = 5;  //通行服务
        static final int API_UMS = 6;       //用户服务 

        static final int API_TF  = 17;     // 口袋试卷/试题
        static final int API_SXT = 13;     //首席通
        static final int API_EXAM = 14;    //考试服务(题库服务)
        static final int API_PAY = 15;      //支付
        static final int API_UPDATE = 16;   //自动更新服务

        //应用包名
        static final int APPLICATION_SXWFRAME = 4;         //系统API应用服务
        static final int APPLICATION_EBAG_KETANG = 5;      //课堂管理
        static final int APPLICATION_PLATFORM = 3;            //系统服务
        static final int APPLICATION_OSS = 6;               //资源服务
        static final int APPLICATION_KEWAIWAP = 7;         //课外管理
        static final int APPLICATION_OSS_UPLOAD = 8;
    }

    // 获取基础API环境
    private static String getBaseApi() {
        AppPreferencesHelper appHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        // Reads the saved index on every call, so each host getter costs one preferences lookup
        // and picks up a value saved by saveCurrEnvironment.
        CURR_ENVIRONMENT = appHelper.getInt(CURR_ENVIRONMENT_PREFER, CURR_ENVIRONMENT); // 默认地址分配
        String baseApi = RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT];
        return baseApi;
    }
    // 获取基础Web环境
    private static String getBaseWeb() {
        AppPreferencesHelper appHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        CURR_ENVIRONMENT = appHelper.getInt(CURR_ENVIRONMENT_PREFER, CURR_ENVIRONMENT); // 默认地址分配
        // Uses the same saved index as getBaseApi, so API and web hosts read at the same time come
        // from the same environment.
        String baseWeb = RunNewEnvironment.BASE_WEB[CURR_ENVIRONMENT];
        return baseWeb;
    }
    public static String getTmsApiHost() {
        // With index 2 saved, this returns BASE_APIS[2] followed by "/platform/". getUmsApiHost
        // gives the same string, because API_TMS and API_UMS both select "/platform/".
        return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_TMS];
    }
    public static String getMistakenApiHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_MISTAKEN]; }
    public static String getCmsApiHost() {
        return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_CMS];
    }
    public static String getTeachingApiHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_TEACHING]; }
    public static String getArchiveApiHost() {
        return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_ARCHIVE];
    }
    public static String getPassportApiHost() {
        return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_PASSPORT];
    }
    public static String getUmsApiHost() {
        return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_UMS];
    }
    public static String getTfApiHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_TF]; }
    /**
     * Uses API_PASSPORT, so it returns the same string as getPassportApiHost.
     */
    public static String getSxwLogHost() {
        return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_PASSPORT];
    }
    /**
     * Index 8 selects "/SXWFrame", so unlike the other getters this host has no trailing slash.
     */
    public static String getOssUploadHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.APPLICATION_OSS_UPLOAD]; }
    public static String getSxtHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_SXT]; }
    public static String getExamHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_EXAM]; }
    public static String getUpdateHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_UPDATE]; }
    public static String getPayHost() { return getBaseApi() + RunApplication.APLICATION_NAMES[RunApplication.API_PAY]; }
    /**
     * The only getter built from BASE_WEB; it adds no application path.
     */
    public static String getWebHost() { return getBaseWeb(); }
    /** Host of the 智慧填报 pages: a server of their own, this machine in the stand-in environment. */
    public static String getTyjHost() {
        // Called first so that CURR_ENVIRONMENT holds the saved index before the comparison below;
        // its result is returned only in ENVIRONMENT_LOCAL.
        String base = getBaseApi();
        // Every other environment, from development to production, gets the same fixed address.
        return CURR_ENVIRONMENT == RunNewEnvironment.ENVIRONMENT_LOCAL ? base : "http://203.0.113.10:8808";
    }
}
