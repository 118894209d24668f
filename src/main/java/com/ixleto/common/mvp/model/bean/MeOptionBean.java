/*
 * Describes one row of an option list: an icon, a key label, an optional value, whether the row
 * leads to a detail, and whether a split block goes with it. Seven constructors cover common
 * combinations. The ones that take no hasDetail argument set it to true, while an omitted
 * withSplitBlock, icon or val stays false, 0 or null.
 */
package com.ixleto.common.mvp.model.bean;

public class MeOptionBean extends BaseBean {

    private int icon;
    private String key;
    private String val;
    private boolean hasDetail;
    private boolean withSplitBlock;

    public MeOptionBean(int icon, String key, String val, boolean hasDetail, boolean withSplitBlock) {
        this.icon = icon;
        this.key = key;
        this.val = val;
        this.hasDetail = hasDetail;
        this.withSplitBlock = withSplitBlock;
    }

    public MeOptionBean(int icon, String key, boolean hasDetail, boolean withSplitBlock) {
        this.icon = icon;
        this.key = key;
        this.hasDetail = hasDetail;
        this.withSplitBlock = withSplitBlock;
    }

    /**
     * Sets hasDetail to true and leaves val null, so new MeOptionBean(icon, key, false) gives a
     * row with a detail, no value and no split block.
     */
    public MeOptionBean(int icon, String key, boolean withSplitBlock) {
        this.icon = icon;
        this.key = key;
        this.withSplitBlock = withSplitBlock;
        hasDetail = true;
    }

    /**
     * Leaves icon at 0, so the row has no icon resource unless setIcon is called later.
     */
    public MeOptionBean(String key, String val, boolean hasDetail, boolean withSplitBlock) {
        this.key = key;
        this.val = val;
        this.hasDetail = hasDetail;
        this.withSplitBlock = withSplitBlock;
    }

    public MeOptionBean(String key, String val) {
        this.key = key;
        this.val = val;
        hasDetail = true;
    }

    public MeOptionBean(String key) {
        this.key = key;
        hasDetail = true;
    }

    public MeOptionBean(String key, boolean hasDetail, boolean withSplitBlock) {
        this.key = key;
        this.hasDetail = hasDetail;
        this.withSplitBlock = withSplitBlock;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public boolean isWithSplitBlock() {
        return withSplitBlock;
    }

    public void setWithSplitBlock(boolean withSplitBlock) {
        this.withSplitBlock = withSplitBlock;
    }
}
