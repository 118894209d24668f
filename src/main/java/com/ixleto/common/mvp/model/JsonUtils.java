/*
 * Builds paging parameters as a JSON object with the keys page and size; for example, (2, 20)
 * gives {"page":2,"size":20}.
 */
package com.ixleto.common.mvp.model;

import com.alibaba.fastjson.JSONObject;

/**
 * json的工具类
 */

public class JsonUtils {

    /**
     * 获取分页的json
     *
     * @param pageNum
     * @param size
     * @return
     */
    public static JSONObject getPageJsonObject(int pageNum, int size) {
        JSONObject params = new JSONObject();
        params.put("page", pageNum);
        params.put("size", size);
        return params;
    }
}
