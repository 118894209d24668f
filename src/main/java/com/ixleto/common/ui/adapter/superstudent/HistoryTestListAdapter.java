/*
 * Shows a list of past exam entries in a RecyclerView, one row per bean from the inherited mItems
 * list. Each row shows the exam name, a participant-count label and a date formatted by JDateKit.
 * The row container holds its bean as a view tag and uses the one click listener given to the
 * constructor, so that listener reads the tag to find which exam was tapped.
 */
package com.ixleto.common.ui.adapter.superstudent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestListBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.JDateKit;

import java.util.List;

public class HistoryTestListAdapter extends BaseRecyclerAdapter<XbTestListBean> {

    /**
     * One listener is shared by every row; it tells the rows apart only through the bean stored as
     * the tag on the clicked view.
     */
    View.OnClickListener clickListener;

    public HistoryTestListAdapter(Context mContext, List<XbTestListBean> list,View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and onBindViewHolder can always
        // cast to MyViewHolder.
        return new HistoryTestListAdapter.MyViewHolder(mInflater.inflate(R.layout.item_history_test_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
        bindData((HistoryTestListAdapter.MyViewHolder) holder, postion);
    }


    /**
     * Reads the bean at the given position in mItems, so the position must be within the list's
     * current size.
     */
    private void bindData(final HistoryTestListAdapter.MyViewHolder holder, int postion) {
        XbTestListBean bean = mItems.get(postion);
        holder.tv_name.setText(bean.getExamName());
        holder.tv_num.setText("参与学霸："+bean.getXbTakeInNumber());
        holder.tv_date.setText(JDateKit.getShowTimeWithLocalDateTime(bean.getExamDate()));
        // The tag must be set before the listener is attached, because a recycled row would
        // otherwise hand the previous exam's bean to clickListener.
        holder.ll_exam_item.setTag(bean);
        holder.ll_exam_item.setOnClickListener(clickListener);
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_date;
        TextView tv_num;
        LinearLayout ll_exam_item;

        public MyViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            ll_exam_item = (LinearLayout) convertView.findViewById(R.id.ll_exam_item);
        }
    }
}
