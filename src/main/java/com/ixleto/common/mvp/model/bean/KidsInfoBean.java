/*
 * Holds only a selection flag, false by default, that marks an item as chosen.
 */
package com.ixleto.common.mvp.model.bean;

public class KidsInfoBean extends BaseBean {

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
