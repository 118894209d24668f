/*
 * Binds a list of parent comment records into RecyclerView rows, each showing the commenter's
 * name, circular avatar, formatted creation time, floor number and comment text.
 * onCreateViewHolder inflates the row layout into a MyViewHolder, which looks up the five views
 * once. onBindViewHolder casts the holder back and hands it to bindData, which reads the item at
 * that position from the inherited mItems list. The ImageLoader given to the constructor is shared
 * by every row for loading avatars.
 */
package com.ixleto.common.ui.adapter.teachercomment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.teachercomment.ParentCommentListBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.JDateKit;

import java.util.List;

public class TeacherCommentListAdapter extends BaseRecyclerAdapter<ParentCommentListBean> {

    ImageLoader mImageLoader;

    public TeacherCommentListAdapter(Context mContext, List<ParentCommentListBean> list, ImageLoader mImageLoader) {
        super(mContext, list);
        this.mImageLoader = mImageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving RecyclerView to attach the view itself.
        return new MyViewHolder(mInflater.inflate(R.layout.item_teacher_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        bindData((TeacherCommentListAdapter.MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        ParentCommentListBean bean = mItems.get(position);
        // getUserInfoDTO is dereferenced here and again for the avatar, so every bean must carry
        // user info.
        holder.tv_name.setText(bean.getUserInfoDTO().getUserName());
        holder.tv_time.setText(JDateKit.getXbLocalDateTimeStr(bean.getCreatedAt()));
        holder.tv_floor.setText(bean.getFloor() + "楼");
        // The stored avatar path is expanded into a full URL by TokenPreUtil and drawn as a
        // circle, with icon_dft_avatar passed as the default image.
        mImageLoader.displayCircleImage(TokenPreUtil.getOssUrl(mContext, bean.getUserInfoDTO().getHeadPortrait()), R.mipmap.icon_dft_avatar, holder.iv_head);
        holder.tv_content.setText(bean.getContent());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_head;
        TextView tv_time;
        TextView tv_content;
        TextView tv_floor;

        public MyViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            tv_floor = (TextView) convertView.findViewById(R.id.tv_floor);
        }
    }
}
