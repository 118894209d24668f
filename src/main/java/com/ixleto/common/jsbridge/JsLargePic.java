/*
 * Parameter holder for the large-image call; imgUrl is null until set.
 */
package com.ixleto.common.jsbridge;

/**
 * openIMGView 的参数: 要查看的大图地址
 */
public class JsLargePic {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
