/*
 * Holds the same version-check fields as CheckVersionBean.VersionBean, but keeps version_code as a
 * string, so a caller that compares version numbers has to parse it first.
 */
package com.ixleto.common.mvp.model.bean;

public class VersionInfoBean extends BaseBean {

    String latest;
    /**
     * Kept as a String here, unlike the int in CheckVersionBean.VersionBean, so the setter stores
     * an empty or non-numeric value as it is.
     */
    String version_code;
    boolean has_alert;
    boolean has_logout;
    boolean force;
    String update_tips;
    String update_url;
    String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * This setter for latest comes before its getter, which sits at the end of the class; both
     * work on the same field.
     */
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
