/*
 * One invitee: an id, a display name and a role label. The role is free text, so any check for 老师
 * needs an exact string match.
 */
package com.ixleto.common.mvp.model.bean.analysis;

public class InvitePersonBean {

    private String id;
    private String name;
    private String type; // "老师" 或其他身份

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
