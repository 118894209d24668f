/*
 * Shows payment records in a RecyclerView, one row per bean, and opens a detail screen for the
 * tapped record. onCreateViewHolder inflates item_pay_record_list and wraps it in MyViewHolder,
 * which looks up the row's views once. onBindViewHolder casts the holder and passes it to
 * bindData. bindData reads the bean at that position from mItems, fills the icon, name, time,
 * price and status, and attaches the row's click handler.
 */
package com.ixleto.common.ui.adapter.payrecord;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;
import com.ixleto.common.ui.activity.payrecord.PayRecordInfoActivity_;
import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JDateKit;

import java.util.List;

public class PayRecordListAdapter extends BaseRecyclerAdapter<PayRecordListBean> {
    View.OnClickListener clickListener;

    public PayRecordListAdapter(Context mContext, List<PayRecordListBean> list, View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_pay_record_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Payment icons indexed by getPayBy() minus one: 1 selects ic_alipay, 2 selects ic_wx_pay and
     * 3 selects icon_applepay.
     */
    int[] payTypes={R.drawable.ic_alipay,R.drawable.ic_wx_pay,R.drawable.icon_applepay};

    private void bindData(MyViewHolder holder, int position) {
        final PayRecordListBean bean = mItems.get(position);
        // Only values 1 to 3 touch the icon, so the array index stays in range. For any other
        // value setBackgroundResource is not called, and a recycled holder keeps whatever
        // background it had before.
        if(bean.getPayBy()>=1&&bean.getPayBy()<=3){
            holder.iv_paymode.setBackgroundResource(payTypes[(bean.getPayBy()-1)]);
        }

        holder.tv_product_name.setText(bean.getGoodsName());
        holder.tv_time.setText(JDateKit.getXbLocalDateTimeStr(bean.getPayTime()));
        // The amount is appended to a fixed "amount (yuan)" prefix, so a total price of 12.5 shows
        // as 金额(元):12.5.
        holder.tv_price.setText("金额(元):" + bean.getTotalPrice());
        // The status label is the same fixed "payment succeeded" text for every row, and no field
        // of the bean is read for it.
        holder.tv_state.setText("支付成功");
        // bean is final, so the listener captures this row's record. The whole bean goes into the
        // Bundle as a Serializable under "bean", and PayRecordInfoActivity_ is opened with it.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                ActTo.toAct(mContext, PayRecordInfoActivity_.class, bundle);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_paymode;
        TextView tv_product_name;
        TextView tv_time;
        TextView tv_price;
        TextView tv_state;
        LinearLayout ll_item;

        /**
         * Each child view is found once per inflated row, so later binds of a recycled holder only
         * set values.
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            iv_paymode = (ImageView) convertView.findViewById(R.id.iv_paymode);
            tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        }
    }
}
