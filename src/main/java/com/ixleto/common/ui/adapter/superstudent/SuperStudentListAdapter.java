/*
 * Shows a feed of topic posts, each carrying an audio or a video attachment, and picks the row
 * layout from the attachment type: 3 gives the video layout and any other value gives the audio
 * layout. Binding fills the shared author, time, counter and action views through BaseViewHolder,
 * then casts to the subtype to set up the media. Praise, report and share taps go to one outside
 * listener with the bean as the view tag. After the caller handles a tap, refreshPraise,
 * refreshShare or refreshReport updates the matching beans by id and redraws the whole list. Audio
 * goes through the MediaPlayerManager singleton, and nowPos records which row last started
 * playback.
 */
package com.ixleto.common.ui.adapter.superstudent;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicListBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.common.utils.MediaPlayerManager;
import com.ixleto.common.utils.StringUitls;
import com.ixleto.common.utils.TimeUtil;
import com.ixleto.common.utils.ToastUtils;

import java.util.List;

import tv.danmaku.ijk.media.player.widget.GiraffePlayerActivity;

public class SuperStudentListAdapter extends BaseRecyclerAdapter<XbTopicListBean> {

    /**
     * A value of -1 means no row has started audio yet. It is compared with a row's position so
     * that a second tap on the row that is playing does not call playAudio again.
     */
    private int nowPos = -1;

    ImageLoader mImageLoader;
    View.OnClickListener clickListener;

    public SuperStudentListAdapter(Context mContext, List<XbTopicListBean> list, ImageLoader mImageLoader, View.OnClickListener clickListener) {
        super(mContext, list);
        this.mImageLoader = mImageLoader;
        this.clickListener = clickListener;
    }

    /**
     * When true, the report button is hidden on every row. bindData sets visibility again on each
     * bind, so a change to this flag shows only after the rows are rebound.
     */
    private boolean isMyXb;

    public void setMyXb(boolean myXb) {
        isMyXb = myXb;
    }

