/*
 * Wraps a PopupWindow whose content is a vertical RecyclerView with dividers, sized to a width
 * given at construction and to its content's height. The caller builds it, supplies a
 * CommonAdapter and an OnItemSelectedListener, and shows it through getPopupWindow. A click on any
 * item first dismisses the popup, then reports the clicked position.
 */
package com.ixleto.parent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixleto.parent.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class CommonPopupWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private int popWidth;
    private OnItemSelectedListener onItemSelectedListener;


    public CommonPopupWindow(Context mContext, int popWidth) {
        this.mContext = mContext;
        this.popWidth = popWidth;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_popupwindow, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(view);
        // popWidth goes through AutoUtils.getPercentWidthSize rather than being used as raw
        // pixels.
        mPopupWindow.setWidth(AutoUtils.getPercentWidthSize(popWidth));
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup on platform
        // versions that need one.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    public void setAdapter(CommonAdapter adapter) {
        // Replaces any item click listener the adapter already had; the selection listener is read
        // at click time, so setOnItemSelectedListener may be called before or after this.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPopupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed and the popup open.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public boolean isPopupWindowShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
