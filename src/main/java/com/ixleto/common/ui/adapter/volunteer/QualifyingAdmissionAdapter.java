/*
 * Binds MatriculateDetail records into ranking rows showing school, major and admission ratio as a
 * percentage, and turns a row tap into a presenter query. onCreateViewHolder builds a RankHolder
 * from item_rank_list, and onBindViewHolder casts it back and calls bindData. The
 * VolunteerInfoBean and QualifyingAdmissionPresenter passed to the constructor are shared by all
 * rows and read only when a row is tapped, so their state at tap time shapes the request.
 */
package com.ixleto.common.ui.adapter.volunteer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.mvp.presenter.volunteer.QualifyingAdmissionPresenter;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.widget.AlwaysMarqueeTextView;

import java.text.DecimalFormat;
import java.util.List;

public class QualifyingAdmissionAdapter extends BaseRecyclerAdapter<MatriculateDetail> {

    /**
     * The pattern 0.00 always prints exactly two decimal places, matching how ratios appear in
     * each row.
     */
    DecimalFormat dm = new DecimalFormat("0.00");
    View.OnClickListener clickListener;
    VolunteerInfoBean volunteerInfoBean;
    QualifyingAdmissionPresenter qualifyingAdmissionPresenter;

    public QualifyingAdmissionAdapter(Context mContext, List<MatriculateDetail> list, View.OnClickListener clickListener, VolunteerInfoBean volunteerInfoBean, QualifyingAdmissionPresenter qualifyingAdmissionPresenter) {
        super(mContext, list);
        this.clickListener = clickListener;
        this.volunteerInfoBean = volunteerInfoBean;
        this.qualifyingAdmissionPresenter = qualifyingAdmissionPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(mInflater.inflate(R.layout.item_rank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((RankHolder) holder, position);
    }

    private void bindData(RankHolder holder, int position) {
        final MatriculateDetail matriculateDetail = mItems.get(position);
        holder.tv_major.setText(matriculateDetail.getMajorName());
        // The ratio is treated as a fraction and scaled by 100 before formatting, so 0.1234
        // becomes 12.34%.
        holder.tv_radio.setText(dm.format(Float.valueOf(matriculateDetail.getRatio()) * 100) + "%");
        holder.tv_school.setText(matriculateDetail.getSchoolName());


        // matriculateDetail is final so the anonymous listener can capture it; replacing the
        // listener on every bind keeps a recycled row querying the school it currently shows.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The school name is the only per-row argument. The city ratio, the art or science
                // flag and the compare id all come from the shared volunteerInfoBean, and the two
                // middle arguments are passed as null.
                qualifyingAdmissionPresenter.getFamousUniversityMatriculateInfo(Float.valueOf(volunteerInfoBean.getCityRatio()), volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), null, null, matriculateDetail.getSchoolName());
            }
        });
    }

    class RankHolder extends RecyclerView.ViewHolder {
        AlwaysMarqueeTextView tv_school;
        AlwaysMarqueeTextView tv_radio;
        AlwaysMarqueeTextView tv_major;
        LinearLayout item;
        public RankHolder(View convertView) {
            super(convertView);
            item = (LinearLayout)convertView.findViewById(R.id.layout);
            tv_radio = (AlwaysMarqueeTextView) convertView.findViewById(R.id.tv_radio);
            tv_school = (AlwaysMarqueeTextView) convertView.findViewById(R.id.tv_school);
            tv_major = (AlwaysMarqueeTextView) convertView.findViewById(R.id.tv_major);
        }
    }
}
