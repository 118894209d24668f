/*
 * Carries one reply's text, creation time, floor number and author, each stored and returned
 * through plain accessors with no checks or conversion.
 */
package com.ixleto.common.mvp.model.bean.teachercomment;

import com.ixleto.common.mvp.model.bean.userInfo.UserInfoDTOBean;

/**
 * 老师点评下的一条回复
 */
public class ParentCommentListBean {

    private String content;
    /**
     * Kept as the raw string it was given; nothing here parses or formats the time.
     */
    private String createdAt;
    /**
     * Stored as given; no range or uniqueness is checked.
     */
    private int floor;
    private UserInfoDTOBean userInfoDTO;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public UserInfoDTOBean getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(UserInfoDTOBean userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }
}
