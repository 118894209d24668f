/*
 * Plain bean for one home-module tile: a display name, a picture reference and the address the
 * tile leads to, each a string.
 */
package com.ixleto.parent.entity.response;

/**
 * A tile of the home modules: its name, picture and address.
 */
public class ModuleIcon {
    private String iconName;
    private String icon;
    /**
     * Kept exactly as set; nothing here checks its form or whether it is empty.
     */
    private String url;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
