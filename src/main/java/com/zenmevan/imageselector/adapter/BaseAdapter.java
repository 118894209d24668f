/*
 * Backs getCount, getItem and getItemId with the list given at construction; the list is kept by
 * reference, not copied.
 */
package com.zenmevan.imageselector.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * List adapter over dataList; subclasses supply getView.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected ArrayList<T> dataList;

    public BaseAdapter(Context context, ArrayList<T> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }
}
