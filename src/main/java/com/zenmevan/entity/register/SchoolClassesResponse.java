/*
 * Holds a school's classes in rows and does not implement IResponse. The rows field is null until
 * set.
 */
package com.zenmevan.entity.register;

import java.util.List;

/**
 * A school's classes.
 */
public class SchoolClassesResponse {
    private List<SchoolClassName> rows;

    public List<SchoolClassName> getRows() {
        return rows;
    }

    public void setRows(List<SchoolClassName> rows) {
        this.rows = rows;
    }
}
