/*
 * Shows a list of strings as fixed-height text rows in a scrolling column, padded with blank rows
 * and sized to an odd number of rows so that one item sits in the middle. The selection is tied to
 * the scroll position: scrollY equals the index times the row height. select() clamps the index,
 * recolours the rows and scrolls there, and a touch release snaps to the nearest row and reports
 * it. setOffset changes the padding rows only at the next setItems.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll in a column, the middle row is the selection. {@code offset}
 * blank rows above and below let the first and last item reach the middle.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selected;
    /**
     * Row height is 40dp in pixels; the rows, the measured height and the snap arithmetic all use
     * it.
     */
    private int rowHeight;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        for (int i = 0; i < offset; i++) {
            column.addView(row(""));
        }
        for (String item : items) {
            column.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            column.addView(row(""));
        }
        setMinimumHeight(rowHeight * (offset * 2 + 1));
        // The selection resets to the first item without notifying the listener.
        select(0, false);
    }

    /** Selects the item at this index of the list given to setItems. */
    public void setSeletion(int index) {
        select(index, false);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to 2*offset+1 rows whatever the parent asks; offset 1 with 40dp
        // rows gives 120dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Rounds to the nearest row: with 120px rows, scrollY 170 gives 1.42, so item 1. With
            // offset blank rows on top, scrolling down by index rows puts that item in the middle.
            select(Math.round(getScrollY() / (float) rowHeight), true);
        }
        return handled;
    }

    private void select(final int index, boolean notify) {
        if (items.isEmpty()) {
            return;
        }
        // Clamped into range, so -3 selects the first item and a too-large index selects the last.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        // Item i is child i+offset, after the leading blank rows; the selected one is black and
        // the rest light grey.
        for (int i = 0; i < items.size(); i++) {
            ((TextView) column.getChildAt(i + offset)).setTextColor(i == selected ? Color.BLACK : Color.LTGRAY);
        }
        // The scroll is posted so it runs after the current call returns, once freshly added rows
        // can have been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, selected * rowHeight);
            }
        });
        // Only a touch release passes notify, so setItems and setSeletion stay silent.
        if (notify && listener != null) {
            listener.onSelected(selected, items.get(selected));
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        return view;
    }
}
