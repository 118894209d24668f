package com.ixleto.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.EmptyEntity;

import java.util.List;

/**
 * Footer adapter for EmptyEntity rows inflated from item_empty, each holding a single title view.
 * getItemViewType marks the last position as the footer and every other position as TYPE_ITEM,
 * matching the base count of list size plus one. Data rows go to bindNormalItem, and footer rows
 * are handed back to the base class. Taps on the title reach onItemClick only while the holder has
 * a valid adapter position.
 */
public class EmptyFooterRecyclerAdapter extends BaseFooterRecyclerAdapter<EmptyEntity> {
    /**
     * Must differ from the base TYPE_FOOTER value of 0 so the two row kinds get separate holders.
     */
    private static final int TYPE_ITEM = 1;

    public EmptyFooterRecyclerAdapter(Context context, List<EmptyEntity> items, boolean hasMoreData) {
        super(context, items, hasMoreData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new CustomViewHolder(mInflater.inflate(R.layout.item_empty, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomViewHolder) {

            EmptyEntity entity = mItems.get(position);
            if (entity != null) {
                bindNormalItem(entity, (CustomViewHolder) holder);
            }

        } else {
            // Anything that isn't a data holder is the footer, which the base class binds.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With two items the count is 3: position 2 gives 3 == 3 and becomes the footer, while
        // positions 0 and 1 become TYPE_ITEM.
        return (position + 1) == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    private class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        private CustomViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_empty_name);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 while the holder is being removed or waiting
                    // for layout, and such taps are dropped.
                    if (position >= 0) {
                        onItemClick(position);
                    }
                }
            });
        }
    }

    private void bindNormalItem(EmptyEntity entity, CustomViewHolder holder) {
    }
}
