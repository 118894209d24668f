/*
 * Holds one update record. DownloadManager receives it as the data of the server reply, and also
 * builds one itself, with only the URL, tips and app name, to feed the update dialog.
 */
package com.zenmevan.update;

import java.io.Serializable;

public class UpdateBean implements Serializable{

    /**
     * update_url : 新版本安装包下载地址
     * update_tips : 更新说明
     * appname: 应用名称
     * latest: 若当前版本为此则无需升级
     * version_code: 版本号
     * has_alert: 是否弹窗提示
     * has_logout: 是否立即退出登陆
     * force: 是否强制升级
     */

    String appname;
    /**
     * Compared with the installed versionName by equals; a match means no update even when
     * version_code is higher.
     */
    String latest;
    /**
     * Kept as text; DownloadManager parses it with Integer.parseInt and compares it with the
     * installed version code.
     */
    String version_code;
    boolean has_alert;
    boolean has_logout;
    /**
     * When true, the dialog has no cancel path and the APK is downloaded and installed in process.
     */
    boolean force;
    String update_tips;
    String update_url;


    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }


    public void setLatest(String latest) {
        this.latest = latest;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public boolean isHas_alert() {
        return has_alert;
    }

    public void setHas_alert(boolean has_alert) {
        this.has_alert = has_alert;
    }

    public boolean isHas_logout() {
        return has_logout;
    }

    public void setHas_logout(boolean has_logout) {
        this.has_logout = has_logout;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getUpdate_tips() {
        return update_tips;
    }

    public void setUpdate_tips(String update_tips) {
        this.update_tips = update_tips;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getLatest() {
        return latest;
    }

}
