/*
 * Builds the JavaScript URL strings that native code passes to the page's __SX object, and the
 * JSON the page receives about the logged-in user. The two fixed push strings are returned as
 * constants. The callback and publish strings are assembled from parts. User data is read again
 * from the stored token and account preferences on every call.
 */
package com.ixleto.common.jsbridge;

import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.RoleUtils;

/**
 * JS桥
 */

public class SxtJsBridge {

    // 回调
    private static final String CALLBACK_NAME = "javascript:__SX.oncallback('";
    // push消息
    private static final String ONPUSH_NAME = "javascript:__SX.onpush(1110,{})";
    // android返回事件
    private static final String ONPUSH_NAME1108 = "javascript:__SX.onpush(1108,{})";
    // 接述消息已刷新
    public static final String REFRESH_MESSAGE = "javascript:__SX.onpush(1112,{})";
    // 通知native发布成功
    private static final String PUBLISHANALYSIS_NAME = "javascript:__SX.onpush(1111,{type:";


    /**
     * 获取回调字符串
     *
     * @param apiname
     * @param uid
     * @param json
     * @return
     */
    public static String getCallbackStr(String apiname, String uid, String json) {
        StringBuilder builder = new StringBuilder();
        // For apiname "login", uid 7 and json {} this gives
        // javascript:__SX.oncallback('login',7,'{}'). uid is inserted unquoted, and json is placed
        // inside single quotes exactly as given.
        builder.append(CALLBACK_NAME).append(apiname).append("',").append(uid).append(",'").append(json).append("')");
        return builder.toString();
    }

    /**
     * 获取Push字符串
     *
     * @return
     */
    public static String getOnpushStr() {
        return ONPUSH_NAME;
    }

    /**
     * 获取Push字符串
     *
     * @return
     */
    public static String getOnpush1108Str() {
        return ONPUSH_NAME1108;
    }


    /**
     * 通知h5发布成功
     *
     * @return
     */
    public static String getPublishAnalysisStr() {
        StringBuilder builder = new StringBuilder();
        // The role type is appended after type:, and the brace and parenthesis opened in
        // PUBLISHANALYSIS_NAME are closed here, giving javascript:__SX.onpush(1111,{type:<role
        // type>}).
        builder.append(PUBLISHANALYSIS_NAME).append(RoleUtils.getRoleType()).append("})");
        return builder.toString();
    }

    /**
     * 获取用户登录信息
     *
     * @return
     */
    public static String getUserInfo() {
        JSONObject result = new JSONObject();
        result.put("code", "1");
        JSONObject data = new JSONObject();
        // The token and refresh token are read from the stored token bean on every call, so the
        // page gets the values current at the moment of the call.
        data.put("token", TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getToken());
        data.put("refreshToken", TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getRefreshToken());
        data.put("appType", RoleUtils.getRoleType());
        data.put("roles", AccountInfoUtil.getroleList(BaseApplication.getContext()));
        data.put("user", AccountInfoUtil.getAccountInfoBean(BaseApplication.getContext()));
        data.put("isVector", AccountInfoUtil.isVectorLogin(BaseApplication.getContext()));
        result.put("data", data);
        return result.toJSONString();
    }
}
