/*
 * Shows ChoiceBean options as single-choice rows in an AdapterView, with each row's indicator
 * drawable following the bean's checked flag. getView reuses a passed-in view and recovers its
 * ViewHolder from the view tag, which the ViewHolder constructor sets. bindData fills the row and
 * installs a click listener that rewrites the checked flags on the shared mItems list, then calls
 * notifyDataSetChanged so every visible row redraws.
 */
package com.ixleto.common.ui.adapter.volunteer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.volunteer.ChoiceBean;
import com.ixleto.common.ui.adapter.BaseSxwAdapter;

import java.util.List;

public class ChoiceListViewAdapter extends BaseSxwAdapter<ChoiceBean> {

    public ChoiceListViewAdapter(Context mContext, List<ChoiceBean> mItems) {
        super(mContext, mItems);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            // With a null root the layout's own root layout params are dropped; the tag set in the
            // ViewHolder constructor is what the reuse branch below depends on.
            view = mInflater.inflate(R.layout.item_start_test_choice, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        bindData(viewHolder, position);
        return view;
    }

    private void bindData(ViewHolder holder, final int position) {
        ChoiceBean bean = mItems.get(position);
        holder.tv_choice.setText(bean.getOptionname());
        holder.iv_select.setBackgroundResource(bean.isChecked() ? R.drawable.bg_test_choice : R.drawable.bg_test_gray_choice);
        // A fresh listener is set on each bind so the captured position always matches the item
        // this recycled row currently shows.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single choice: clear all, then check the tapped one
                for (ChoiceBean bean : mItems) {
                    bean.setChecked(false);
                }
                // For example, tapping position 2 of four options leaves only index 2 checked, so
                // exactly one option is checked after any tap.
                mItems.get(position).setChecked(true);
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder {
        TextView tv_choice;
        ImageView iv_select;
        LinearLayout ll_item;

        public ViewHolder(View view) {
            tv_choice = (TextView) view.findViewById(R.id.tv_choice);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            view.setTag(this);
        }
    }
}
