/*
 * Binds comment entries to the rows of a list, reusing inflated rows through a holder kept as each
 * row view's tag. A row shows the author name, an avatar, the floor, the date, the body text and
 * the school, plus a quoted parent comment when there is one. The avatar is loaded from the
 * portrait path when one is set; otherwise it is drawn from a slice of the author name. Subclasses
 * supply onCommentClick, which the row's reply button calls with that row's comment id.
 */
package com.telrolor.student.exam_fucking.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevan.imageselector.adapter.BaseAdapter;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.image.SYNCCircleImageView;
import com.telrolor.R;
import com.telrolor.student.exam_fucking.entity.FuckingComment;

import java.util.ArrayList;

/**
 * The class is abstract so the host decides what a reply tap does; context and dataList are used
 * here without being declared, so they come from the base adapter.
 */
public abstract class CommentAdapter extends BaseAdapter<FuckingComment> {
    LayoutInflater layoutInflater;

    public CommentAdapter(Context context, ArrayList<FuckingComment> dataList) {
        super(context, dataList);
        // Built once from the constructor's context and reused for every row inflated in getView.
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * These three overrides only hand the call to the base class.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reads dataList directly, so position must be below the list size.
        final FuckingComment commentBean = dataList.get(position);
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored with setTag; a recycled row gets its holder
        // back from the tag. Because rows are reused, every view below must be set on each bind,
        // or a row would keep values from an earlier comment.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_super_talk_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //取出用户名
        String accountName = commentBean.getAccountName();
        // The null check comes first, so a missing account type just leaves the name without the
        // suffix.
        if (commentBean.getAccountType() != null && commentBean.getAccountType().equals("1")) {
            accountName = accountName + context.getString(R.string.super_talk_account_type_student);
        }


        if (!TextUtils.isEmpty(commentBean.getPortraitPath())) {
            viewHolder.imageview_avatar.loadImageFromURL("http://images.example/" + commentBean.getPortraitPath());
        } else {
            // The slice length comes from the raw name, without the suffix added above.
            int length = commentBean.getAccountName().length();
            Log.d("CommentAdapter", "--------length=" + length);
            // For type "1": names shorter than 3 pass whole, "abc" becomes "bc", and four or more
            // characters drop the first two, so "abcde" becomes "cde".
            if (commentBean.getAccountType() != null && commentBean.getAccountType().equals("1")) {
                if (length < 3) {
                    viewHolder.imageview_avatar.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(commentBean.getPortraitPath()), null, commentBean.getAccountName());
                } else if (length >= 3 && length < 4) { // 取后2位
                    viewHolder.imageview_avatar.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(commentBean.getPortraitPath()), null, commentBean.getAccountName().substring(1, length));
                } else {
                    viewHolder.imageview_avatar.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(commentBean.getPortraitPath()), null, commentBean.getAccountName().substring(2, length));
                }
            } else {
                // For other types: under seven characters shows up to the first two; exactly seven shows
                // characters 1..2; eight or more shows characters 2..3.
                if (length < 7) {
                    // Math.min keeps short names in range: "a" stays "a" and "abcde" becomes "ab".
                    viewHolder.imageview_avatar.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(commentBean.getPortraitPath()), null, commentBean.getAccountName().substring(0, Math.min(2, length)));
                } else if (length >= 7 && length < 8) {
                    viewHolder.imageview_avatar.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(commentBean.getPortraitPath()), null, commentBean.getAccountName().substring(1, 3));
                } else {
                    viewHolder.imageview_avatar.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(commentBean.getPortraitPath()), null, commentBean.getAccountName().substring(2, 4));
                }
            }
        }


        // Uses the name with the type suffix, unlike the avatar slices above.
        viewHolder.tv_name_and_major.setText(accountName);
        viewHolder.tv_floor.setText(commentBean.getFloor() + context.getResources().getString(R.string.floor));
        // Keeps only the first ten characters of the creation time; a string shorter than ten
        // throws StringIndexOutOfBoundsException.
        viewHolder.tv_date.setText(commentBean.getCreateTime().substring(0, 10));
        viewHolder.tv_content.setText(commentBean.getContent());
        viewHolder.tv_school.setText(commentBean.getAccountSchoolName());

        //二级评论
        if (!commentBean.hasParent()) {
            // Hidden explicitly because a recycled row may still be showing the quote from a
            // previous comment.
            viewHolder.tv_sec_comment.setVisibility(View.GONE);
        } else {
            viewHolder.tv_sec_comment.setVisibility(View.VISIBLE);
            // The text is the parent's name, then a separator string, then the parent's content.
            // Only the first length characters, which is the name, are coloured: with the name
            // "Ann", characters 0 to 3 turn opaque blue.
            String secCommentContent = commentBean.getParent().getAccountName() + context.getString(R.string.super_talk_sec_comment) + commentBean.getParent().getContent();
            int length = commentBean.getParent().getAccountName().length();
            SpannableStringBuilder style = new SpannableStringBuilder(secCommentContent);
            ForegroundColorSpan colorSpan_blue = new ForegroundColorSpan(0xff348DEE);
            style.setSpan(colorSpan_blue, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_sec_comment.setText(style);
        }

        // The listener is replaced on every bind, so a recycled row reports the id of the comment
        // it now shows.
        viewHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentClick(commentBean.getCommentId());
            }
        });
        return convertView;
    }

    protected abstract void onCommentClick(String commentId);

    /**
     * Caches the row's child views so findViewById runs only once per inflated row; the outer
     * class can still reach the private tv_reply.
     */
    public static class ViewHolder {
        public View rootView;
        public SYNCCircleImageView imageview_avatar;
        public TextView tv_name_and_major;
        public TextView tv_date;
        public TextView tv_content;
        public TextView tv_floor;
        public TextView tv_school;
        public TextView tv_sec_comment;
        private TextView tv_reply;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageview_avatar = (SYNCCircleImageView) rootView.findViewById(R.id.super_comment_head_img);
            this.tv_name_and_major = (TextView) rootView.findViewById(R.id.super_comment_name_tv);
            this.tv_floor = (TextView) rootView.findViewById(R.id.super_comment_floor_tv);
            this.tv_date = (TextView) rootView.findViewById(R.id.super_comment_time_tv);
            this.tv_content = (TextView) rootView.findViewById(R.id.super_comment_content_tv);
            this.tv_school = (TextView) rootView.findViewById(R.id.super_comment_school_tv);
            this.tv_sec_comment = (TextView) rootView.findViewById(R.id.super_comment_to_content_tv);
            this.tv_reply = (TextView) rootView.findViewById(R.id.super_comment_reply_tv);
        }

    }
}
