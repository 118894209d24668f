/*
 * Holds one attachment record that the xUtils database layer maps to the attachmentInfo table, one
 * column per annotated field, and that callers read and fill through plain getters and setters.
 * Besides the remote details such as URLs, size, checksum, play time and type, it keeps local
 * cache state in localPath and isCacheSuccess.
 */
package com.ixleto.common.mvp.model.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "attachmentInfo")
public class AttachmentBean extends BaseBean {

    @Column(name = "cover")
    private String cover;
    @Column(name = "fileSize")
    private int fileSize;
    @Column(name = "id")
    private String id;

    @Column(name = "md5")
    private String md5;
    @Column(name = "mediaUrl")
    private String mediaUrl;
    @Column(name = "originalUrl")
    private String originalUrl;
    @Column(name = "playTime")
    private int playTime;
    @Column(name = "suffix")
    private String suffix;
    @Column(name = "type")
    private int type;
    @Column(name = "zipUrl")
    private String zipUrl;
    @Column(name = "resourceId")
    private String resourceId;

    /**
     * Reads localPath, a column declared just below. The getter and setter sit above the field,
     * but the column mapping depends only on the annotation, not on where the field appears in the
     * class.
     */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Column(name = "localPath")
    private String localPath;
    /**
     * The database assigns this value on insert because autoGen is set, so it is the row key. It
     * is separate from the string id that comes with the attachment data, and a new bean holds 0
     * here before it is stored.
     */
    @Column(autoGen = true, isId = true, name = "ids")
    private int ids;

    /**
     * Because the field name starts with "is", the accessors are isCacheSuccess and
     * setCacheSuccess rather than names built on the full field name, while the column name still
     * matches the field.
     */
    @Column(name = "isCacheSuccess")
    private boolean isCacheSuccess;

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isCacheSuccess() {
        return isCacheSuccess;
    }

    public void setCacheSuccess(boolean cacheSuccess) {
        isCacheSuccess = cacheSuccess;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }
}
