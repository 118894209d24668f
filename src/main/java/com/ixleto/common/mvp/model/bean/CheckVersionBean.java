/*
 * Carries the answer to a version check: a numeric code plus a nested VersionBean with the latest
 * version name and number, flags for alerting, logging out or forcing the update, the update tips
 * and URL, and the app name. Only getters and setters are defined, so any decision on whether to
 * update is made by the caller from these flags.
 */
package com.ixleto.common.mvp.model.bean;

public class CheckVersionBean extends BaseBean {

    private int code;
    private VersionBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer CheckVersionBean. Its fields are
     * package-private and keep snake_case names, and the accessors follow them, as in
     * getVersion_code.
     */
    public static class VersionBean {

        String latest;
        int version_code;
        boolean has_alert;
        boolean has_logout;
        boolean force;
        String update_tips;
        String update_url;
        String appname;

        public String getLatest() {
            return latest;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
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


        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }
    }
}
