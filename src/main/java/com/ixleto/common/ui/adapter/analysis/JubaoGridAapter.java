/*
 * Draws a grid of text options, giving the one at mCheckPosition the checked color for text and
 * border. Callers change the selection with setCheckPosition and must then refresh the grid, since
 * the setter does not notify. Each cell is a centered TextView reused through convertView.
 */
package com.ixleto.common.ui.adapter.analysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid of report reasons with exactly one checked (the first at start).
 */
public class JubaoGridAapter extends BaseAdapter {

    private static final int COLOR_CHECKED = Color.parseColor("#2FA7F6");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final Context mContext;
    private final String[] mItems;
    /**
     * Starts at 0, so the first item is checked; no range check is made, and a value outside
     * 0..count-1 leaves no item checked.
     */
    private int mCheckPosition;

    public JubaoGridAapter(Context context, String[] items) {
        mContext = context;
        // A null array becomes empty, giving a count of 0.
        mItems = items != null ? items : new String[0];
    }

    public int getCheckPosition() {
        return mCheckPosition;
    }

    public void setCheckPosition(int checkPosition) {
        mCheckPosition = checkPosition;
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public String getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        float density = mContext.getResources().getDisplayMetrics().density;
        if (tv == null) {
            tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Height is 34 dp converted to pixels; at density 3.0 that is 102 px.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (34 * density)));
        }
        boolean checked = position == mCheckPosition;
        int color = checked ? COLOR_CHECKED : COLOR_NORMAL;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        // The stroke is at least 1 px, so the border stays visible on low densities: at 0.75 it is
        // 1 px, at 2.0 it is 2 px.
        bg.setStroke((int) Math.max(1, density), color);
        bg.setColor(Color.WHITE);
        tv.setBackground(bg);
        tv.setTextColor(color);
        tv.setText(mItems[position]);
        return tv;
    }
}
