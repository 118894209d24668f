/*
 * Binds practice questions to RecyclerView rows. Each row shows the question label, the first
 * attached image, a right-or-wrong mark, the accuracy ratio and two actions: viewing the analysis
 * page and publishing an analysis. onCreateViewHolder inflates the row, and onBindViewHolder
 * forwards it to bindData. What is shown and which analytics event is logged depend on
 * RoleUtils.getRoleType(). The role is read again on each bind and each click, not cached in the
 * adapter.
 */
package com.ixleto.common.ui.adapter.practice;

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
import com.ixleto.common.mvp.model.bean.WorkListBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkListBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.QuestionTypeUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUitls;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PracticeAnswerAdapter extends BaseRecyclerAdapter<PracticeMarkListBean> {
    ImageLoader mImageLoader;
    View.OnClickListener clickListener;
    WorkListBean workListBean;

    public PracticeAnswerAdapter(Context mContext, WorkListBean workListBean, List<PracticeMarkListBean> list,
                                 ImageLoader mImageLoader,View.OnClickListener clickListener) {
        super(mContext, list);
        this.workListBean = workListBean;
        this.mImageLoader = mImageLoader;
        this.clickListener=clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_practice_answer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Every visibility in the row is set on both branches, so a recycled holder never keeps the
     * state of the row it showed before.
     */
    private void bindData(MyViewHolder holder, int position) {
        final PracticeMarkListBean bean=mItems.get(position);
        // The label is built by QuestionTypeUtils from the question number and question type, with
        // 2 as the first argument.
        holder.tv_messgae.setText(QuestionTypeUtils.getShowQuesNo(2,bean.getQuestionNo(),bean.getQuestionType()));
        // Only the first resource is shown, so getResList() must hold at least one entry or get(0)
        // throws. icon_default_photo is passed to the image loader as the default drawable.
        mImageLoader.displayImage(bean.getResList().get(0).getUrl(),R.drawable.icon_default_photo,holder.iv_wrong);

        holder.iv_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read again when the image is tapped, and the multi-image screen opens
                // only when it is non-empty.
                if(!StringUitls.isEmpty(bean.getResList().get(0).getUrl())){
                    ActTo.toMultiImageActivity(mContext,bean.getResList().get(0).getUrl());
                }
            }
        });
        // role 2: teacher
        if(RoleUtils.getRoleType() == RoleUtils.TEACHER) {
            // Teachers see no mark at all. For other roles, a result of 1 shows icon_mark_right
            // and any other value shows icon_mark_error.
            holder.iv_state.setVisibility(View.GONE);
        }else {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setBackgroundResource(bean.getResult()==1?R.mipmap.icon_mark_right:R.mipmap.icon_mark_error);
        }

        // The knowledge point is always the fixed "not linked" text here, whatever the bean holds.
        holder.tv_knowledge_point.setText("未关联");

        // The ratio from the bean is formatted for display by QuestionTypeUtils.getRadioShowStr.
        holder.tv_ratio.setText(QuestionTypeUtils.getRadioShowStr(bean.getRatio()));

        // role 3: parent
        if(RoleUtils.getRoleType() == RoleUtils.PARENT){
            // Parents lose the publish-analysis action and the divider next to it. Because that
            // action is hidden from them, its click handler never logs a parent event.
            holder.linearLayout_reform.setVisibility(View.GONE);
            holder.line_center.setVisibility(View.GONE);
        }else{
            holder.linearLayout_reform.setVisibility(View.VISIBLE);
            holder.line_center.setVisibility(View.VISIBLE);
        }

        // Parents and students each log their own analytics event, and teachers log none. Every
        // role then opens BannerActivity_ with the question id appended to
        // ApiConstants.ANALYSIS_URL as "banner_url".
        holder.linearLayout_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                    MobclickAgent.onEvent(mContext, "parent_button_analysis_see_analysis");
                } else if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                    MobclickAgent.onEvent(mContext, "student_button_work_book_see_analysis");
                }

                Bundle bundle=new Bundle();
                bundle.putString("banner_url", ApiConstants.ANALYSIS_URL+bean.getId());
                ActTo.toAct(mContext,BannerActivity_.class,bundle);
            }
        });
        // Teachers and students each log their own event. Every role that can see this action then
        // opens PublishAnalysisActivity_ with the question id under "questionId".
        holder.linearLayout_reform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                    MobclickAgent.onEvent(mContext, "teacher_button_manage_work_book_analysis");
                } else if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                    MobclickAgent.onEvent(mContext, "student_button_work_book_do_analyze");
                }
                Bundle bundle=new Bundle();
                bundle.putString("questionId",bean.getId());
                ActTo.toAct(mContext,PublishAnalysisActivity_.class,bundle);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_messgae;
        ImageView iv_wrong;
        ImageView iv_state;
        TextView tv_knowledge_point;
        TextView tv_ratio;
        View wrok_view;
        LinearLayout linearLayout_reform;
        ImageView im_refrom;
        TextView tv_refrom;
        View line_center;
        LinearLayout linearLayout_check;

        /**
         * Views are looked up once per inflated row, and bindData only reads these fields.
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            tv_messgae= (TextView) convertView.findViewById(R.id.tv_messgae);
            iv_wrong= (ImageView) convertView.findViewById(R.id.iv_wrong);
            iv_state= (ImageView) convertView.findViewById(R.id.iv_state);
            tv_knowledge_point= (TextView) convertView.findViewById(R.id.tv_knowledge_point);
            tv_ratio= (TextView) convertView.findViewById(R.id.tv_ratio);
            wrok_view= convertView.findViewById(R.id.wrok_view);
            linearLayout_reform= (LinearLayout) convertView.findViewById(R.id.linearLayout_reform);
            im_refrom= (ImageView) convertView.findViewById(R.id.im_refrom);
            tv_refrom= (TextView) convertView.findViewById(R.id.tv_refrom);
            line_center= convertView.findViewById(R.id.line_center);
            linearLayout_check= (LinearLayout) convertView.findViewById(R.id.linearLayout_check);
        }
    }
}
