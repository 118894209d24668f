/*
 * Holds two string values, a content id and a network URL, with plain getters and setters and no
 * other logic.
 */
package cn.belmeria.android.base.net.bean;

public class FileCreateBackInfoBean {
    private String contentId;
    private String netUrl;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
