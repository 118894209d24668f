/*
 * Lists FamousUniversities in RecyclerView rows with name, 985 and 211 badges, rank, region and
 * the minimum, average and maximum admission ratios, and opens SchoolAdmissionDetailActivity_ when
 * a row is tapped. onCreateViewHolder inflates item_admition_reference into a
 * schoolAdmissionHolder. onBindViewHolder casts the holder back and calls bindData, which fills
 * the views from mItems and sets the row's click listener. cityRatio and matriculateId are fixed
 * at construction and sent unchanged, together with the tapped bean, in the Bundle for every row.
 */
package com.ixleto.common.ui.adapter.volunteer;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionDetailActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;

import java.util.List;

public class SchoolAdmissionAdapter extends BaseRecyclerAdapter<FamousUniversities> {

    View.OnClickListener clickListener;
    float cityRatio;
    int matriculateId;
    /**
     * The context is kept here as well as passed to super; the click handler launches the detail
     * activity through this field.
     */
    Context mContext;
    public SchoolAdmissionAdapter(Context mContext, List<FamousUniversities> list, View.OnClickListener clickListener, float cityRatio, int matriculateId) {
        super(mContext, list);
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.cityRatio = cityRatio;
        this.matriculateId = matriculateId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new schoolAdmissionHolder(mInflater.inflate(R.layout.item_admition_reference, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((schoolAdmissionHolder) holder, position);
    }

    private void bindData(schoolAdmissionHolder holder, int position) {
        final FamousUniversities now = mItems.get(position);
        holder.school_name.setText(now.getSchoolName());
        // Both branches are required because holders are recycled: without the GONE case, a badge
        // shown for a 985 school would stay visible on a later row bound to a non-985 school, and
        // the same holds for 211 below.
        if (now.isIs985()) {
            holder.tv_985.setVisibility(View.VISIBLE);
        } else {
            holder.tv_985.setVisibility(View.GONE);
        }
        if (now.isIs211()) {
            holder.tv_211.setVisibility(View.VISIBLE);
        } else {
            holder.tv_211.setVisibility(View.GONE);
        }
        holder.tv_rank.setText(now.getRank());

        // TextUtils.isEmpty covers both null and an empty region, so the label always gets either
        // the region or a fixed placeholder word.
        holder.tv_area.setText("地区：" + (TextUtils.isEmpty(now.getRegion()) ? "无" : now.getRegion()));
        // This uses the same layout as the majors list: each ratio gets a percent sign and tab
        // pairs separate them, so 5, 15 and 25 give 5%, 15% and 25% on one line.
        holder.tv_ratio.setText("最低录取比例：" + now.getMinRatio() + "%" +
                "\t\t平均录取比例：" + now.getAverageRatio() + "%" +
                "\t\t最高录取比例：" + now.getMaxRatio() + "%");
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putFloat("cityRatio",cityRatio);
                bundle.putInt("matriculateId",matriculateId);
                // putSerializable requires FamousUniversities to be Serializable, and the keys
                // cityRatio, matriculateId and bean must match what the receiving activity reads.
                bundle.putSerializable("bean",now);
                // `now` is captured per bind, so a tap always sends the bean this recycled row is
                // showing at that moment.
                ActTo.toAct(mContext, SchoolAdmissionDetailActivity_.class,bundle);
            }
        });
    }

    class schoolAdmissionHolder extends RecyclerView.ViewHolder {
        TextView school_name;
        TextView tv_985;
        TextView tv_211;
        TextView tv_rank;
        TextView tv_area;
        TextView tv_ratio;
        LinearLayout ll_item;

        public schoolAdmissionHolder(View convertView) {
            super(convertView);
            school_name = (TextView) convertView.findViewById(R.id.tv_school_name);
            tv_985 = (TextView) convertView.findViewById(R.id.tv_985);
            tv_211 = (TextView) convertView.findViewById(R.id.tv_211);
            tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            tv_area = (TextView) convertView.findViewById(R.id.tv_area);
            tv_ratio = (TextView) convertView.findViewById(R.id.tv_ratio);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        }
    }
}
