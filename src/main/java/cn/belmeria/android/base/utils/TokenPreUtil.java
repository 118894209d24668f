package cn.belmeria.android.base.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.belmeria.android.base.net.bean.OssTokenBean;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.prefer.AppPreferencesHelper;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TokenPreUtil {
    private static final String OSS_TOKEN_INFO = "sxt_osstoken";
    private static final String TOKEN_INFO = "sxt_token";
    private static final String REFRESH_TOKEN_INFO = "sxt_refreshtoken";

    /**
     * Lazily filled caches shared by every caller in the process. Null means the preferences must
     * be read again.
     */
    static TokenInfoBean token;
    static OssTokenBean ossToken;

    public static void saveTokenInfo(Context context, TokenInfoBean infoBean) {
        // Clearing first also drops the cached token, so the next getTokenInfoBean call reloads
        // the values written here.
        clearTokenInfo(context);
        AppPreferencesHelper helper = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
        helper.saveStr(infoBean.getToken(), TOKEN_INFO);
        helper.saveStr(infoBean.getRefreshToken(), REFRESH_TOKEN_INFO);
    }


    public static TokenInfoBean getTokenInfoBean(Context context) {
        // A cached token is returned without rechecking the preferences.
        if (token != null) {
            return token;
        } else {
            AppPreferencesHelper helper = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
            String tokenStr = helper.getStr(TOKEN_INFO);
            // An empty stored token leaves the cache null, so the method returns null and the next
            // call reads the preferences again.
            if (!TextUtils.isEmpty(tokenStr)) {
                token = new TokenInfoBean();
                token.setToken(helper.getStr(TOKEN_INFO));
                token.setRefreshToken(helper.getStr(REFRESH_TOKEN_INFO));
            }
            return token;

        }
    }


    public static void clearTokenInfo(Context context) {
        AppPreferencesHelper helper = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
        // The stored values become empty strings rather than being removed, and the getters treat
        // an empty value as absent.
        helper.saveStr("", TOKEN_INFO);
        helper.saveStr("", REFRESH_TOKEN_INFO);
        token = null;
    }


    public static void saveOssTokenInfo(Context context, String oss) {
        AppPreferencesHelper helper = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
        helper.saveStr(oss, OSS_TOKEN_INFO);
        // Only the raw JSON string is stored. The cache is reset so that the next
        // getOssTokenInfoBean call parses the new value.
        ossToken = null;
    }

    public static void clearOssTokenInfo(Context context) {
        AppPreferencesHelper helper = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
        helper.saveStr("", OSS_TOKEN_INFO);
        ossToken = null;
    }

    public static OssTokenBean getOssTokenInfoBean(Context context) {
        if (ossToken != null) {
            return ossToken;
        } else {
            AppPreferencesHelper helper = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
            String ossTokenStr = helper.getStr(OSS_TOKEN_INFO);
            if (!TextUtils.isEmpty(ossTokenStr)) {
                ossToken = JSON.parseObject(ossTokenStr, OssTokenBean.class);
                ossToken.setDomain("http://" + ossToken.getDomain());
                ossToken.setEndpoint("http://" + ossToken.getEndpoint());

            } else {
                ossToken = null;
            }

            return ossToken;

        }
    }

    /**
     * oss token 超时
     *
     * @param context
     * @return
     */
    public static boolean isOssTokenTimeout(Context context) {
        // This call also refreshes the shared cache. The expiration string is parsed as yyyy-MM-dd
        // HH:mm:ss in GMT+08. If parsing fails, the time becomes 0, which is earlier than now, so
        // the token counts as expired.
        ossToken = TokenPreUtil.getOssTokenInfoBean(context);
        if (ossToken == null || TokenPreUtil.getXbLocalDateTimeStr(ossToken.getExpiration()) < System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    public static String getOssUrl(Context context, String netUrl) {
        // Null, empty and already absolute values (http:, https: or file) are returned unchanged.
        // Any other value is treated as a path on the OSS domain.
        if (!TextUtils.isEmpty(netUrl) && !netUrl.startsWith("http:") && !netUrl.startsWith("https:") && !netUrl.startsWith("file")) {
            OssTokenBean bean = TokenPreUtil.getOssTokenInfoBean(context);
            // Without a stored OSS token, the relative value is returned as it is.
            if (bean != null) {
                if (netUrl.startsWith("/")) {
                    netUrl = bean.getDomain() + netUrl;
                } else {
                    netUrl = bean.getDomain() + "/" + netUrl;
                }
            }
        }

        return netUrl;
    }


    /**
     * 判断url是否是图片
     *
     * @param url
     * @return
     */
    public static boolean isPicUrl(String url) {
        boolean isMp4Suc = false;
        if (!TextUtils.isEmpty(url)) {
            // The match is case-sensitive, so only all-lowercase or all-uppercase extensions
            // match; .Jpg does not.
            String[] picEnds = new String[]{".jpg", ".jpeg", ".png", ".bmp", ".JPG", ".JPEG", ".PNG", ".BMP"};
            for (String end : picEnds) {
                if (url.endsWith(end)) {
                    isMp4Suc = true;
                    break;
                }
            }
            return isMp4Suc;
        }
        return false;
    }

    public static boolean isVideoUrl(String url) {
        boolean isMp4Suc = false;
        // Matches .mp4 or .3gp by suffix, in all-lowercase or all-uppercase only.
        String[] mpEnds = new String[]{".mp4", ".MP4", ".3gp", ".3GP"};
        for (String end : mpEnds) {
            if (url.endsWith(end)) {
                isMp4Suc = true;
                break;
            }
        }
        return isMp4Suc;
    }


    public static boolean isMp34(String url) {
        boolean isMp4Suc = false;
        // Accepts .mp4 and .mp3 in all-lowercase or all-uppercase.
        String[] mpEnds = new String[]{".mp4", ".MP4", ".mp3", ".MP3"};
        for (String end : mpEnds) {
            if (url.endsWith(end)) {
                isMp4Suc = true;
                break;
            }
        }
        return isMp4Suc;
    }

    public static boolean isZip(String url) {
        boolean isMp4Suc = false;
        // Accepts .zip or .ZIP only; mixed case does not match.
        String[] mpEnds = new String[]{".zip", ".ZIP"};
        for (String end : mpEnds) {
            if (url.endsWith(end)) {
                isMp4Suc = true;
                break;
            }
        }
        return isMp4Suc;
    }

    public static long getXbLocalDateTimeStr(String time) {
        long ms = 0;
        try {
            SimpleDateFormat sdf = getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Returns 0 whenever parsing throws, for example on text that does not fit the
            // pattern.
            ms = sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ms;
    }

    /**
     * 设置时区
     *
     * @return
     */
    public static SimpleDateFormat getSimpleDateFormat(String timeRex) {
        SimpleDateFormat sf = new SimpleDateFormat(timeRex);
        // Uses the same fixed GMT+08 setup as LogFileutils.getSimpleDateFormat, so both classes
        // agree on times and dates.
        sf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return sf;
    }

    /**
     * 格式化时间 yyyyMMdd
     *
     * @return
     */
    public static String getYYMMDD() {
        // Returns the current date as eight digits in GMT+08, or the empty string if formatting
        // throws.
        String s = "";
        try {
            SimpleDateFormat sdf = getSimpleDateFormat("yyyyMMdd");
            s = sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

}
