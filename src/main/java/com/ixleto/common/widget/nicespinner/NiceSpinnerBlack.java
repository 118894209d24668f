package com.ixleto.common.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * Spinner drawn as a text label with a down arrow. A tap opens the adapter's items in a drop-down
 * list; picking one shows it in the label and reports it to the OnItemSelectedListener.
 */
public class NiceSpinnerBlack extends TextView {

    private ArrayAdapter<String> mAdapter;
    private AdapterView.OnItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    public NiceSpinnerBlack(Context context) {
        this(context, null);
    }

    public NiceSpinnerBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setSingleLine(true);
        if (getCompoundDrawables()[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        }
    }

    /**
     * Sets the items and shows the first one. Later changes to the adapter show in the drop-down.
     */
    public void setAdapter(ArrayAdapter<String> adapter) {
        mAdapter = adapter;
        if (mPopup != null) {
            mPopup.setAdapter(adapter);
        }
        if (adapter != null && adapter.getCount() > 0) {
            setText(adapter.getItem(0));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Shows the item at index without calling the listener.
     */
    public void setSelectedIndex(int index) {
        if (mAdapter != null && index >= 0 && index < mAdapter.getCount()) {
            setText(mAdapter.getItem(index));
        }
    }

    /**
     * Opens the drop-down below anchor. Does nothing without items.
     */
    public void showDropDown(View anchor) {
        if (mAdapter == null || mAdapter.getCount() == 0 || anchor.getWindowToken() == null) {
            return;
        }
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            mPopup.setModal(true);
            mPopup.setAdapter(mAdapter);
            mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setText(mAdapter.getItem(position));
                    mPopup.dismiss();
                    if (mListener != null) {
                        mListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        mPopup.setAnchorView(anchor);
        mPopup.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ListPopupWindow.WRAP_CONTENT);
        mPopup.show();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        } else {
            showDropDown(this);
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