    /**
     * Flips the praise state of every bean whose id equals the given bean's id. For example, a
     * praised post with count 5 becomes unpraised with count 4. Matched beans need a non-null
     * operationDTO, and the given bean's id must be non-null because equals is called on it.
     */
    public void refreshPraise(XbTopicListBean topicListBean) {
        for (XbTopicListBean bean : mItems) {
            if (topicListBean.getId().equals(bean.getId())) {
                if (bean.isIsPraise()) {
                    bean.getOperationDTO().setPraiseNumber(bean.getOperationDTO().getPraiseNumber() - 1);
                    bean.setIsPraise(false);
                } else {
                    bean.getOperationDTO().setPraiseNumber(bean.getOperationDTO().getPraiseNumber() + 1);
                    bean.setIsPraise(true);
                }
            }
        }
        // The positions of matched beans are not kept, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Adds one to the share count of each bean with a matching id; nothing limits how often this
     * is called for the same post.
     */
    public void refreshShare(XbTopicListBean topicListBean) {
        for (XbTopicListBean bean : mItems) {
            if (topicListBean.getId().equals(bean.getId())) {
                bean.getOperationDTO().setShareNumber(bean.getOperationDTO().getShareNumber() + 1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * id must be non-null because equals is called on it. A matched bean stays marked as reported,
     * and bindData then shows the reported label for it.
     */
    public void refreshReport(String id) {
        for (XbTopicListBean bean : mItems) {
            if (id.equals(bean.getId())) {
                bean.setIsReport(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the attachment type, so every bean needs a non-null
        // attachment DTO. The value must agree with the switch in onCreateViewHolder and the type
        // test in bindData for the holder casts to hold.
        return mItems.get(position).getXbsAttachmentOutDTO().getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                return new VideoViewHolder(mInflater.inflate(R.layout.item_super_student_list_video, parent, false));
            default:
                return new AudioViewHolder(mInflater.inflate(R.layout.item_super_student_list_audio, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion) {
        // Any exception during binding is caught and ignored. The row then keeps whatever views
        // were set before the exception, including values left from its previous item.
        try {
            bindData((BaseViewHolder) holder, postion);
        } catch (Exception e) {
        }
    }

    private void bindData(final BaseViewHolder holder, final int postion) {
        final XbTopicListBean bean = mItems.get(postion);
        // The avatar is loaded from a URL resolved by getOssUrl only when a user exists and has a
        // non-empty portrait URL. Otherwise null is passed, so the loader shows the default head
        // image.
        if (bean.getBaseUserOutDTO()!=null && !StringUitls.isEmpty(bean.getBaseUserOutDTO().getPortraitUrl())) {
            mImageLoader.displayCircleImage(TokenPreUtil.getOssUrl(mContext, bean.getBaseUserOutDTO().getPortraitUrl()), R.mipmap.icon_xb_dft_head, holder.iv_head);
        } else {
            mImageLoader.displayCircleImage(null, R.mipmap.icon_xb_dft_head, holder.iv_head);
        }
        if (bean.getBaseUserOutDTO()!=null){
            holder.tv_name.setText(bean.getBaseUserOutDTO().getUserName());
            holder.tv_school.setText(bean.getBaseUserOutDTO().getRegionName());
        }else {
            holder.tv_name.setText("该用户已失效");
            holder.tv_school.setText("");
        }
        holder.tv_time.setText(JDateKit.formationDate(bean.getCreatedTime()));
        // The counts are shown as plain numbers, for example 12 becomes "12". They are cleared
        // when operationDTO is null, so a reused row does not show old counts.
        if (bean.getOperationDTO() != null) {
            holder.tv_agree.setText("" + bean.getOperationDTO().getPraiseNumber());
            holder.tv_share.setText("" + bean.getOperationDTO().getShareNumber());
            holder.tv_comment.setText("" + bean.getOperationDTO().getCommentNumber());
        } else {
            holder.tv_agree.setText("");
            holder.tv_share.setText("");
            holder.tv_comment.setText("");
        }
        // The icon follows isPraise, which refreshPraise flips, so the icon changes after that
        // method redraws the list.
        holder.iv_agree.setBackgroundResource(bean.isIsPraise() ? R.mipmap.icon_agreed_small : R.mipmap.icon_agree_small);
        // The agree, report and share containers all carry the bean as their tag, so the shared
        // clickListener gets the post from whichever view was clicked.
        holder.ll_agree.setTag(bean);
        holder.ll_agree.setOnClickListener(clickListener);
        holder.ll_report.setTag(bean);
        holder.ll_report.setOnClickListener(clickListener);
        holder.tv_report.setText(bean.isIsReport() ? "已举报" : "举报");
        // This is the same type test used by getItemViewType, so the cast matches the holder
        // created for this row's view type.
        if (bean.getXbsAttachmentOutDTO().getType() == 3) {
            setVideoData((VideoViewHolder) holder, bean);
        } else {
            setAudioData((AudioViewHolder) holder, bean, postion);
        }
        // A new listener is attached on each bind and holds this row's bean. A tap opens
        // BannerActivity_ with the post id added to the end of COMMENT_DETAIL_URL, passed under
        // the key "banner_url".
        holder.ll_comment_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("banner_url", ApiConstants.COMMENT_DETAIL_URL + bean.getId());
                ActTo.toAct(mContext, BannerActivity_.class, bundle);
            }
        });
        // Set back to visible first because a reused holder may have been hidden while isMyXb was
        // set.
        holder.ll_report.setVisibility(View.VISIBLE);
        if (isMyXb) {
            holder.ll_report.setVisibility(View.GONE);
        }
        holder.ll_share.setTag(bean);
        holder.ll_share.setOnClickListener(clickListener);
    }

    /**
     * Adds the audio views on top of the shared ones, so the audio layout must also have every id
     * that BaseViewHolder looks up.
     */
    class AudioViewHolder extends BaseViewHolder {
        ImageView iv_voice;
        RelativeLayout rl_voice;
        TextView tv_length;
        LinearLayout ll_audio_info;

        public AudioViewHolder(View convertView) {
            super(convertView);
            iv_voice = (ImageView) convertView.findViewById(R.id.iv_voice);
            rl_voice = (RelativeLayout) convertView.findViewById(R.id.rl_voice);
            tv_length = (TextView) convertView.findViewById(R.id.tv_length);
            ll_audio_info = (LinearLayout) convertView.findViewById(R.id.ll_audio_info);
        }
    }

    /**
     * The cover image URL is resolved through getOssUrl, while the media URL is passed to the
     * player as stored. Tapping the cover or the play icon starts the same player with an empty
     * title.
     */
    private void setVideoData(VideoViewHolder holder, final XbTopicListBean bean) {
        mImageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, bean.getXbsAttachmentOutDTO().getCover()), R.mipmap.pic_default, holder.iv_video);
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiraffePlayerActivity.configPlayer(mContext).setTitle("").play(bean.getXbsAttachmentOutDTO().getMediaUrl());
            }
        });
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiraffePlayerActivity.configPlayer(mContext).setTitle("").play(bean.getXbsAttachmentOutDTO().getMediaUrl());
            }
        });
    }

    private void setAudioData(final AudioViewHolder holder, final XbTopicListBean bean, final int pos) {
        // The stored play time is multiplied by 1000 before formatting. For example, 65 is passed
        // to TimeUtil as 65000.
        holder.tv_length.setText(TimeUtil.getFormatedTime(bean.getXbsAttachmentOutDTO().getPlayTime() * 1000));
        holder.rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty media URL shows an error toast and starts no playback.
                if (TextUtils.isEmpty(bean.getXbsAttachmentOutDTO().getMediaUrl())) {
                    ToastUtils.showToast(mContext, "数据错误");
                } else {
                    // The manager is global, so isPlaying alone cannot tell which row is playing,
                    // and nowPos narrows it down. When this row is the one playing, only the voice
                    // icon is reset; otherwise the row is recorded and playAudio is called.
                    if (MediaPlayerManager.getInstance().isPlaying() && nowPos == pos) {
                        holder.iv_voice.setImageResource(R.mipmap.ic_left_voice3);
                    } else {
                        try {
                            // nowPos is set before playAudio, so it still points at this row if
                            // playAudio throws and the exception is ignored.
                            nowPos = pos;
                            MediaPlayerManager.getInstance().playAudio(mContext, TokenPreUtil.getOssUrl(mContext, bean.getXbsAttachmentOutDTO().getMediaUrl()), holder.iv_voice);
                        } catch (Exception e) {
                        }

                    }
                }
            }
        });
    }

    class VideoViewHolder extends BaseViewHolder {
        ImageView iv_video;
        ImageView iv_play;
        RelativeLayout rl_video;

        public VideoViewHolder(View convertView) {
            super(convertView);
            iv_video = (ImageView) convertView.findViewById(R.id.iv_video);
            iv_play = (ImageView) convertView.findViewById(R.id.iv_play);
            rl_video = (RelativeLayout) convertView.findViewById(R.id.rl_video);
        }
    }

    /**
     * Holds the views shared by both item layouts. findViewById returns null for an id a layout
     * does not have, and bindData uses every one of these fields except ll_comment.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_comment_item, ll_share, ll_comment, ll_agree, ll_report;
        ImageView iv_head, iv_agree;
        TextView tv_name, tv_school, tv_time, tv_share, tv_comment, tv_agree, tv_report;

        public BaseViewHolder(View convertView) {
            super(convertView);
            ll_comment_item = (LinearLayout) convertView.findViewById(R.id.ll_comment_item);
            iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_school = (TextView) convertView.findViewById(R.id.tv_school);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_share = (TextView) convertView.findViewById(R.id.tv_share);
            ll_share = (LinearLayout) convertView.findViewById(R.id.ll_share);
            tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
            ll_comment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
            iv_agree = (ImageView) convertView.findViewById(R.id.iv_agree);
            ll_agree = (LinearLayout) convertView.findViewById(R.id.ll_agree);
            tv_report = (TextView) convertView.findViewById(R.id.tv_report);
            ll_report = (LinearLayout) convertView.findViewById(R.id.ll_report);
        }
    }
}
