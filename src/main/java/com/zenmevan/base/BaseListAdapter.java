package com.zenmevan.base;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The name under which some old lists use AdapterBase; findView is its obtainViewFromViewHolder.
 */
public abstract class BaseListAdapter<T> extends AdapterBase<T> {

    protected BaseListAdapter(List<T> list, Context context) {
        super(list, context);
    }

    public <V extends View> V findView(View row, int id) {
        return obtainViewFromViewHolder(row, id);
    }
}
