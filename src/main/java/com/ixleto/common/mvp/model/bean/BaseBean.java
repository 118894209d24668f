package com.ixleto.common.mvp.model.bean;

import java.io.Serializable;

/**
 * 各数据 bean 的公共父类
 */
public class BaseBean implements Serializable {
}
