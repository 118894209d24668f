package com.ixleto.common.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import cn.belmeria.android.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T that reports row clicks to an OnItemClickListener.
 * Subclasses call {@link #onItemClick(int)} from their row views.
 */
public abstract class BaseRecyclerAdvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mItems;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdvAdapter(Context context, List<T> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = items != null ? items : new ArrayList<T>();
    }

    /**
     * Replaces the rows with items and redraws.
     */
    public void notifyDataSetChanged(List<T> items) {
        mItems = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * position may be NO_POSITION when the row is being removed; such clicks are dropped.
     */
    protected void onItemClick(int position) {
        if (mOnItemClickListener != null && position >= 0 && position < mItems.size()) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
