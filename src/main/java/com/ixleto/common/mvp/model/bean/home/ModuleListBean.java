/*
 * Carries only a name. With no id, two modules that share a name cannot be told apart.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 首页可用模块, 按名字匹配首页入口
 */
public class ModuleListBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
