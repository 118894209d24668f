/*
 * Binds recommended-topic items to home-page cards: a title with an optional stamp icon, share,
 * comment and praise counts, the author's avatar and name, a module tag and a cover image. On each
 * bind the counts, avatar, name and tag are reset, using blanks or the default icon when the
 * nested DTO is null. That way recycled holders do not keep another item's values. Tapping a card
 * logs an analytics event chosen by the user's role. When the item has an id, the tap also opens
 * BannerActivity_ on that topic's detail URL.
 */
package com.ixleto.common.ui.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.widget.CircleImage;
import com.ixleto.common.widget.IconTextSpan;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecommendAdapter extends BaseRecyclerAdapter<RecommendTopicBean> {


    /**
     * Loader supplied by the caller and used for the avatar and the cover image.
     */
    ImageLoader imageLoader ;

    int color_zd;

    public RecommendAdapter(Context context, List<RecommendTopicBean> recommendTopicBeanList, View.OnClickListener clickListener, ImageLoader imageLoader) {
        super(context, recommendTopicBeanList);

        this.imageLoader = imageLoader;

        // Theme color, resolved once when the adapter is built.
        color_zd = ColorUtils.getColorFromValueXml(mContext, R.color.theme_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendHolder(mInflater.inflate(R.layout.item_home_today_recomment_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((RecommendHolder)holder,position);
    }

    private void bindData(RecommendHolder holder, int position){

        // Without a stamp name the title is shown as plain text; otherwise the stamp is drawn as
        // an icon in front of it.
        if (TextUtils.isEmpty(mItems.get(position).getStampName())) {
            holder.recommend_tv.setText(mItems.get(position).getTitle());
        } else {
            IconTextSpan topSpan = new IconTextSpan(mContext, R.color.theme_color, mItems.get(position).getStampName());
            String title = mItems.get(position).getTitle();
            // The leading space is a one-character placeholder that the span over [0,1) draws as
            // the stamp. For example, title "Hello" becomes " Hello", with the icon at index 0 and
            // the text from index 1.
            SpannableString spannableString = new SpannableString(" " + title);
            spannableString.setSpan(topSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.recommend_tv.setText(spannableString);

        }

        // When this DTO is null these views are cleared, so they do not keep whatever the recycled
        // holder last showed.
        if (mItems.get(position) != null) {
            if (mItems.get(position).getOperationDTO() != null) {
                holder.share_num.setText(mItems.get(position).getOperationDTO().getShareNumber());
                holder.comment_num.setText(mItems.get(position).getOperationDTO().getCommentNumber());
                holder.praise_num.setText(mItems.get(position).getOperationDTO().getPraiseNumber());
            } else {
                holder.share_num.setText("");
                holder.comment_num.setText("");
                holder.praise_num.setText("");
            }
        }


        if (mItems.get(position) != null) {
            if (mItems.get(position).getUserInfoDTO() != null) {
                // The stored head-portrait value is turned into a loadable address by
                // TokenPreUtil.getOssUrl; the default icon serves as placeholder.
                imageLoader.displayImage(TokenPreUtil.getOssUrl(mContext,mItems.get(position).getUserInfoDTO().getHeadPortrait()),R.mipmap.default_icon, holder.user_icon);

                holder.user_name.setText(mItems.get(position).getUserInfoDTO().getUserName());
            } else {
                // Loading a null address with the default icon clears any avatar left on a
                // recycled holder.
                imageLoader.displayImage(null, R.mipmap.default_icon, holder.user_icon);
                holder.user_name.setText("");
            }
        }

        if (mItems.get(position) != null) {
            if (mItems.get(position).getModuleSampleDTO() != null) {
                holder.recommend_tag.setText(mItems.get(position).getModuleSampleDTO().getName());
            } else {
                holder.recommend_tag.setText("");
            }
        }

        // The cover uses pic_default as its placeholder; unlike the fields above, it is loaded
        // without a null check on the item.
        imageLoader.displayImage(mItems.get(position).getCover(),R.mipmap.pic_default,holder.recommend_icon);

        // A new listener is attached on every bind. It captures position and looks the item up in
        // mItems again at click time.
        holder.new_recomment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The analytics event depends on the role: parent and student have their own
                // events, and any other role is logged as teacher.
                if (RoleUtils.getRoleType() == RoleUtils.PARENT){
                    //埋点
                    MobclickAgent.onEvent(mContext,"parent_item_recomment");

                }else if (RoleUtils.getRoleType()== RoleUtils.STUDENT){
                    //埋点
                    MobclickAgent.onEvent(mContext,"student_item_recomment");

                }else {
                    //埋点
                    MobclickAgent.onEvent(mContext,"teacher_item_recomment");
                }

                // Navigation happens only for a non-empty id. The detail address is
                // TOPIC_DETAIL_RUL followed by the id, passed as banner_url.
                if (!TextUtils.isEmpty(mItems.get(position).getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("banner_url", ApiConstants.TOPIC_DETAIL_RUL + mItems.get(position).getId());
                    ActTo.toAct(mContext, BannerActivity_.class, bundle);
                }
            }
        });



    }


    /**
     * Looks up each card view once at holder creation so bindData can reuse the references.
     */
    class RecommendHolder extends RecyclerView.ViewHolder{

        RelativeLayout new_recomment_layout;
        TextView share_num;
        TextView comment_num;
        TextView recommend_tag;
        TextView stamp_tag;
        TextView recommend_tv;
        CircleImage user_icon;
        TextView user_name;
        ImageView recommend_icon;
        TextView praise_num;

        public RecommendHolder(View convertView) {
            super(convertView);

            new_recomment_layout = (RelativeLayout) convertView.findViewById(R.id.new_recomment_layout);
            share_num = (TextView) convertView.findViewById(R.id.recommend_share_num);
            comment_num = (TextView) convertView.findViewById(R.id.recommend_comment_num);
            recommend_tag = (TextView) convertView.findViewById(R.id.recomment_tag);
            stamp_tag = (TextView) convertView.findViewById(R.id.stamp_tag);
            recommend_tv = (TextView) convertView.findViewById(R.id.today_recomment_tv);
            user_icon = (CircleImage) convertView.findViewById(R.id.user_icon);
            user_name = (TextView) convertView.findViewById(R.id.user_name);
            recommend_icon = (ImageView) convertView.findViewById(R.id.today_recomment_icon);
            praise_num = (TextView) convertView.findViewById(R.id.praise_num);
        }
    }

    /**
     * Scales a base size by the smaller of width/750 and height/1334. For a 1080×1920 screen the
     * ratios are 1.44 and about 1.439, so a base of 28 becomes round(40.3), which is 40.
     */
    private int getTextSize(int baseSize) {
        // 获取屏幕信息
        DisplayMetrics dm = mContext.getResources()
                .getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        // 计算相对分辨率
        float ratioWidth = mScreenWidth / 750f;
        float ratioHeight = mScreenHeight / 1334f;
        float ratioMetrics = Math.min(ratioWidth, ratioHeight);
        return Math.round(baseSize * ratioMetrics);
    }
    
}
