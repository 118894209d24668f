/*
 * Adapter that renders each comment row of a topic's detail list from a comment list it shares by
 * reference with its owner. Rows reuse a view holder kept in the view's tag, and each bind fills
 * author, school, time, floor, text, an avatar and, when present, a quote of the comment being
 * answered. Tapping a row's reply text calls the abstract onCommentClick with that comment's id,
 * so the owner decides how a reply starts. onCommentUploadSuccess increments the comment total
 * held on the topic.
 */
package com.telrolor.common.topic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmevan.entity.topic.ParentTopic;
import com.ixleto.common.utils.DateTimeUtils;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.image.SYNCCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrolor.R;
import com.telrolor.common.topic.entity.TopicComment;

import java.util.List;

public abstract class TopicDetailAdapter extends BaseAdapter {
    /**
     * Subclasses receive the id of the comment whose reply control was tapped.
     */
    protected abstract void onCommentClick(String commentId);
    private Context context;
    private List<TopicComment> comments;
    private ParentTopic topicContent;
    private View contentView;

    /*传入主贴内容和评论列表*/
    public TopicDetailAdapter(Context context, ParentTopic topicContent, List<TopicComment> comments) {
        this.context = context;
        this.topicContent = topicContent;
        // The list is stored, not copied, so the owner's changes appear after
        // notifyDataSetChanged.
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be within range.
        return comments == null || comments.size() == 0 ? null : comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentsViewHolder viewHolder;
        // Inflates a new row when there is nothing to recycle or the recycled view's tag is not a
        // CommentsViewHolder, so only rows built here are reused.
        if (convertView == null || convertView.getTag() == null ||!convertView.getTag().getClass().equals(CommentsViewHolder.class)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_super_talk_comment, parent, false);
            viewHolder = new CommentsViewHolder();
            //找到各个View
            viewHolder.headImg = (SYNCCircleImageView) convertView.findViewById(R.id.super_comment_head_img);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.super_comment_name_tv);
            viewHolder.schoolTv = (TextView) convertView.findViewById(R.id.super_comment_school_tv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.super_comment_time_tv);
            viewHolder.floorTv = (TextView) convertView.findViewById(R.id.super_comment_floor_tv);
            viewHolder.replyTv = (TextView) convertView.findViewById(R.id.super_comment_reply_tv);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.super_comment_content_tv);
            viewHolder.secContentTv = (TextView) convertView.findViewById(R.id.super_comment_to_content_tv);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (CommentsViewHolder)convertView.getTag();
        }
        //顶层评论填入部分
        final TopicComment comment = comments.get(position);
        viewHolder.nameTv.setText(comment.getAccountName());
        viewHolder.schoolTv.setText(comment.getAccountSchoolName());
        // An empty creation time blanks the field, so a recycled row does not keep the previous
        // comment's time.
        if (!TextUtils.isEmpty(comment.getCreateTime())) {
            viewHolder.timeTv.setText(DateTimeUtils.transDateTimeToString(comment.getCreateTime()));
        } else {
            viewHolder.timeTv.setText("");
        }
        // Floor number followed by the floor suffix string.
        viewHolder.floorTv.setText(comment.getFloor() + this.context.getString(R.string.super_talk_comment_floor));
        viewHolder.contentTv.setText(comment.getContent());
        // A new listener per bind captures this row's comment and replaces the one from the row's
        // earlier use.
        viewHolder.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommentClick(comment.getId());
            }
        });
        if(!TextUtils.isEmpty(comment.getPortraitPath())) {
            ImageLoader.getInstance().displayImage("http://res.example/"+comment.getPortraitPath(),viewHolder.headImg);
        }
        /*加载头像*/
        if(!TextUtils.isEmpty(comment.getPortraitPath())){
            viewHolder.headImg.loadImageFromURL("http://res.example/"+comment.getPortraitPath());
        }else {
            //无头像，显示由名字生成的头像
            //根据名字长度分类
            int nameLength=comment.getAccountName().length();
            // Initials by name length: a 5-character name gives its first 2 characters and a
            // 1-character name just that one; a 7-character name gives characters 2 and 3
            // (substring 1 to 3); 8 or more gives characters 3 and 4 (substring 2 to 4).
            if(nameLength < 7) {
                viewHolder.headImg.loadImageFromURLWithUserName(this.context, ImageLoaderUtil.getServerImagePath(comment.getPortraitPath()), null, comment.getAccountName().substring(0, Math.min(2, nameLength)));
            }
            else if(nameLength >= 7 && nameLength <8 ) {
                viewHolder.headImg.loadImageFromURLWithUserName(this.context, ImageLoaderUtil.getServerImagePath(comment.getPortraitPath()), null, comment.getAccountName().substring(1, 3));
            }
            else {
                viewHolder.headImg.loadImageFromURLWithUserName(this.context, ImageLoaderUtil.getServerImagePath(comment.getPortraitPath()), null, comment.getAccountName().substring(2, 4));
            }
        }
        //被回复评论的部分信息
        if(comment.getParent()!=null && !TextUtils.isEmpty(comment.getParent().getAccountName())) {
            viewHolder.secContentTv.setVisibility(View.VISIBLE);
            String secCommentContent = comment.getParent().getAccountName() + this.context.getString(R.string.super_talk_sec_comment) + comment.getParent().getContent();
            if(!TextUtils.isEmpty(comment.getParent().getAccountName())) {
                int nameLength = comment.getParent().getAccountName().length();
                // The quote text starts with the parent's name, then the separator string, then
                // the parent's content.
                SpannableStringBuilder sb = new SpannableStringBuilder(secCommentContent);
                ForegroundColorSpan blue = new ForegroundColorSpan(0xFF348dee);//设置要显示的颜色
                // The span covers exactly the leading name; for example, a 3-character name colors
                // indices 0 to 2 and leaves the separator and quoted content in the default color.
                sb.setSpan(blue, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.secContentTv.setText(sb);
            }
        } else {
            // Hidden explicitly, since a recycled row may still show an earlier quote.
            viewHolder.secContentTv.setVisibility(View.GONE);
        }
        return convertView;
    }
    //更新主贴的评论数
    public void onCommentUploadSuccess() {
        // An empty total is left unchanged; otherwise "5", for example, becomes "6". A non-numeric
        // total makes parseInt throw.
        if (!TextUtils.isEmpty(topicContent.getCommentTotal())) {
            int commentNum = Integer.parseInt(topicContent.getCommentTotal());
            topicContent.setCommentTotal(String.valueOf(commentNum + 1));
        }
    }
    /*评论条目的View*/
    private class CommentsViewHolder {
        public SYNCCircleImageView headImg;
        public TextView nameTv;
        public TextView schoolTv;
        public TextView timeTv;
        public TextView floorTv;
        public TextView replyTv;
        public TextView contentTv;
        public TextView secContentTv;
    }
}
