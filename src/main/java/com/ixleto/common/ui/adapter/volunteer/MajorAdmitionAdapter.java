/*
 * Binds Majors records into RecyclerView rows showing a major's name, a student count and one line
 * of minimum, average and maximum admission ratios. onCreateViewHolder inflates
 * item_major_admition_v into a MajorAdmitionHolder, which looks up the row's text views once.
 * onBindViewHolder casts the holder back and passes it to bindData, which reads the item at that
 * position from mItems.
 */
package com.ixleto.common.ui.adapter.volunteer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.volunteer.Majors;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MajorAdmitionAdapter extends BaseRecyclerAdapter<Majors> {

    View.OnClickListener clickListener;

    public MajorAdmitionAdapter(Context mContext, List<Majors> list, View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MajorAdmitionHolder(mInflater.inflate(R.layout.item_major_admition_v, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MajorAdmitionHolder) holder, position);
    }

    private void bindData(MajorAdmitionHolder holder, int position) {
        Majors majors = mItems.get(position);
        holder.majorName.setText(majors.getMajorName());
        holder.admitTotal.setText(majors.getStudentNum());
        // The three ratios are joined with a percent sign after each and a pair of tabs between
        // them, so min 10, average 20 and max 30 yield labelled parts 10%, 20% and 30% on a single
        // line.
        holder.admitContent.setText("最低录取比例：" + majors.getMinRatio() + "%\t\t平均录取比例：" + majors.getAverageRatio() + "%\t\t最高录取比例：" + majors.getMaxRatio() + "%");
    }

    /**
     * Holds the row's text views so binding does not repeat findViewById on every scroll.
     */
    class MajorAdmitionHolder extends RecyclerView.ViewHolder {

        TextView majorName;
        TextView admitName;
        TextView admitTotal;
        TextView admitContent;

        public MajorAdmitionHolder(View convertView) {
            super(convertView);
            majorName = (TextView) convertView.findViewById(R.id.tv_major_name);
            admitName = (TextView) convertView.findViewById(R.id.tv_admit_name);
            admitTotal = (TextView) convertView.findViewById(R.id.tv_admit_total);
            admitContent = (TextView) convertView.findViewById(R.id.tv_admit_content);
        }
    }
}
