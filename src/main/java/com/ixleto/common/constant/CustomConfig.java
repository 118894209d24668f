package com.ixleto.common.constant;

public class CustomConfig {


    /**
     * 0 正式环境
     * 1 预发布环境
     * 2 测试环境
     * 3 开发环境
     */
    private static final int CURR_ENVIRONMENT = RunNewEnvironment.ENVIRONMENT_BETA_DEV;



    public static String getTmsApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_TMS];
    }

    public static String getMistakenApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_MISTAKEN];
    }

    public static String getCmsApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_CMS];
    }

    public static String getTeachingApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_TEACHING];
    }

    public static String getArchiveApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_ARCHIVE];
    }

    public static String getPassportApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_PASSPORT];
    }

    public static String getUmsApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_UMS];
    }

    public static String getSxtApiHost() {
        return RunNewEnvironment.BASE_APIS[CURR_ENVIRONMENT] + RunApplication.APLICATION_NAMES[RunApplication.API_SXT];
    }

    private static class RunNewEnvironment {

        /**
         * index of each server environment in BASE_APIS and BASE_WEB.
         * keep it in the same order as the arrays.
         */
        static final int ENVIRONMENT_RELEASE_VPC = 0;
        static final int ENVIRONMENT_RELEASE_READY = 1;
        static final int ENVIRONMENT_BETA_TEST = 2;
        static final int ENVIRONMENT_BETA_DEV = 3;

        /**
         * The roots have no trailing slash because every application path starts with one, so the
         * joined URL gets exactly one slash.
         */
        static final String[] BASE_APIS = new String[]{
                "http://api.platform.example",
                "http://api.pre.platform.example",
                "http://api.test.platform.example",
                "http://swagger.dev.platform.example"
        };

        static final String[] BASE_WEB = new String[]{
                "http://portal.platform.example",
                "http://portal.pre.platform.example",
                "http://portal.test.platform.example",
                "http://swagger.dev.platform.example"
        };

    }

    private static class RunApplication {

        /**
         * index of each application path in APLICATION_NAMES.
         * keep it in the same order as the array.
         */
        static final int API_TMS = 0;
        static final int API_MISTAKEN = 1;
        static final int API_CMS = 2;
        static final int API_TEACHING = 3;
        static final int API_ARCHIVE = 4;
        static final int API_PASSPORT = 5;
        static final int API_UMS = 6;
        static final int API_SXT = 7;

        static final String[] APLICATION_NAMES = new String[]{
                "/platform/",
                "/mistaken/",
                "/cms/",
                "/teaching/",
                "/archive/",
                "/passport/",
                "/platform/",
                "/sxt/"
        };
    }
}
