/*
 * Lists past exams, with the exam name, its start time, a difficulty-level label and a
 * LineBreakLayout of subject labels in each row. Tapping a subject label opens
 * RealQuesInfoActivity_ for that exam and subject. The level names come from the test_level string
 * array, loaded once in the constructor. bindData indexes that array with each bean's level and
 * builds the labels' click handler from the bean's resource list.
 */
package com.ixleto.common.ui.adapter.realques;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.realques.RealQuesListBean;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.LineBreakLayout;

import java.util.List;

public class RealQuesListAdapter extends BaseRecyclerAdapter<RealQuesListBean> {

    /**
     * Level names from R.array.test_level, indexed directly by RealQuesListBean.getLevel().
     */
    String[] levelStr;

    public RealQuesListAdapter(Context mContext, List<RealQuesListBean> list) {
        super(mContext, list);
        levelStr = StringUtils.getStringArrayFromValueXml(mContext, R.array.test_level);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_real_ques_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        final RealQuesListBean bean = mItems.get(position);
        holder.tv_name.setText(bean.getExamName());
        holder.tv_time.setText(JDateKit.getShowTimeWithLocalDateTime(bean.getStartTime()));
        try {
            // getLevel() is used as a zero-based index. Any exception here, such as an
            // out-of-range level, leaves the label empty: with three names, level 3 shows nothing.
            holder.tv_exam_comment_leave.setText(levelStr[bean.getLevel()]);
        } catch (Exception e) {
            holder.tv_exam_comment_leave.setText("");
        }

        // The tapped label's tag is unboxed to an int and used as an index into
        // getZtSubjectResourceDTOS(). The labels from getStrlist() must therefore be in the same
        // order as that list, and a tag that is not an Integer throws ClassCastException.
        holder.lineBreakLayout.setDefClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                Bundle bundle = new Bundle();
                // The title is the exam name followed by a full-width "(past exam)" marker, and it
                // is passed together with the exam id and the chosen subject's resource id and
                // exam course id.
                bundle.putSerializable("title", bean.getExamName()+"（真题）");
                bundle.putSerializable("examId", bean.getExamId());
                bundle.putSerializable("subjectId", bean.getZtSubjectResourceDTOS().get(pos).getResourceId());
                bundle.putSerializable("examCourseId", bean.getZtSubjectResourceDTOS().get(pos).getExamCourseId());
                ActTo.toAct(mContext, RealQuesInfoActivity_.class, bundle);
            }
        });
        holder.lineBreakLayout.setLables(bean.getStrlist(), true);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_exam_comment_leave;
        TextView tv_time;
        LineBreakLayout lineBreakLayout;

        /**
         * Each child view is found once per inflated row, so bindData only sets values on a
         * recycled holder.
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_exam_comment_leave = (TextView) convertView.findViewById(R.id.tv_exam_comment_leave);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            lineBreakLayout = (LineBreakLayout) convertView.findViewById(R.id.lineBreakLayout);
        }
    }
}
