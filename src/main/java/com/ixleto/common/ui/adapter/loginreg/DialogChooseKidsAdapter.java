/*
 * Shows a list of kids in a chooser dialog and lets the user pick one as the default by tapping
 * its row. The selection is stored on the beans themselves, in their default-child flag. A tap
 * clears the flag on every item, sets it on the tapped one and redraws all rows. bindData then
 * styles each row from that flag, and getDefault reads the same flags back, so a caller gets the
 * chosen kid after the tap.
 */
package com.ixleto.common.ui.adapter.loginreg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.me.KidListBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ColorUtils;

import java.util.List;


public class DialogChooseKidsAdapter extends BaseRecyclerAdapter<KidListBean> {

    View.OnClickListener clickListener;

    int bg_color_select, bg_color_normal;
    int focusPosition = -1;
    int dialog_choose_kid_select, dialog_choose_kid_noselect;

    public DialogChooseKidsAdapter(Context mContext, List<KidListBean> list) {
        super(mContext, list);

        this.clickListener = clickListener;
        // Both colours are resolved once here and reused on every bind. The select colour is for
        // the highlighted row and the noselect colour is for the rest.
        dialog_choose_kid_select = ColorUtils.getColorFromValueXml(mContext, R.color.dialog_choose_kid_select);
        dialog_choose_kid_noselect = ColorUtils.getColorFromValueXml(mContext, R.color.dialog_choose_kid_noselect);
    }


    /**
     * Returns the first item whose default flag is set. Returns null when the list is empty or no
     * item is flagged. If several items are flagged, the earliest one wins.
     */
    public KidListBean getDefault() {
        KidListBean defBean = null;
        for (KidListBean bean : mItems) {
            if (bean.isDefaultChild()) {
                defBean = bean;
                break;
            }
        }
        return defBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.dialog_choose_kid_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }


    private void bindData(final MyViewHolder holder, final int position) {
        final KidListBean bean = mItems.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_school.setText(bean.getSchoolName());

        // Every bind must apply one of the two styles, because a recycled holder still carries the
        // colours and icon of the row it showed before.
        if (bean.isDefaultChild()) {
            highlightContainer(holder);
        } else {
            normalContainer(holder);
        }

        // The listener captures this position, and notifyDataSetChanged rebinds every row, so each
        // handler is replaced with a current position. For example, with three kids and a tap on
        // the second, the flags become false, true, false and only the second row is highlighted.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (KidListBean bean : mItems) {
                    bean.setDefaultChild(false);
                }
                mItems.get(position).setDefaultChild(true);
                notifyDataSetChanged();
            }
        });


    }


    protected void highlightContainer(MyViewHolder viewHolder) {
        viewHolder.tv_name.setTextColor(dialog_choose_kid_select);
        viewHolder.tv_school.setTextColor(dialog_choose_kid_select);
        viewHolder.iv_bind_state.setBackgroundResource(R.mipmap.icon_bind);
    }


    protected void normalContainer(MyViewHolder viewHolder) {
        viewHolder.tv_name.setTextColor(dialog_choose_kid_noselect);
        viewHolder.tv_school.setTextColor(dialog_choose_kid_noselect);
        viewHolder.iv_bind_state.setBackgroundResource(R.mipmap.icon_no_bind);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_school;
        ImageView iv_bind_state;
        RelativeLayout rl_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_school = (TextView) itemView.findViewById(R.id.tv_school);


            iv_bind_state = (ImageView) itemView.findViewById(R.id.iv_bind_state);

            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }

}
