/*
 * Fills a plain adapter-backed list with the service items of one payment record. Each row shows
 * the item's name with its quantity, and its price. getView reuses a recycled row when one is
 * given. The ViewHolder constructor stores itself as the row's tag, and later calls read the
 * cached views back from that tag.
 */
package com.ixleto.common.ui.adapter.payrecord;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordInfoBean;
import com.ixleto.common.ui.adapter.BaseSxwAdapter;

import java.util.List;

public class PayRecordServiceListAapter extends BaseSxwAdapter<PayRecordInfoBean.EventProjectsBean> {
            public PayRecordServiceListAapter(Context mContext, List<PayRecordInfoBean.EventProjectsBean> mItems) {
        super(mContext, mItems);
    }



    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and a holder is
        // built for it. Otherwise the tag set in the ViewHolder constructor returns the existing
        // holder.
        if(view==null){
            view= mInflater.inflate(R.layout.item_pay_record_kt_servicelist,null);
            viewHolder=new ViewHolder(view);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        PayRecordInfoBean.EventProjectsBean item = mItems.get(i);
        // Name and quantity are joined with a literal "X": a name "A" with number 2 shows as AX2.
        // The price is followed by the yuan character.
        viewHolder.tv_service_name.setText(item.getName()+"X"+item.getNumber());
        viewHolder.tv_service_price.setText(item.getPrice()+"元");
        return view;
    }

    public class ViewHolder{
            TextView tv_service_name;
            TextView tv_service_price;
            public ViewHolder(View view){
                tv_service_name= (TextView) view.findViewById(R.id.tv_service_name);
                tv_service_price= (TextView) view.findViewById(R.id.tv_service_price);
                view.setTag(this);
            }
    }
}
