/*
 * Pairs two file paths for one compressed video. Both are plain strings, null until set, and
 * nothing here checks that the files exist.
 */
package com.ixleto.common.mvp.model.bean;

/**
 * 视频压缩结果: 封面图片路径与压缩后的视频路径
 */
public class CompressInfoBean {

    private String picPath;
    private String videoPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
