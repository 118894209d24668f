/*
 * Lists the account's kids with avatar, name and school, and marks which one is the default.
 * Delete and set-default taps are not handled here. Both buttons carry their row's bean as a tag
 * and go to the listener passed into the constructor. After acting on a tap, the caller calls
 * refreshAfterDel or refreshAfterSet, which update mItems by student id and redraw the list.
 */
package com.ixleto.common.ui.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.me.KidListBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ColorUtils;

import java.util.List;


public class KidListAdapter extends BaseRecyclerAdapter<KidListBean> {

    View.OnClickListener clickListener;
    ImageLoader mImageLoader;

    int color_white, color_666;


    public KidListAdapter(Context mContext, List<KidListBean> list, ImageLoader mImageLoader, View.OnClickListener clickListener) {
        super(mContext, list);

        this.mImageLoader = mImageLoader;
        this.clickListener = clickListener;

        color_white = ColorUtils.getColorFromValueXml(mContext, R.color.white);
        color_666 = ColorUtils.getColorFromValueXml(mContext, R.color.color_666666);
    }


    /**
     * Removes the first item whose student id equals the given bean's. If none matches, the list
     * is left unchanged but is still redrawn.
     */
    public void refreshAfterDel(KidListBean bean) {
        for (KidListBean listBean : mItems) {
            if (listBean.getStudentId().equals(bean.getStudentId())) {
                mItems.remove(listBean);
                // Leaving the loop straight after remove is required, since advancing the for-each
                // iterator over a modified list throws ConcurrentModificationException.
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Makes exactly the matching student the default and clears the flag on every other item, so
     * the next bind shows a single default row. With no match, all flags end up false.
     */
    public void refreshAfterSet(KidListBean bean) {
        for (KidListBean listBean : mItems) {
            if (listBean.getStudentId().equals(bean.getStudentId())) {
                listBean.setDefaultChild(true);
            } else {
                listBean.setDefaultChild(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.item_kid_list, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((BaseViewHolder) holder, position);
    }


    private void bindData(final BaseViewHolder holder, int position) {
        final KidListBean bean = mItems.get(position);

        holder.tv_name.setText(bean.getName());
        holder.tv_school.setText(bean.getSchoolName());
        // The portrait path is turned into a full URL by TokenPreUtil.getOssUrl, and
        // icon_dft_avatar is passed as the default image.
        mImageLoader.displayCircleImage(TokenPreUtil.getOssUrl(mContext, bean.getPortraitUrl()), R.mipmap.icon_dft_avatar, holder.iv_head);

        // The default kid shows the "default" label in white on a blue fill and hides its delete
        // button. Other kids show "set as default" in grey, with delete visible. Both branches set
        // all four properties because holders are recycled.
        if (bean.isDefaultChild()) {
            holder.tv_del.setVisibility(View.GONE);
            holder.tv_set_def.setText("默认");
            holder.tv_set_def.setTextColor(color_white);
            holder.tv_set_def.setBackgroundResource(R.drawable.rectangle_blue_fill_hollow);
        } else {
            holder.tv_del.setVisibility(View.VISIBLE);
            holder.tv_set_def.setText("设为默认");
            holder.tv_set_def.setTextColor(color_666);
            holder.tv_set_def.setBackgroundResource(R.drawable.rectangle_c8gray_hollow);
        }

        // The tag is how the shared listener learns which kid was tapped. It is reset on each
        // bind, so a recycled view never points at its old bean.
        holder.tv_del.setTag(bean);
        holder.tv_del.setOnClickListener(clickListener);
        holder.tv_set_def.setTag(bean);
        holder.tv_set_def.setOnClickListener(clickListener);

    }


    class BaseViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_head;
        TextView tv_name, tv_school;
        TextView tv_set_def, tv_del;

        public BaseViewHolder(View convertView) {
            super(convertView);

            iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_school = (TextView) convertView.findViewById(R.id.tv_school);
            tv_set_def = (TextView) convertView.findViewById(R.id.tv_set_def);
            tv_del = (TextView) convertView.findViewById(R.id.tv_del);
        }


    }

}
