package com.zenmevan.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items (the caller's list itself: add to it, then
 * notifyDataSetChanged). Row views keep the views they were asked for, so a reused row finds them
 * again without a look-up.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    protected Context mContext;
    private final List<T> mList;

    protected AdapterBase(List<T> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    /** The view with this id in the row, remembered in the row's tag. */
    @SuppressWarnings("unchecked")
    public <V extends View> V obtainViewFromViewHolder(View row, int id) {
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        }
        View view = holder.get(id);
        if (view == null) {
            view = row.findViewById(id);
            holder.put(id, view);
        }
        return (V) view;
    }
}
