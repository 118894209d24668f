/*
 * Lists the user's collected questions in three row styles chosen from each item's first
 * attachment. No attachment gives an HTML row, a picture URL gives an image row, and anything else
 * gives a file row. Every row also shows a bottom bar with the knowledge point and a ratio, and
 * file rows show the attachment's name and size. Tapping a row, or the question text of an HTML
 * row, opens BannerActivity_ with ApiConstants.ANALYSIS_URL followed by the question id.
 */
package com.ixleto.common.ui.adapter.me;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.me.MyCollectListBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.HtmlUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.QuestionTypeUtils;
import com.ixleto.common.utils.StringUtils;

import java.util.List;

public class MyCollectListAdapter extends BaseRecyclerAdapter<MyCollectListBean> {

    ImageLoader mImageLoader;
    View.OnClickListener clickListener;


    public MyCollectListAdapter(Context mContext, List<MyCollectListBean> list, ImageLoader mImageLoader, View.OnClickListener clickListener) {
        super(mContext, list);
        this.mImageLoader = mImageLoader;
        this.clickListener = clickListener;
    }


    // 1: html text, 2: picture attachment, 3: other file attachment
    @Override
    public int getItemViewType(int position) {
        int type = 1;

        // Only the first attachment decides the type. bindCustomData repeats this exact test, so
        // its holder casts match what onCreateViewHolder built.
        if (!JListKit.isEmpty(mItems.get(position).getAttachments())) {
            MyCollectListBean.AttachmentsBean attachment = mItems.get(position).getAttachments().get(0);

            if (StringUtils.isPicUrl(attachment.getMediaUrl())) {
                type = 2;
            } else {
                type = 3;
            }

        }

        return type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 get the HTML and picture layouts, and every other value, which here can
        // only be 3, gets the file layout. These are the same layout files the analysis list
        // inflates.
        if (viewType == 2)
            return new PicViewHolder(mInflater.inflate(R.layout.item_my_analysis_pic, parent, false));
        else if (viewType == 1)
            return new HtmlViewHolder(mInflater.inflate(R.layout.item_my_analysis_html, parent, false));

        return new FileViewHolder(mInflater.inflate(R.layout.item_my_analysis_file, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((BaseViewHolder) holder, position);
    }


    private void bindData(final BaseViewHolder holder, int position) {
        final MyCollectListBean bean = mItems.get(position);
        bindCustomData(holder, bean);

        // The bottom bar is made visible on every bind. When the point info is null or empty, the
        // label reads "not linked". The ratio text comes from QuestionTypeUtils.getRadioShowStr.
        holder.ll_bottom.setVisibility(View.VISIBLE);
        holder.tv_knowledge_point.setText(TextUtils.isEmpty(bean.getPointInfo()) ? "未关联" : bean.getPointInfo());
        holder.tv_ratio.setText(QuestionTypeUtils.getRadioShowStr(bean.getRatio()));
        
    }


    private void bindCustomData(final BaseViewHolder holder, final MyCollectListBean bean) {

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The URL is the analysis address plus the question id, with no user id appended.
                bundle.putString("banner_url", ApiConstants.ANALYSIS_URL + bean.getQuestionId());
                ActTo.toAct(mContext, BannerActivity_.class, bundle);
            }
        });

        holder.tv_quesnum.setVisibility(View.VISIBLE);
        if (!JListKit.isEmpty(bean.getAttachments())) {
            MyCollectListBean.AttachmentsBean attachmentBean = bean.getAttachments().get(0);
            if (StringUtils.isPicUrl(attachmentBean.getMediaUrl())) {
                bindPicData((PicViewHolder) holder, bean);
                // The first argument to getShowQuesNo matches the row's view type: 2 for pictures,
                // 3 for files and 1 for HTML.
                holder.tv_quesnum.setText(QuestionTypeUtils.getShowQuesNo(2, bean.getQuestionNo(), bean.getQuestionType()));
            } else {
                holder.tv_quesnum.setText(QuestionTypeUtils.getShowQuesNo(3, bean.getQuestionNo(), bean.getQuestionType()));
                bindFileData((FileViewHolder) holder, bean);
            }

        } else {
            holder.tv_quesnum.setText(QuestionTypeUtils.getShowQuesNo(1, bean.getQuestionNo(), bean.getQuestionType()));
            // The question text gets its own listener that opens the same page as the row, so a
            // tap on the text also leads there.
            HtmlUtils.loadHtml(((HtmlViewHolder) holder).tv_content, bean.getQuestion());
            ((HtmlViewHolder) holder).tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("banner_url", ApiConstants.ANALYSIS_URL + bean.getQuestionId());
                    ActTo.toAct(mContext, BannerActivity_.class, bundle);
                }
            });
        }


    }


    private void bindPicData(final PicViewHolder holder, final MyCollectListBean bean) {
        // Shows the first attachment's media URL, with icon_default_photo passed as the default
        // image.
        mImageLoader.displayImage(bean.getAttachments().get(0).getMediaUrl(), R.drawable.icon_default_photo, holder.iv_wrong);
    }


    private void bindFileData(final FileViewHolder holder, final MyCollectListBean bean) {
        // The name falls back to "attachment" when it is null or empty. The size line is hidden
        // when the size is 0 and shown otherwise, and its text is set in both cases; for example,
        // a size of 0 leaves the formatted text in place but hidden.
        holder.tv_file_name.setText(TextUtils.isEmpty(bean.getAttachments().get(0).getFileName()) ? "附件" : bean.getAttachments().get(0).getFileName());
        holder.tv_file_size.setVisibility(bean.getAttachments().get(0).getFileSize() == 0 ? View.GONE : View.VISIBLE);
        holder.tv_file_size.setText(FileUtils.formatFileSize(bean.getAttachments().get(0).getFileSize()));
    }


    /**
     * Holds the views every layout shares: the number label, the tappable row, and the bottom bar
     * with the knowledge point and ratio.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_quesnum, tv_knowledge_point, tv_ratio;
        LinearLayout ll_item, ll_bottom;

        public BaseViewHolder(View convertView) {
            super(convertView);
            tv_quesnum = (TextView) convertView.findViewById(R.id.tv_quesnum);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            ll_bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            tv_knowledge_point = (TextView) convertView.findViewById(R.id.tv_knowledge_point);
            tv_ratio = (TextView) convertView.findViewById(R.id.tv_ratio);

        }


    }


    class HtmlViewHolder extends BaseViewHolder {
        TextView tv_content;

        public HtmlViewHolder(View convertView) {
            super(convertView);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        }
    }


    class FileViewHolder extends BaseViewHolder {
        TextView tv_file_name, tv_file_size;

        public FileViewHolder(View convertView) {
            super(convertView);
            tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);
            tv_file_size = (TextView) convertView.findViewById(R.id.tv_file_size);
        }
    }


    class PicViewHolder extends BaseViewHolder {
        ImageView iv_wrong;

        public PicViewHolder(View convertView) {
            super(convertView);
            iv_wrong = (ImageView) convertView.findViewById(R.id.iv_wrong);
        }
    }

}
