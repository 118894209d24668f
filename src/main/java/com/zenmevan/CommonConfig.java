/*
 * Picks the server and web addresses the app uses from an environment code stored in preferences
 * under "Environment". initEnvironment writes a default code only when none is stored yet. Each
 * getter then reads that code and maps it to the matching constant in CommonConstants, and any
 * unknown code falls back to the production set. The four API getters first check for a stored
 * "ali_dns_ip" and, when one is present, build the address from that IP whatever the environment
 * is. The H5, update, leader and score getters look only at the environment code. Running
 * initEnvironment first makes sure a code is stored before the getters call equals on it.
 */
package com.zenmevan;

import android.text.TextUtils;

import cn.belmeria.android.BuildConfig;
import cn.belmeria.android.base.net.CustomConfig;

import com.zenmevan.base.BaseApplication;
import com.zenmevan.util.PrefUtils;

/**
 * describe 公共配置
 * 服务器共有4种 TEST(测试)  PREVIEW(预览)  ALI_API(生产)  DEV(开发)
 */
public class CommonConfig {

    
    /**
     * The codes are compared as strings with equals, so a stored value must be exactly one of "1"
     * to "5" to pick its own branch; any other text falls through to the production branch in
     * every getter.
     */
    public static final String TEST = "1";
    public static final String PREVIEW = "2";
    public static final String ALI_API = "3";
    public static final String DEV = "4";
    /** 本机后端替身 (stubs/backend) */
    public static final String LOCAL = "5";

    /**
     * Stores the environment that the program's build setting names (cn.belmeria.android.BuildConfig
     * .API_SERVER_URL: LOCAL for this machine's stand-in) when none is stored yet; called at start.
     */
    public static void initEnvironment() {
        // TextUtils.isEmpty treats both null and "" as unset, so a code that is already stored is
        // never overwritten here.
        if (TextUtils.isEmpty(PrefUtils.getString(BaseApplication.getInstance(), "Environment"))) {
            // The build setting is compared with the local index from CustomConfig (the same index
            // CommonConstants uses to look up the LOCAL host). A match stores LOCAL ("5");
            // anything else stores ALI_API ("3").
            PrefUtils.putString(BaseApplication.getInstance(), "Environment",
                    BuildConfig.API_SERVER_URL == CustomConfig.RunNewEnvironment.ENVIRONMENT_LOCAL ? LOCAL : ALI_API);
        }
    }

    /**
     * 服务器地址
     *
     * @return
     */
    public static String getServerBaseUrl() {
        String baseUrl;
        if (!TextUtils.isEmpty(PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip"))) {//有存储的ip地址时，使用ip地址访问
            baseUrl = "http://" + PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip") + "/sxtnew/";
        } else {
            // The preference is read again in each branch. The chain checks TEST, PREVIEW,
            // ALI_API, DEV and LOCAL in that order and stops at the first match.
            if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(TEST)) {// TEST(测试)
                baseUrl = CommonConstants.SXT_URL_TEST;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(PREVIEW)) {// PREVIEW(预览)
                baseUrl = CommonConstants.SXT_URL_PREVIEW;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(ALI_API)) { //ALI_API(生产)
                baseUrl = CommonConstants.SXT_URL_ALI_API;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(DEV)) {
                baseUrl = CommonConstants.SXT_URL_DEV;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
                baseUrl = CommonConstants.SXT_URL_LOCAL;
            } else {
                // An unknown code, including an empty string, gives the production address.
                baseUrl = CommonConstants.SXT_URL_ALI_API;
            }
        }
        return baseUrl;
    }

    /**
     * 网关地址（新地址）
     *
     * @return
     */
    public static String getServerBaseUrlNew() {
        String baseUrl;
        if (!TextUtils.isEmpty(PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip"))) {//有存储的ip地址时，使用ip地址访问
            // This is the same IP override as getServerBaseUrl but with the /gateway/ path, so the
            // sxtnew and gateway addresses switch to the IP together.
            baseUrl = "http://" + PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip") + "/gateway/";
        } else {
            if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(TEST)) {// TEST(测试)
                baseUrl = CommonConstants.GATEWAY_URL_TEST;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(PREVIEW)) {// PREVIEW(预览)
                baseUrl = CommonConstants.GATEWAY_URL_PREVIEW;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(ALI_API)) { //ALI_API(生产)
                baseUrl = CommonConstants.GATEWAY_URL_ALI_API;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(DEV)) {
                baseUrl = CommonConstants.GATEWAY_URL_DEV;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
                baseUrl = CommonConstants.GATEWAY_URL_LOCAL;
            } else {
                // An unknown code falls back to the production gateway.
                baseUrl = CommonConstants.GATEWAY_URL_ALI_API;
            }
        }
        return baseUrl;
    }

    /**
     * 服务器地址
     *
     * @return
     */
    public static String getServerBaseMobileUrl() {
        String baseMobileUrl;
        if (!TextUtils.isEmpty(PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip"))) {//有存储的ip地址时，使用ip地址访问
            baseMobileUrl = "http://" + PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip") + "/sxtnew/mobile/";
        } else {
            if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(TEST)) {// TEST(测试)
                baseMobileUrl = CommonConstants.SXT_URL_TEST + "mobile/";
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(PREVIEW)) {// PREVIEW(预览)
                baseMobileUrl = CommonConstants.SXT_URL_PREVIEW + "mobile/";
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(ALI_API)) {//ALI_API(生产)
                baseMobileUrl = CommonConstants.SXT_URL_ALI_API + "mobile/";
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(DEV)) {
                baseMobileUrl = CommonConstants.SXT_URL_DEV + "mobile/";
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
                baseMobileUrl = CommonConstants.SXT_URL_LOCAL + "mobile/";
            } else {
                baseMobileUrl = CommonConstants.SXT_URL_ALI_API + "mobile/";
            }
        }
        return baseMobileUrl;
    }

