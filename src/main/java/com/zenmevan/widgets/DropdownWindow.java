/*
 * Popup, as wide as the screen, that lists strings under an anchor view over a translucent
 * backdrop. The constructor inflates the layout and wires the list adapter and click listener only
 * when a list is given. Tapping the root layout closes the popup. Both showDropDown variants
 * toggle: they show when hidden and dismiss when shown. notifyData refreshes the list after the
 * caller has changed the list it passed in, since the adapter was built on that list.
 */
package com.zenmevan.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sxw.common.R;

import java.util.List;

public class DropdownWindow extends PopupWindow {
    private ListView listView;
    private ArrayAdapter adapter;
    private RelativeLayout relativeLayout;

    public DropdownWindow(Activity context, List<String> stringList,
                          AdapterView.OnItemClickListener onItemClickListener) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = mLayoutInflater.inflate(R.layout.dropdown_window, null);
        setContentView(contentView);

        // The width starts at the full screen width in pixels. The three-argument showDropDown
        // later resets it to the anchor's width.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        setWidth(w);
        // Fills the height available, so the backdrop covers the screen from the anchor down.
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可获取焦点，点击外部可关闭
        setFocusable(true);
        setOutsideTouchable(true);

        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.dropdown_animation);
        // The alpha byte 0x33 is 51 of 255, so the grey is about 20 percent opaque.
        ColorDrawable dw = new ColorDrawable(0x33333333);
        // 实例化一个ColorDrawable颜色为半透明
        setBackgroundDrawable(dw);

        relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayout_root);

        listView = (ListView) contentView.findViewById(R.id.dropdown_window_list);
        // With a null list, adapter stays null and the list has no adapter or item listener.
        // notifyData then does nothing.
        if (stringList != null) {
            adapter = new ArrayAdapter(context, R.layout.spinner_list_item, stringList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(onItemClickListener);
        }
        // The root wraps the list, so a tap on the backdrop around it closes the popup.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

    }


    /**
     * @param parent 在parent的下边显示
     */
    public void showDropDown(View parent) {
        if (!isShowing()) {
            // The vertical offset is the anchor's declared layout height. With a fixed height of
            // 48 px, the popup opens 48 px below the spot directly under the anchor.
            showAsDropDown(parent, 0, parent.getLayoutParams().height);
        } else {
            dismiss();
        }
    }


    /**
     * @param parent 在parent的下边显示
     */
    public void showDropDown(View parent, int xoff, int yoff) {
        if (!isShowing()) {
            // setWidth persists, so after this call the one-argument variant also shows at this
            // anchor width instead of the screen width.
            setWidth(parent.getWidth());
            showAsDropDown(parent, xoff, yoff);
        } else {
            dismiss();
        }
    }

    public void notifyData() {
        // Null only when the constructor received a null list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
