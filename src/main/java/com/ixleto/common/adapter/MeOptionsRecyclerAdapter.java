package com.ixleto.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.MeOptionBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdvAdapter;

import java.util.List;

/**
 * Binds the option list on the "me" screen. Each row shows key and value text, an optional icon,
 * an optional split block and a detail arrow. Whether a row responds to taps follows the bean's
 * hasDetail flag, except the row whose key equals the fixed logout label, which is drawn red and
 * forced clickable. Clicks go through the base onItemClick with the holder's adapter position.
 */
public class MeOptionsRecyclerAdapter extends BaseRecyclerAdvAdapter<MeOptionBean> {
    public MeOptionsRecyclerAdapter(Context context, List<MeOptionBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(mInflater.inflate(R.layout.item_me_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeOptionBean entity = mItems.get(position);
        if (entity != null) {
            CustomViewHolder viewHolder = (CustomViewHolder) holder;
            viewHolder.tvName.setText(entity.getKey());
            viewHolder.tvVal.setText(entity.getVal());
            // The icon is used as a drawable resource id; zero or a negative value hides the icon.
            if (entity.getIcon() > 0) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageResource(entity.getIcon());
            } else {
                viewHolder.icon.setVisibility(View.GONE);
            }
            viewHolder.splitBlock.setVisibility(entity.isWithSplitBlock() ? View.VISIBLE : View.GONE);
            viewHolder.detailArrow.setVisibility(entity.isHasDetail() ? View.VISIBLE : View.GONE);
            // Binding decides clickability, which overrides the clickable state set when the click
            // listener was attached in the holder.
            viewHolder.container.setClickable(entity.isHasDetail());

            // The color is set on both branches because holders are recycled, so a holder that
            // once showed the logout row would otherwise keep red text on another row.
            if ("退出我的账号".equals(entity.getKey())){
                viewHolder.tvName.setTextColor(Color.parseColor("#ff3131"));
                // Must run after the hasDetail line so the logout row stays tappable even without
                // a detail arrow.
                viewHolder.container.setClickable(true);
            }else {
                viewHolder.tvName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    private class CustomViewHolder extends RecyclerView.ViewHolder{
        View container;
        View splitBlock;
        ImageView icon;
        TextView tvName;
        TextView tvVal;
        View detailArrow;

        private CustomViewHolder(View itemView) {
            super(itemView);
            splitBlock = itemView.findViewById(R.id.id_me_option_split_block);
            icon = (ImageView) itemView.findViewById(R.id.id_iv_me_option_icon);
            tvName = (TextView) itemView.findViewById(R.id.id_tv_me_option_key);
            tvVal = (TextView) itemView.findViewById(R.id.id_tv_me_option_val);
            detailArrow = itemView.findViewById(R.id.id_iv_me_option_detail);
            container = itemView.findViewById(R.id.id_me_option_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at tap time so it matches the row after list changes.
                    onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
