/*
 * Module layout data for one school, app type and grade, plus the icons to show. It only stores
 * and returns these.
 */
package com.ixleto.parent.entity.response;

import java.util.List;

public class Module {
    /**
     * The ids are primitive ints, so an unset one reads as 0. A 0 cannot be told apart from a
     * missing value.
     */
    private int tenantId; //		所属学校
    private int appType; //		应用类型
    private int gradeId; //		所属年级
    /**
     * Null until set. Callers check it before iterating.
     */
    private List<ModuleIcon> icons; //		模块图标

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
