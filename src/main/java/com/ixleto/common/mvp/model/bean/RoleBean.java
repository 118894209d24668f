/*
 * A single role code held as text; it is null until set.
 */
package com.ixleto.common.mvp.model.bean;

public class RoleBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
