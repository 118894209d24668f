/*
 * Keeps each old screen's last JSON answer as a string under a fixed key in SxwCache and turns it
 * back into its response type on demand. Each save method stores the raw text under its constant
 * key. The matching getter reads the same key through read, which parses the text with fastjson.
 * clearCache walks KEYS and puts null under every key there. A save and its getter only meet
 * through the shared constant, so a new pair needs its own key and an entry in KEYS.
 */
package com.zenmevan.util.content_cache;

import android.content.Context;

import cn.belmeria.android.base.cache.SxwCache;

import com.alibaba.fastjson.JSON;
import com.zenmevan.entity.BannerResponse;
import com.zenmevan.entity.assignment.AssignmentsResponse;
import com.zenmevan.entity.home.NewPublishResponse;
import com.zenmevan.entity.me.MyInfoResponse;
import com.zenmevan.entity.topic.ParentTopicResponse;

/**
 * The old screens' last loaded answers (their JSON as received), kept in the program's
 * {@link SxwCache} so that a screen shows them before, or instead of, the network's answer.
 * The getters give null when nothing is kept.
 */
public class CacheUtils {

    private static final String HOME_BANNER = "zmv_home_banner";
    private static final String HOME_MY_INFO = "zmv_home_my_info";
    private static final String HOME_NEW_PUBLISH = "zmv_home_new_publish";
    private static final String TOPIC_LIST = "zmv_topic_list";
    private static final String WORKBOOK_LIST = "zmv_workbook_list";
    private static final String ROLES = "zmv_roles";
    /**
     * clearCache covers only the keys listed here, so a key added above but missing from this
     * array keeps its data after a clear.
     */
    private static final String[] KEYS = {HOME_BANNER, HOME_MY_INFO, HOME_NEW_PUBLISH, TOPIC_LIST, WORKBOOK_LIST, ROLES};

    /**
     * Every member is static, so the class is never instantiated.
     */
    private CacheUtils() {
    }

    public static void saveHomeBanner(Context context, String json) {
        SxwCache.get(context).put(HOME_BANNER, json);
    }

    public static BannerResponse getHomeBanner(Context context) {
        return read(context, HOME_BANNER, BannerResponse.class);
    }

    public static void saveHomeMyInfo(Context context, String json) {
        SxwCache.get(context).put(HOME_MY_INFO, json);
    }

    public static MyInfoResponse getHomeMyInfo(Context context) {
        return read(context, HOME_MY_INFO, MyInfoResponse.class);
    }

    public static void saveHomeNewPublish(Context context, String json) {
        SxwCache.get(context).put(HOME_NEW_PUBLISH, json);
    }

    public static NewPublishResponse getNewPublish(Context context) {
        return read(context, HOME_NEW_PUBLISH, NewPublishResponse.class);
    }

    public static void saveTopicList(Context context, String json) {
        SxwCache.get(context).put(TOPIC_LIST, json);
    }

    public static ParentTopicResponse getTopicList(Context context) {
        return read(context, TOPIC_LIST, ParentTopicResponse.class);
    }

    public static void saveWorkbookList(Context context, String json) {
        SxwCache.get(context).put(WORKBOOK_LIST, json);
    }

    public static AssignmentsResponse getWorkbookList(Context context) {
        return read(context, WORKBOOK_LIST, AssignmentsResponse.class);
    }

    public static void saveRoles(Context context, String json) {
        SxwCache.get(context).put(ROLES, json);
    }

    /** Drops everything kept here (at logout, or when the account lost its rights). */
    public static void clearCache(Context context) {
        for (String key : KEYS) {
            // Storing null under each key is how the clear happens. SxwCache.get(context) is
            // looked up again for every key rather than held.
            SxwCache.get(context).put(key, null);
        }
    }

    /**
     * Shared by the getters. A key with no stored string gives null without parsing, and otherwise
     * the text is parsed with fastjson into type. This only works when the stored JSON matches
     * type, so each key must be saved with that type's answer.
     */
    private static <T> T read(Context context, String key, Class<T> type) {
        String json = SxwCache.get(context).getAsString(key);
        return json == null ? null : JSON.parseObject(json, type);
    }
}
