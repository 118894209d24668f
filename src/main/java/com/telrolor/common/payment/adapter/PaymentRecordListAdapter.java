/*
 * Renders payment records as list rows showing a title, a payment-method icon, the formatted pay
 * time, a status coloured by outcome, and the amount. getView recycles rows through a ViewHolder
 * stored in the row's tag and rebinds every field on each call, so nothing from a previously shown
 * record survives. No arithmetic is done here; the amount is shown exactly as the bean supplies
 * it.
 */
package com.telrolor.common.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevan.base.AdapterBase;
import com.zenmevan.entity.payment.PaymentBean;
import com.ixleto.common.utils.DateTimeUtils;
import com.telrolor.R;

import java.util.List;

public class PaymentRecordListAdapter extends AdapterBase<PaymentBean> {

    public PaymentRecordListAdapter(List<PaymentBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public PaymentBean getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        final PaymentBean paymentBean = getItem(position);

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_payment_recored, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textview_title.setText(paymentBean.getName());

        // getPayBy() equal to "1" picks payment_alipay without calling getPayByView(); otherwise
        // payByView must equal 支付宝 for that icon. Any other combination shows payment_wechat.
        if (paymentBean.getPayBy().equals("1") || paymentBean.getPayByView().equals("支付宝")) {
            viewHolder.imageview_type.setImageResource(R.mipmap.payment_alipay);
        } else {
            viewHolder.imageview_type.setImageResource(R.mipmap.payment_wechat);
        }

        viewHolder.textview_date.setText(DateTimeUtils.transDateTimeToString(paymentBean.getPayTime()));

        // The colour is set on every bind because a recycled row keeps its previous colour. Status
        // text containing 失败 turns red, and all other statuses use theme_color.
        if(paymentBean.getPayStatus().contains("失败")){
            viewHolder.textview_state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            viewHolder.textview_state.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }
        viewHolder.textview_state.setText(paymentBean.getPayStatus());

        // The payer total fee is appended to the label as-is, with no formatting or rounding.
        viewHolder.textview_price.setText("金额(元):" + paymentBean.getPayerTotalFee());

        return convertView;
    }

    /**
     * Holds the five child views looked up once when a row is inflated.
     */
    class ViewHolder {
        public View rootView;

        public ImageView imageview_type;
        public TextView textview_title;
        public TextView textview_date;
        public TextView textview_price;
        public TextView textview_state;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            imageview_type = (ImageView) rootView.findViewById(R.id.imageview_type);
            textview_title = (TextView) rootView.findViewById(R.id.textview_title);
            textview_date = (TextView) rootView.findViewById(R.id.textview_date);
            textview_price = (TextView) rootView.findViewById(R.id.textview_price);
            textview_state = (TextView) rootView.findViewById(R.id.textview_state);

        }
    }
}