    /**
     * 服务器地址
     *
     * @return
     */
    public static String getServerAnalysisUrl() {
        String baseAnalysisUrl;
        if (!TextUtils.isEmpty(PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip"))) {//有存储的ip地址时，使用ip地址访问
            // The IP-based analysis path is /score/school with no trailing slash, as in the
            // environment constants it replaces.
            baseAnalysisUrl = "http://" + PrefUtils.getString(BaseApplication.getInstance(), "ali_dns_ip") + "/score/school";
        } else {
            if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(TEST)) {// TEST(测试)
                baseAnalysisUrl = CommonConstants.SERVER_ANALYSIS_URL_TEST;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(PREVIEW)) {// PREVIEW(预览)
                baseAnalysisUrl = CommonConstants.SERVER_ANALYSIS_URL_PREVIEW;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(ALI_API)) { //ALI_API(生产)
                baseAnalysisUrl = CommonConstants.SERVER_ANALYSIS_URL_ALI_API;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(DEV)) {
                baseAnalysisUrl = CommonConstants.SERVER_ANALYSIS_URL_DEV;
            } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
                baseAnalysisUrl = CommonConstants.SERVER_ANALYSIS_URL_LOCAL;
            } else {
                baseAnalysisUrl = CommonConstants.SERVER_ANALYSIS_URL_ALI_API;
            }
        }
        return baseAnalysisUrl;
    }

    /**
     * h5前缀
     *
     * @return
     */
    public static String getH5Prefix() {
        // There is no IP override here, so the H5 prefix depends only on the stored environment
        // code.
        String h5Prefix;
        if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(TEST)) {// TEST(测试)
            h5Prefix = CommonConstants.SXTWAP_URL_TEST;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(PREVIEW)) {// PREVIEW(预览)
            h5Prefix = CommonConstants.SXTWAP_URL_PREVIEW;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(ALI_API)) { //ALI_API(生产)
            h5Prefix = CommonConstants.SXTWAP_URL_ALI_API;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(DEV)) {
            h5Prefix = CommonConstants.SXTWAP_URL_DEV;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
            h5Prefix = CommonConstants.SXTWAP_URL_LOCAL;
        } else {
            h5Prefix = CommonConstants.SXTWAP_URL_ALI_API;
        }
        return h5Prefix;
    }

    /**
     * 升级地址
     * @return
     */
    public static String getUpdateUrl() {
        String updateUrl;
        // DEV and LOCAL are checked before ALI_API here. Because the codes are distinct, the order
        // does not change the result.
        if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(TEST)) {// TEST(测试)
            updateUrl = CommonConstants.CHECK_VERSION_TEST;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(PREVIEW)) {// PREVIEW(预览)
            updateUrl = CommonConstants.CHECK_VERSION_PREVIEW;
        }else if(PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(DEV)){
            updateUrl = CommonConstants.CHECK_VERSION__DEV;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
            updateUrl = CommonConstants.CHECK_VERSION_LOCAL;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(ALI_API)) { //ALI_API(生产)
            updateUrl = CommonConstants.CHECK_VERSION;
        } else {
            // An unknown code and ALI_API both resolve to CHECK_VERSION.
            updateUrl = CommonConstants.CHECK_VERSION;
        }
        return updateUrl;
    }

    /**
     * 校领导相关界面H5前缀
     *
     * @return
     */
    public static String getLeaderH5Prefix() {
        // Returns the leader page prefix. The non-test prefixes end in "/app", and CommonConstants
        // appends paths that begin with "/" to the result.
        String leaderh5Prefix;
        if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.TEST)) {//（测试）
            leaderh5Prefix = CommonConstants.SXTWAP_NEW_URL_TEST;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.PREVIEW)) {//（预览）
            leaderh5Prefix = CommonConstants.SXT_LEADER_WAP_URL_PREVIEW;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.DEV)) {//（开发）
            leaderh5Prefix = CommonConstants.SXT_LEADER_WAP_URL_DEV;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
            leaderh5Prefix = CommonConstants.SXT_LEADER_WAP_URL_LOCAL;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.ALI_API)) { //（生产）
            leaderh5Prefix = CommonConstants.SXT_LEADER_WAP_URL_ALI_API;
        } else {
            leaderh5Prefix = CommonConstants.SXT_LEADER_WAP_URL_ALI_API;
        }
        return leaderh5Prefix;
    }

    /**
     * @return 是否展示学校排名接口
     */
    public static String getApple() {
        // Returns the endpoint URL for the show-score setting that matches the environment code.
        String isShowUrl;
        if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.TEST)) {//（测试）
            isShowUrl = CommonConstants.IS_SHOW_SCORE_TEST;

        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.PREVIEW)) {//（预览）
            isShowUrl = CommonConstants.IS_SHOW_SCORE_URL_PREVIEW;

        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.DEV)) {//（开发）
            isShowUrl = CommonConstants.IS_SHOW_SCORE_URL_DEV;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(LOCAL)) {
            isShowUrl = CommonConstants.IS_SHOW_SCORE_LOCAL;
        } else if (PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals(CommonConfig.ALI_API)) { //（生产）
            isShowUrl = CommonConstants.IS_SHOW_SCORE;

        } else {
            // An unknown code uses the production show-score endpoint.
            isShowUrl = CommonConstants.IS_SHOW_SCORE;

        }
        return isShowUrl;
    }

    /**
     * 是否加载图片的设置键
     */
    public static final String SETTING_IS_LOAD_PICTURE = "setting_is_load_picture";

}
