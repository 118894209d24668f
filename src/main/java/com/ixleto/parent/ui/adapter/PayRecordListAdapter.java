/*
 * Shows a list of payment records, one row per record, each with an image for the payment method,
 * the formatted pay time, a status text colored by outcome and the amount. The base adapter
 * supplies the item list, inflater and context; onCreateViewHolder inflates the row layout, and
 * onBindViewHolder casts the holder and hands it to bindData, which reads the record at that
 * position.
 */
package com.ixleto.parent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.common.ui.adapter.BaseRecyclerAdapter;
import com.ixleto.common.utils.DateTimeUtils;
import com.ixleto.parent.R;
import com.ixleto.parent.mvp.model.bean.pay.PayRecordBean;

import java.util.List;

public class PayRecordListAdapter extends BaseRecyclerAdapter<PayRecordBean> {
    View.OnClickListener clickListener;

    public PayRecordListAdapter(Context mContext, List<PayRecordBean> list, View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayViewHolder(mInflater.inflate(R.layout.item_payment_recored, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((PayViewHolder) holder, position);
    }

    /**
     * A record gets the alipay image when its payBy code is 1 or its payByView label equals the
     * fixed label string; every other record, whatever its code, gets the wechat image.
     */
    public void bindData(PayViewHolder viewHolder, int position) {
        PayRecordBean payRecordBean = mItems.get(position);
        if (payRecordBean.getPayBy() == 1 || payRecordBean.getPayByView().equals("支付宝")) {
            viewHolder.imageview_type.setImageResource(R.mipmap.payment_alipay);
        } else {
            viewHolder.imageview_type.setImageResource(R.mipmap.payment_wechat);
        }
        viewHolder.textview_date.setText(DateTimeUtils.transDateTimeToString(payRecordBean.getPayTime()));

        // A status containing the failure word is shown in red and any other status in the theme
        // color; the color is set on every bind, so a recycled row never keeps the previous
        // record's color.
        if (payRecordBean.getPayStatus().contains("失败")) {
            viewHolder.textview_state.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.textview_state.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }
        viewHolder.textview_state.setText(payRecordBean.getPayStatus());
        viewHolder.textview_price.setText("金额(元):" + payRecordBean.getPayerTotalFee());
    }


    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * content.
     */
    class PayViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview_type; // 支付方式标识
        public TextView textview_title; // 标题
        public TextView textview_date; // 日期
        public TextView textview_price; // 金额
        public TextView textview_state; // 支付状态

        public PayViewHolder(View rootView) {
            super(rootView);
            imageview_type = rootView.findViewById(R.id.imageview_type);
            textview_title = rootView.findViewById(R.id.textview_title);
            textview_date = rootView.findViewById(R.id.textview_date);
            textview_price = rootView.findViewById(R.id.textview_price);
            textview_state = rootView.findViewById(R.id.textview_state);
        }
    }
}
