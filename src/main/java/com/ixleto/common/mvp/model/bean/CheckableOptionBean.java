/*
 * Holds the state of one selectable row. The only constructor sets name and withSplitBlock, while
 * id stays null and checked starts false. Every new option therefore begins unchecked until
 * setChecked is called.
 */
package com.ixleto.common.mvp.model.bean;

/**
 * 可勾选的列表项; withSplitBlock 为 true 时该项下方显示分隔块
 */
public class CheckableOptionBean {

    private String id;
    private String name;
    private boolean checked;
    private boolean withSplitBlock;

    public CheckableOptionBean(String name, boolean withSplitBlock) {
        this.name = name;
        this.withSplitBlock = withSplitBlock;
    }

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

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only changes this item's flag. Clearing other items in a single-choice list is up to the
     * caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isWithSplitBlock() {
        return withSplitBlock;
    }

    public void setWithSplitBlock(boolean withSplitBlock) {
        this.withSplitBlock = withSplitBlock;
    }
}
