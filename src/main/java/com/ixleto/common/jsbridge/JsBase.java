/*
 * Holds one call from the web page before it is dispatched. params stays as raw JSON text. The
 * parameter classes in this package, such as JsLargePic and JsOpenHtmlPage, describe its shape for
 * each API name.
 */
package com.ixleto.common.jsbridge;

/**
 * 网页经 "sx:...?{json}" 发来的一次调用: apiname 是接口名, uid 回调时原样带回, params 是该接口自己的 JSON 文本
 */
public class JsBase {

    private String apiname;
    private String uid;
    private String params;

    public String getApiname() {
        return apiname;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
