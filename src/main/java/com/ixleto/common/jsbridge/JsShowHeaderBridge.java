/*
 * Header settings the web page asks the native title bar to apply. returnBtn is a primitive, so it
 * reads false when never set. titleType and rightType are free strings, and values other than
 * those in the class comment are not rejected here.
 */
package com.ixleto.common.jsbridge;

/**
 * showNativeHeader 的参数: 标题, 是否显示返回键, 标题类型(text 为文字), 右侧按钮类型(share)
 */
public class JsShowHeaderBridge {

    private String title;
    private boolean returnBtn;
    private String titleType;
    private String rightType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReturnBtn() {
        return returnBtn;
    }

    public void setReturnBtn(boolean returnBtn) {
        this.returnBtn = returnBtn;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getRightType() {
        return rightType;
    }

    public void setRightType(String rightType) {
        this.rightType = rightType;
    }
}
