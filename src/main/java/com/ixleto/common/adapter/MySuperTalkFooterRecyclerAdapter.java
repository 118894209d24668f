package com.ixleto.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.SuperTalkBean;

import java.util.List;

/**
 * Footer adapter for SuperTalkBean rows, drawn with the shared item_my_analysis layout: name, user
 * name and date. Every position except the last is a data row, and the last is the footer, which
 * the base class shows as loading or end-of-list. Data binding runs through bindNormalItem. Clicks
 * on the row container go to onItemClick only while the holder has a valid adapter position.
 */
public class MySuperTalkFooterRecyclerAdapter extends BaseFooterRecyclerAdapter<SuperTalkBean> {
    /**
     * Separates data rows from the base TYPE_FOOTER value of 0, so RecyclerView recycles the two
     * kinds apart.
     */
    private static final int TYPE_ITEM = 1;

    public MySuperTalkFooterRecyclerAdapter(Context context, List<SuperTalkBean> items, boolean hasMoreData) {
        super(context, items, hasMoreData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new CustomViewHolder(mInflater.inflate(R.layout.item_my_analysis, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check decides the path: data holders read the bean at this position, and the
        // footer goes to super.
        if (holder instanceof CustomViewHolder) {

            SuperTalkBean entity = mItems.get(position);
            if (entity != null) {
                bindNormalItem(entity, (CustomViewHolder) holder);
            }

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three beans the count is 4, so position 3 is the footer and positions 0–2
        // are data rows.
        return (position + 1) == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Fills name, user name and date straight from the bean into the shared layout's text views.
     */
    private void bindNormalItem(SuperTalkBean entity, CustomViewHolder holder){
        holder.tvName.setText(entity.getName());
        holder.tvUser.setText(entity.getUserName());
        holder.tvDate.setText(entity.getDate());
    }

    private class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvUser, tvDate;

        private CustomViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.id_tv_name);
            tvUser = (TextView) itemView.findViewById(R.id.id_tv_user);
            tvDate = (TextView) itemView.findViewById(R.id.id_tv_date);
            itemView.findViewById(R.id.id_my_analysis_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition gives -1 during removal or a pending layout, and such
                    // taps are ignored.
                    if (position >= 0) {
                        onItemClick(position);
                    }
                }
            });
        }
    }
}
