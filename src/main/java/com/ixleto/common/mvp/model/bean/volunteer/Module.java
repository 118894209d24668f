/*
 * Groups a list of ModuleIcon entries with three int identifiers and no checks; the ints read 0
 * until set, and the icon list is kept and returned by reference, null if never set.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.util.List;

public class Module {
    private List<ModuleIcon> icons;
    private int tenantId;
    private int gradeId;
    private int appType;


    public List<ModuleIcon> getIcons() {
        return icons;
    }

    public void setIcons(List<ModuleIcon> icons) {
        this.icons = icons;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
