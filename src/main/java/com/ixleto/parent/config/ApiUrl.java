/*
 * Builds full request URLs for the college admission endpoints by appending fixed
 * mobile/collegeController paths to a server base URL from CommonConfig.
 */
package com.ixleto.parent.config;

import com.zenmevan.CommonConfig;

/**
 * 请求服务器接口地址
 */

public class ApiUrl {
    /**
     * Read once at class initialization. Each constant below copies the value at that point, so
     * later changes to this non-final field or to CommonConfig leave them unchanged.
     */
    public static String SERVICE_URL_MOBILE_PREFIX = CommonConfig.getServerBaseUrl();

    /**
     * The paths carry no leading slash, so the base URL is expected to end with one.
     */
    public static final String GET_EXAM_AND_MATRICULATE_INFO = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/getExamAndMatriculateInfo.do";
    public final static String GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/getFamousUniversityMatriculateInfo.do";
    public final static String GET_REGIONS = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/getRegions.do";
    public final static String GET_MATRICULATE_WITHIN_RANK = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/getMatriculateWithinRank.do";
    public final static String SAVE_SCALE = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/saveScale.do";
    public final static String GET_MAJOR_MATRICULATE_INFO = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/getMajorMatriculateInfo.do";
    public final static String GET_MODULES_BY_ACCOUNT = SERVICE_URL_MOBILE_PREFIX + "mobile/collegeController/getModulesByAccount.do";

}
