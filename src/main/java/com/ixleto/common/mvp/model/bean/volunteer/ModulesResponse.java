/*
 * Serializable wrapper whose field named modules holds a single Module, not a list.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;

public class ModulesResponse  implements Serializable{
    private Module modules;

    public Module getModules() {
        return modules;
    }

    public void setModules(Module modules) {
        this.modules = modules;
    }
}
