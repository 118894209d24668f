/*
 * Shows a list of work items, one row per item, with name, subject, publish date and a state label
 * whose text and style follow the item's numeric state. The constructor resolves the three state
 * colors and the state-name array once, and every bind reuses them. Each row's action button
 * carries its bean as a tag and shares the click listener passed in, so the caller finds out which
 * item was tapped by reading the tag of the clicked view.
 */
package com.ixleto.parent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.mvp.model.bean.WorkListBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.parent.R;

import java.util.List;

public class WorkListAdapter extends BaseRecyclerAdapter<WorkListBean> {
    /**
     * State names in the order of the state codes, so code n is read from index n - 1.
     */
    String[] practiceStates;
    View.OnClickListener clickListener;
    int color_gray, color_orange, color_blue;

    public WorkListAdapter(Context mContext, List<WorkListBean> list,View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener=clickListener;
        color_gray = ColorUtils.getColorFromValueXml(mContext, R.color.work_state_gray);
        color_orange = ColorUtils.getColorFromValueXml(mContext, R.color.work_state_orange);
        color_blue = ColorUtils.getColorFromValueXml(mContext, R.color.work_state_blue);
        practiceStates = mContext.getResources().getStringArray(R.array.practice_state_array);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_parent_work_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder,position);
    }

    /**
     * Binding runs again each time a recycled holder is reused, so every view is set from the
     * current bean and none keeps the values of an earlier item.
     */
    private void bindData(final MyViewHolder holder, int position) {
        WorkListBean bean = mItems.get(position);

        holder.tv_name.setText(bean.getName());
        holder.tv_subject.setText(bean.getSubjectName());
        holder.tv_time.setText(JDateKit.formationDate(bean.getPublishTime()));
        setStateData(holder, bean);
        // The tag is refreshed on every bind so the shared listener gets the bean shown in this
        // row now, not the one shown before the holder was recycled.
        holder.tv_single_handle.setTag(bean);
        holder.tv_single_handle.setOnClickListener(clickListener);
    }

    private void setStateData(MyViewHolder holder, WorkListBean bean) {
        try {
            // The button is hidden first and only state 6 shows it again, so a recycled row from a
            // state 6 item loses the button when it is bound to any other state.
            holder.tv_single_handle.setVisibility(View.GONE);
            // State 1 reads index 0; a state of 0 or below, or one past the array length, throws
            // here, and the catch clears the text before the switch can run, so the row keeps the
            // background and color of its previous bind.
            holder.tv_state.setText(practiceStates[bean.getState() - 1]);
            switch (bean.getState()) {
                case 1:
                    holder.tv_state.setBackgroundResource(R.drawable.rectangle_c8gray_hollow);
                    holder.tv_state.setTextColor(color_gray);
                    break;
                case 2:
                    holder.tv_state.setBackgroundResource(R.drawable.rectangle_yellow_hollow);
                    holder.tv_state.setTextColor(color_orange);
                    break;
                // States 3, 4 and 5 get the same blue outline and blue text.
                case 3:
                    holder.tv_state.setBackgroundResource(R.drawable.rectangle_blue_hollow);
                    holder.tv_state.setTextColor(color_blue);
                    break;
                case 4:
                    holder.tv_state.setBackgroundResource(R.drawable.rectangle_blue_hollow);
                    holder.tv_state.setTextColor(color_blue);
                    break;
                case 5:
                    holder.tv_state.setBackgroundResource(R.drawable.rectangle_blue_hollow);
                    holder.tv_state.setTextColor(color_blue);
                    break;
                // State 6 looks like states 3 to 5 and also shows the filled blue button with its
                // fixed label.
                case 6:
                    holder.tv_state.setBackgroundResource(R.drawable.rectangle_blue_hollow);
                    holder.tv_state.setTextColor(color_blue);

                    holder.tv_single_handle.setBackgroundResource(R.drawable.rectangle_blue_fill_hollow);
                    holder.tv_single_handle.setText("看解析");
                    holder.tv_single_handle.setVisibility(View.VISIBLE);
                    break;
                // Any other state within the array gets its name but no style change, so it keeps
                // the styling of the row's previous bind.
                default:
            }
        } catch (Exception e) {
            holder.tv_state.setText("");
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_state, tv_subject, tv_time, tv_single_handle;

        public MyViewHolder(View convertView) {
            super(convertView);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_state = convertView.findViewById(R.id.tv_state);
            tv_subject = convertView.findViewById(R.id.tv_subject);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_single_handle = convertView.findViewById(R.id.tv_single_handle);
        }
    }
}
