/*
 * Parameter holder for opening a web page; url is null until set.
 */
package com.ixleto.common.jsbridge;

/**
 * openPage 的参数: 要打开的网页地址
 */
public class JsOpenHtmlPage {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
