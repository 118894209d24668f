// Stand-in for the old RichText ImageHolder: one <img> of the HTML and the size it is drawn at.
package com.zzhoujay.richtext.oldrich;

public class ImageHolder {

    private final String src;
    private int width;
    private int height;
    private int scaleType;
    private boolean autoFix;

    ImageHolder(String src, int width, int height, boolean autoFix) {
        this.src = src;
        this.width = width;
        this.height = height;
        this.autoFix = autoFix;
    }

    public String getSrc() {
        return src;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stored only: this stub's RichImgText never reads it, while RichText uses it to fit the
     * image.
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setAutoFix(boolean autoFix) {
        this.autoFix = autoFix;
    }

    boolean isAutoFix() {
        return autoFix;
    }
}
