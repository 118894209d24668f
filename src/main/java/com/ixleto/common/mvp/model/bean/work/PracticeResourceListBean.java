package com.ixleto.common.mvp.model.bean.work;

import java.io.Serializable;

/**
 * 父问题下的资源, 目前不读取其内容
 */
public class PracticeResourceListBean implements Serializable {
}
