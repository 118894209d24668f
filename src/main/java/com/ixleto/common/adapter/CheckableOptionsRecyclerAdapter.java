package com.ixleto.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.CheckableOptionBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdvAdapter;

import java.util.List;

/**
 * Lists checkable options in one row type. Each row shows the option name, a split block when the
 * bean asks for one, and a check icon only while the bean reports it is checked. Taps on the row
 * container go through the base adapter's onItemClick with the holder's current adapter position.
 * The adapter never changes isChecked itself; the beans must be updated and the adapter notified
 * before the icon changes.
 */
public class CheckableOptionsRecyclerAdapter extends BaseRecyclerAdvAdapter<CheckableOptionBean> {
    public CheckableOptionsRecyclerAdapter(Context context, List<CheckableOptionBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout, since this adapter has one row type.
        return new CustomViewHolder(mInflater.inflate(R.layout.item_checkable_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is left unbound.
        CheckableOptionBean entity = mItems.get(position);
        if (entity != null) {
            CustomViewHolder viewHolder = (CustomViewHolder) holder;
            viewHolder.tvName.setText(entity.getName());
            viewHolder.splitBlock.setVisibility(entity.isWithSplitBlock() ? View.VISIBLE : View.GONE);
            viewHolder.iconChecked.setVisibility(entity.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    private class CustomViewHolder extends RecyclerView.ViewHolder{
        View container;
        View splitBlock;
        TextView tvName;
        ImageView iconChecked;

        private CustomViewHolder(View itemView) {
            super(itemView);
            splitBlock = itemView.findViewById(R.id.id_me_option_split_block);
            tvName = (TextView) itemView.findViewById(R.id.id_tv_me_option_key);
            container = itemView.findViewById(R.id.id_me_option_container);
            iconChecked = (ImageView) itemView.findViewById(R.id.id_iv_me_option_checked);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than bind time, so it stays correct
                    // after rows are inserted or removed.
                    onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
