package com.ixleto.common.mvp.model.bean;

/**
 * Row of MyCollectionFooterRecyclerAdapter: a favourite's name, its author and date.
 */
public class CollectionBean {

    private String name;
    private String userName;
    private String date;

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getDate() {
        return date;
    }
}
