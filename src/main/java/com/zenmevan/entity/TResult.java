package com.zenmevan.entity;

import com.zenmevan.base.BaseResponseParams;

/**
 * The old servers' envelope as HttpXUtilsManager reads it: data is kept as its JSON text, attributes
 * and rows as parsed JSON (an empty object or list prints as "{}" or "[]").
 */
public class TResult extends BaseResponseParams {
    private String data;
    private Object attributes;
    private Object rows;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getAttributes() {
        return attributes;
    }

    public void setAttributes(Object attributes) {
        this.attributes = attributes;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }
}
