/*
 * Carries one file's metadata as a mutable, Serializable value: string fields for cover, prefix,
 * attachment id, network URL, suffix and local path, plus an int type and an int play time. The
 * setters store whatever they receive with no checks. The two nested interfaces list the known
 * values for fileType and startWith.
 */
package cn.belmeria.android.base.net.bean;

import java.io.Serializable;

public class FileInfoBean implements Serializable {
    private String cover;
    private String startWith;
    private String attachmentId;
    private String netUrl;
    private String suffix;
    private String filePath;
    /**
     * A new instance starts at 0, which matches none of the FILE_TYPE constants (1 to 5).
     * setFileType accepts any int.
     */
    private int fileType;
    /**
     * Defaults to 0 until setPlayTime is called.
     */
    private int playTime;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStartWith() {
        return startWith;
    }

    public void setStartWith(String startWith) {
        this.startWith = startWith;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /**
     * Fields declared in an interface are implicitly public static final, so callers compare
     * fileType against these values directly.
     */
    public interface FILE_TYPE {
        int TYPE_PIC = 1;
        int TYPE_AUDIO = 2;
        int TYPE_VIDEO = 3;
        int TYPE_TEXT = 4;
        int TYPE_WORD = 5;
    }

    /**
     * Known values for startWith. setStartWith also accepts any other string.
     */
    public interface FILE_STARTWITH {
        String LOG = "log";
        String AVATAR = "avatar";
        String RES = "res";
        String EXAM = "exam";
    }
}
