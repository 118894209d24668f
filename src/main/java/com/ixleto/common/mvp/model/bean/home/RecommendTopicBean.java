/*
 * Describes one recommended topic: its id, title, cover and stamp name, plus nested beans for the
 * attachment sample, the module sample, the operation data and the author's user info. It
 * implements Serializable directly rather than extending BaseBean, so it can be passed around as a
 * serialized object, as long as every nested bean type is also serializable.
 */
package com.ixleto.common.mvp.model.bean.home;

import com.ixleto.common.mvp.model.bean.userInfo.UserInfoDTOBean;

import java.io.Serializable;

public class RecommendTopicBean implements Serializable {

    private AttachmentSampleDTOBean attachmentSampleDTO;
    private String cover;
    private String id;
    private ModuleSampleDTOBean moduleSampleDTO;
    private OperationBean operationDTO;
    private String stampName;
    private String title;
    /**
     * The user info type comes from the userInfo package, while the other nested types are in this
     * home package.
     */
    private UserInfoDTOBean userInfoDTO;

    public AttachmentSampleDTOBean getAttachmentSampleDTO() {
        return attachmentSampleDTO;
    }

    public void setAttachmentSampleDTO(AttachmentSampleDTOBean attachmentSampleDTO) {
        this.attachmentSampleDTO = attachmentSampleDTO;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModuleSampleDTOBean getModuleSampleDTO() {
        return moduleSampleDTO;
    }

    public void setModuleSampleDTO(ModuleSampleDTOBean moduleSampleDTO) {
        this.moduleSampleDTO = moduleSampleDTO;
    }

    public OperationBean getOperationDTO() {
        return operationDTO;
    }

    public void setOperationDTO(OperationBean operationDTO) {
        this.operationDTO = operationDTO;
    }

    public String getStampName() {
        return stampName;
    }

    public void setStampName(String stampName) {
        this.stampName = stampName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserInfoDTOBean getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(UserInfoDTOBean userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }
}
