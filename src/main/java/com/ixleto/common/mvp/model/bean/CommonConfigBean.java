/*
 * Holds one shared configuration value, index_show_score, kept as a string with a getter and a
 * setter.
 */
package com.ixleto.common.mvp.model.bean;

public class CommonConfigBean extends BaseBean {

    private String index_show_score;

    public String getIndex_show_score() {
        return index_show_score;
    }

    public void setIndex_show_score(String index_show_score) {
        this.index_show_score = index_show_score;
    }
}
