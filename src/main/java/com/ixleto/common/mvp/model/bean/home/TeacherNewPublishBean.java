package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 老师首页的最新发布, 家长端不读取其内容
 */
public class TeacherNewPublishBean implements Serializable {
}
