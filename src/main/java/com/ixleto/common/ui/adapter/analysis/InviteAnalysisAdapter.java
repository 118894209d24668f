/*
 * Binds InvitePersonBean items to rows that show a name, with a teacher suffix when the type is
 * "老师". Every row's name view passes taps to one listener supplied by the caller.
 */
package com.ixleto.common.ui.adapter.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersonBean;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 邀请分析adapter
 */
public class InviteAnalysisAdapter extends BaseRecyclerAdapter<InvitePersonBean> {

    TextView tv_name;
    View.OnClickListener clickListener;

    public InviteAnalysisAdapter(Context context, List<InvitePersonBean> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_invite_analysis_searchlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        InvitePersonBean bean = mItems.get(position);

        // getType must not be null, since equals is called on it directly.
        if (bean.getType().equals("老师")) {
            holder.tv_name.setText(bean.getName() + "（老师）");
        } else {
            holder.tv_name.setText(bean.getName());
        }
        // The bean is stored as the view's tag so the shared click listener can tell which person
        // was tapped.
        holder.tv_name.setTag(bean);
        holder.tv_name.setOnClickListener(clickListener);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;


        public MyViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);

        }
    }

}
