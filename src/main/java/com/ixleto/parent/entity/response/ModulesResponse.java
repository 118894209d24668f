/*
 * Response wrapper holding one Module, which is null unless set.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;

/**
 *
 *   获取模块图标
 */
public class ModulesResponse implements IResponse {
    private Module modules;

    public Module getModules() {
        return modules;
    }

    public void setModules(Module modules) {
        this.modules = modules;
    }
}
