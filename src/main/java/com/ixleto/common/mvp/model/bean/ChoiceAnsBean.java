/*
 * Serializable, so a list of options can be written out and restored together with each option's
 * checked state. checked starts false for a new instance.
 */
package com.ixleto.common.mvp.model.bean;

import java.io.Serializable;

/**
 * 选择题的一个选项: key 为显示文字, value 为作答值
 */
public class ChoiceAnsBean implements Serializable {

    private String key;
    private String value;
    private boolean checked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
