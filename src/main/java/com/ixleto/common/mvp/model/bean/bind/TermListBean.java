/*
 * Holds one term as an id, a display name and a flag, each set through its setter and read back
 * unchanged.
 */
package com.ixleto.common.mvp.model.bean.bind;

public class TermListBean {

    private String id;
    private String name;
    private boolean isCurrent; // 是否当前学期

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Under JavaBeans naming, isIsCurrent and setIsCurrent define a property named isCurrent,
     * which matches the field name.
     */
    public boolean isIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }
}
