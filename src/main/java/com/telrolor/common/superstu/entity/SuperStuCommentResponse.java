/*
 * Holds one page of SuperStuComment rows.
 */
package com.telrolor.common.superstu.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a talk's comments.
 */
public class SuperStuCommentResponse {
    /**
     * Starts as an empty list, so getRows returns a list unless setRows is given null.
     */
    private List<SuperStuComment> rows = new ArrayList<SuperStuComment>();

    public List<SuperStuComment> getRows() {
        return rows;
    }

    public void setRows(List<SuperStuComment> rows) {
        this.rows = rows;
    }
}
