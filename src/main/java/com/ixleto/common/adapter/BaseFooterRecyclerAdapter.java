/*
 * Base RecyclerView adapter that appends one footer row after its data list. The footer shows a
 * progress bar and loading text while hasMoreData is true, and a gray end-of-list message
 * otherwise. Subclasses create and bind their own row types and hand TYPE_FOOTER holders back to
 * this class. getItemCount adds one to the list size, so the footer always occupies the last
 * position. notifyDataSetChanged(items, hasMoreData) swaps the list and flag together, and item
 * clicks reach an optional listener through onItemClick.
 */
package com.ixleto.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.listener.OnItemClickListener;

import com.ixleto.common.R;

import java.util.List;

public abstract class BaseFooterRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null once the adapter is attached, because getItemCount calls size() on it.
     */
    protected List<T> mItems;
    protected LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Read only while binding the footer, so a change shows only after the adapter is notified.
     */
    public boolean hasMoreData;

    protected Context mContext;
    protected ImageLoader mImageLoader;
    private String tag;

    /**
     * RecyclerView's default getItemViewType returns 0, which equals TYPE_FOOTER, so subclasses
     * override it to tell data rows from the footer.
     */
    public static final int TYPE_FOOTER = 0;

    /**
     * Leaves context, inflater and items unset; a subclass using it must assign mItems, mInflater
     * and mContext before the adapter is attached.
     */
    public BaseFooterRecyclerAdapter() {
    }

    public BaseFooterRecyclerAdapter(Context context, List<T> items, boolean hasMoreData) {
        this.mContext = context;
        this.mItems = items;
        this.hasMoreData = hasMoreData;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(mInflater.inflate(R.layout.item_footer, parent, false));
        }
        // Only the footer type is created here; subclasses handle their own view types and defer
        // to this for TYPE_FOOTER.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check lets subclasses pass any holder they don't own to super without deciding
        // whether it is the footer.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            if (hasMoreData) {
                footerHolder.footerPb.setVisibility(View.VISIBLE);
                footerHolder.footerTips.setTextColor(mContext.getResources().getColor(R.color.default_theme_text_color));
                footerHolder.footerTips.setText(mContext.getString(R.string.txt_status_loading));
            } else {
                footerHolder.footerPb.setVisibility(View.GONE);
                footerHolder.footerTips.setTextColor(mContext.getResources().getColor(R.color.mGray));
                footerHolder.footerTips.setText("--- 没有更多数据了 ---");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer: three items give a count of 4 (positions 0–2 data, 3
        // footer), and an empty list gives 1, just the footer.
        return mItems.size() + 1;
    }

    public void notifyDataSetChanged(List<T> items, boolean hasMoreData) {
        // Keeps the caller's list reference, so later edits to that list show up on the next bind.
        this.mItems = items;
        this.hasMoreData = hasMoreData;
        notifyDataSetChanged();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
    }

    protected void onItemClick(int position) {
        // With no listener set, clicks are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only at attach time, so a layout manager set on the
        // RecyclerView afterwards does not get it.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans the whole row: with a span count of 3 it takes all 3
                    // columns, while data rows take 1.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerTips;
        public ProgressBar footerPb;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerTips = (TextView) itemView.findViewById(R.id.tv_footer_tips);
            footerPb = (ProgressBar) itemView.findViewById(R.id.pb_footer);
        }
    }

}
