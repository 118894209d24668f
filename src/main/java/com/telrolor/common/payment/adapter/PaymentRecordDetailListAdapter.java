/*
 * Renders one list row per payment detail item, showing the product name with its quantity and a
 * line total. getView reuses rows through a ViewHolder kept in each row's tag. The total is
 * computed from the string price and number fields when both are non-empty; otherwise the raw
 * price text is shown.
 */
package com.telrolor.common.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevan.base.AdapterBase;
import com.zenmevan.entity.payment.PaymentDetailItemBean;
import com.telrolor.R;

import java.math.BigDecimal;
import java.util.List;

public class PaymentRecordDetailListAdapter extends AdapterBase<PaymentDetailItemBean> {

    public PaymentRecordDetailListAdapter(List<PaymentDetailItemBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public PaymentDetailItemBean getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        final PaymentDetailItemBean paymentBean = getItem(position);

        // Rows are inflated only when there is no recycled view; a recycled row already carries
        // its ViewHolder in the tag, so the lookups are not repeated.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_payment_record_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textview_title.setText(paymentBean.getProductName() + " X " + paymentBean.getNumber());

        if(!TextUtils.isEmpty(paymentBean.getPrice()) && !TextUtils.isEmpty(paymentBean.getNumber())){
            // Both strings go through Double.parseDouble, so non-numeric text throws
            // NumberFormatException; for example, price "2.5" and number "3" give 7.5, shown as
            // "7.5元".
            BigDecimal totalPrice = BigDecimal.valueOf(Double.parseDouble(paymentBean.getPrice()))
                    .multiply(BigDecimal.valueOf(Double.parseDouble(paymentBean.getNumber())));
            viewHolder.textview_money.setText(totalPrice.doubleValue() + "元");
        }else{
            // Reached when either field is empty, so the price text is shown unmultiplied; an
            // empty price shows only the unit.
            viewHolder.textview_money.setText(paymentBean.getPrice() + "元");
        }

        return convertView;
    }

    /**
     * Caches the title and amount views found once per inflated row.
     */
    class ViewHolder {
        public View rootView;
        public TextView textview_title;
        public TextView textview_money;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            textview_title = (TextView) rootView.findViewById(R.id.textview_name);
            textview_money = (TextView) rootView.findViewById(R.id.textview_money_count);

        }
    }
}
