/*
 * Share request from the web page. It holds the link, title, text and image to share, plus
 * contentId and contentType naming the shared item. All six are plain strings that stay null until
 * set, and none is checked or converted here.
 */
package com.ixleto.common.jsbridge;

/**
 * share 的参数
 */
public class JsSharePage {

    private String contentId;
    /**
     * Kept as free text, not an enum or number, so any value the page sends is held as is.
     */
    private String contentType;
    private String url;
    private String title;
    private String content;
    private String imageUrl;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
