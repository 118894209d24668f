/*
 * Lists the user's analysed questions, choosing one of three row layouts from each item's first
 * attachment. No attachment gives an HTML text row, a picture URL gives an image row, and any
 * other attachment gives a file row. getItemViewType and bindCustomData apply the same test, so
 * the holder built in onCreateViewHolder matches the cast made when binding. Tapping a row opens
 * BannerActivity_ with a URL built from the question id and the signed-in user's id.
 */
package com.ixleto.common.ui.adapter.me;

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
import com.ixleto.common.mvp.model.bean.me.MyAnalysisListBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.HtmlUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.QuestionTypeUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.utils.ToastUtils;

import java.util.List;

public class MyAnalysisListAdapter extends BaseRecyclerAdapter<MyAnalysisListBean> {

    ImageLoader mImageLoader;
    View.OnClickListener clickListener;


    public MyAnalysisListAdapter(Context mContext, List<MyAnalysisListBean> list, ImageLoader mImageLoader, View.OnClickListener clickListener) {
        super(mContext, list);
        this.mImageLoader = mImageLoader;
        this.clickListener = clickListener;
    }


    // 1: html text, 2: picture attachment, 3: other file attachment
    @Override
    public int getItemViewType(int position) {
        int type = 1;

        // Only the first attachment is checked. For example, an item whose attachments are a
        // picture followed by a document is drawn as a picture row.
        if (!JListKit.isEmpty(mItems.get(position).getAttachmentSimpleDTOs())) {
            MyAnalysisListBean.AttachmentSimpleDTOsBean attachment = mItems.get(position).getAttachmentSimpleDTOs().get(0);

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
        // Type 2 gets the picture layout and type 1 the HTML layout. Any other value, which here
        // can only be 3, falls through to the file layout.
        if (viewType == 2)
            return new PicViewHolder(mInflater.inflate(R.layout.item_my_analysis_pic, parent, false));
        else if (viewType == 1)
            return new HtmlViewHolder(mInflater.inflate(R.layout.item_my_analysis_html, parent, false));

        return new FileViewHolder(mInflater.inflate(R.layout.item_my_analysis_file, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built by onCreateViewHolder extends BaseViewHolder, so this cast holds for
        // all three types.
        bindData((BaseViewHolder) holder, position);
    }


    private void bindData(final BaseViewHolder holder, int position) {
        final MyAnalysisListBean bean = mItems.get(position);
        bindCustomData(holder, bean);

    }


    private void bindCustomData(final BaseViewHolder holder, final MyAnalysisListBean bean) {

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Bundle bundle = new Bundle();
                    // The URL is ApiConstants.analysis_mine followed by the question id, then
                    // "&userId=" and the user id from the stored account info.
                    bundle.putString("banner_url", ApiConstants.analysis_mine + bean.getQuestionId() + "&userId=" + AccountInfoUtil.getAccountInfoBean(mContext).getUserSimpleDTO().getId());
                    ActTo.toAct(mContext, BannerActivity_.class, bundle);
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据错误");
                }

            }
        });

        holder.tv_quesnum.setVisibility(View.VISIBLE);
        // This branch repeats the getItemViewType test. If the two tests ever disagree, the holder
        // casts below throw ClassCastException.
        if (!JListKit.isEmpty(bean.getAttachmentSimpleDTOs())) {
            MyAnalysisListBean.AttachmentSimpleDTOsBean attachmentBean = bean.getAttachmentSimpleDTOs().get(0);
            if (StringUtils.isPicUrl(attachmentBean.getMediaUrl())) {
                bindPicData((PicViewHolder) holder, bean);
                // The first argument to getShowQuesNo is the same 1, 2 or 3 as the row's view
                // type.
                holder.tv_quesnum.setText(QuestionTypeUtils.getShowQuesNo(2, bean.getQuestionNo(), bean.getQuestionType()));
            } else {
                holder.tv_quesnum.setText(QuestionTypeUtils.getShowQuesNo(3, bean.getQuestionNo(), bean.getQuestionType()));
                bindFileData((FileViewHolder) holder, bean);
            }

        } else {
            holder.tv_quesnum.setText(QuestionTypeUtils.getShowQuesNo(1, bean.getQuestionNo(), bean.getQuestionType()));
            // HTML rows show the question title, which is passed to HtmlUtils.loadHtml for
            // tv_content.
            HtmlUtils.loadHtml(((HtmlViewHolder) holder).tv_content, bean.getQuestionTitle());

        }


    }


    private void bindFileData(final FileViewHolder holder, final MyAnalysisListBean bean) {
        // File rows show the fixed label "attachment" and an empty size text, whatever the
        // attachment holds.
        holder.tv_file_name.setText("附件");
        holder.tv_file_size.setText("");
    }


    private void bindPicData(final PicViewHolder holder, final MyAnalysisListBean bean) {
        // The picture shown is the first attachment's media URL, with icon_default_photo passed as
        // the default image.
        mImageLoader.displayImage(bean.getAttachmentSimpleDTOs().get(0).getMediaUrl(), R.drawable.icon_default_photo, holder.iv_wrong);
    }


    /**
     * Holds the number label and the tappable row that all three layouts share. Each subclass adds
     * the views of its own layout.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_quesnum;
        LinearLayout ll_item;

        public BaseViewHolder(View convertView) {
            super(convertView);
            tv_quesnum = (TextView) convertView.findViewById(R.id.tv_quesnum);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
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
