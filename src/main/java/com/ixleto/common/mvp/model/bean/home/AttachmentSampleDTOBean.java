package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 推荐话题的附件摘要, 首页列表不读取其内容
 */
public class AttachmentSampleDTOBean implements Serializable {
}
