/*
 * Holds two strings, a user name and a portrait reference, and is Serializable so it can be
 * written whole through Java serialization.
 */
package com.ixleto.common.mvp.model.bean.userInfo;

import java.io.Serializable;

/**
 * 发布者/回复者的名字和头像
 */
public class UserInfoDTOBean implements Serializable {

    private String userName;
    private String headPortrait;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
