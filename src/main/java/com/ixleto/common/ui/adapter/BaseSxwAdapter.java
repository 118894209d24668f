/*
 * Backs a list or grid adapter with a List of items; count, item lookup and ids come from the
 * list.
 */
package com.ixleto.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T; subclasses supply getView.
 */
public abstract class BaseSxwAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mItems;

    public BaseSxwAdapter(Context context, List<T> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so the count is 0 rather than failing.
        mItems = items != null ? items : new ArrayList<T>();
    }

    public List<T> getList() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }
}
