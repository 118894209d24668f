/*
 * Lists the questions of one past exam in a RecyclerView. Each row shows the question label, the
 * question body rendered from HTML, the linked knowledge points, the accuracy ratio and the number
 * of analyses. Tapping the check action or the question text opens the analysis web page. The
 * reform action opens the publish-analysis screen. Whether the reform action shows depends on
 * RoleUtils and, for teachers, on AccountInfoUtil.getTeacherRole(), both read on every bind.
 */
package com.ixleto.common.ui.adapter.realques;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.realques.RQListBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.HtmlUtils;
import com.ixleto.common.utils.QuestionTypeUtils;
import com.ixleto.common.utils.RoleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RealQuesInfoAdapter extends BaseRecyclerAdapter<RQListBean> {
    ImageLoader mImageLoader;
    View.OnClickListener clickListener;

    public RealQuesInfoAdapter(Context mContext, List<RQListBean> list, ImageLoader mImageLoader,
                               View.OnClickListener clickListener) {
        super(mContext, list);
        this.mImageLoader = mImageLoader;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_real_info_ques_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        final RQListBean bean = mItems.get(position);
        // The label comes from QuestionTypeUtils, using the question number and type with 2 as the
        // first argument.
        holder.tv_messgae.setText(QuestionTypeUtils.getShowQuesNo(2, bean.getQuestionNumber(), bean.getType()));
        // The question body is HTML, and HtmlUtils.loadHtml renders it into the text view instead
        // of setting it as plain text.
        HtmlUtils.loadHtml(holder.tv_wrong, bean.getQuestion());

        // The knowledge point names are turned into one display string by QuestionTypeUtils, which
        // is given the context.
        holder.tv_knowledge_point.setText(QuestionTypeUtils.getShowPointListName1(mContext, bean.getPointNames()));
        holder.tv_ratio.setText(QuestionTypeUtils.getRadioShowStr(bean.getRatio()));
        // The analysis count goes inside full-width parentheses, so getAnalyCount() of 5 shows
        // 查看解析（5）.
        holder.tv_analysis.setText("查看解析（" + bean.getAnalyCount() + "）");
        // hidden for parents (3) and for teachers (2) whose teacher role is 0
        if (RoleUtils.getRoleType() == RoleUtils.PARENT
                || RoleUtils.getRoleType() == RoleUtils.TEACHER && AccountInfoUtil.getTeacherRole() == 0) {
            // && binds tighter than ||, so the action is hidden for parents and for teachers whose
            // teacher role is 0. Students and teachers with any other teacher role see it. The
            // else branch makes it visible again for recycled rows.
            holder.linearLayout_reform.setVisibility(View.GONE);
            holder.line_center.setVisibility(View.GONE);
        } else {
            holder.linearLayout_reform.setVisibility(View.VISIBLE);
            holder.line_center.setVisibility(View.VISIBLE);
        }

        // Students and teachers each log their own analytics event, and parents log none. The
        // analysis page is then opened with the question id appended to ApiConstants.ANALYSIS_URL.
        holder.linearLayout_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                    MobclickAgent.onEvent(mContext, "student_button_true_query_see_analysis");
                } else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                    MobclickAgent.onEvent(mContext, "teacher_button_true_query_see_analysis");
                }
                Bundle bundle = new Bundle();
                bundle.putString("banner_url", ApiConstants.ANALYSIS_URL + bean.getId());
                ActTo.toAct(mContext, BannerActivity_.class, bundle);
            }
        });
        // Tapping the question text opens the same analysis page as the check action but logs no
        // analytics event.
        holder.tv_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("banner_url", ApiConstants.ANALYSIS_URL + bean.getId());
                ActTo.toAct(mContext, BannerActivity_.class, bundle);
            }
        });
        // Reachable only when the visibility rule above shows this action. It logs the role's
        // event and passes the question id as "questionId" to PublishAnalysisActivity_.
        holder.linearLayout_reform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                    MobclickAgent.onEvent(mContext, "student_button_do_analyze");
                } else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                    MobclickAgent.onEvent(mContext, "teacher_button_do_analyze");
                }
                Bundle bundle = new Bundle();
                bundle.putString("questionId", bean.getId());
                ActTo.toAct(mContext, PublishAnalysisActivity_.class, bundle);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_messgae;
        TextView tv_wrong;
        TextView tv_knowledge_point;
        TextView tv_ratio;
        View wrok_view;
        LinearLayout linearLayout_reform;
        ImageView im_refrom;
        TextView tv_refrom;
        View line_center;
        TextView tv_analysis;
        LinearLayout linearLayout_check;

        /**
         * Child views are found once per inflated row, and bindData reuses them on every bind of a
         * recycled holder.
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            tv_messgae = (TextView) convertView.findViewById(R.id.tv_messgae);
            tv_wrong = (TextView) convertView.findViewById(R.id.tv_wrong);
            tv_knowledge_point = (TextView) convertView.findViewById(R.id.tv_knowledge_point);
            tv_ratio = (TextView) convertView.findViewById(R.id.tv_ratio);
            wrok_view = convertView.findViewById(R.id.wrok_view);
            linearLayout_reform = (LinearLayout) convertView.findViewById(R.id.linearLayout_reform);
            im_refrom = (ImageView) convertView.findViewById(R.id.im_refrom);
            tv_refrom = (TextView) convertView.findViewById(R.id.tv_refrom);
            line_center = convertView.findViewById(R.id.line_center);
            tv_analysis = (TextView) convertView.findViewById(R.id.tv_analysis);
            linearLayout_check = (LinearLayout) convertView.findViewById(R.id.linearLayout_check);
        }
    }
}
