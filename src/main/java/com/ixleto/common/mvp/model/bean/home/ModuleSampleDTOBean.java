/*
 * Holds a single module name field, kept apart from ModuleListBean even though both have the same
 * shape.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 推荐话题所属模块
 */
public class ModuleSampleDTOBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
