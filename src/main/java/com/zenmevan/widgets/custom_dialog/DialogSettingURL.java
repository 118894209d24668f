/*
 * Dialog offering four environment choices. Tapping any of them saves a code under the
 * "Environment" preference key, clears the "ali_dns_ip" preference, calls the optional listener
 * and restarts the app. Both constructors lead to initView, which inflates the layout, makes the
 * dialog itself the click handler of all four text views and sets the view as its content.
 */
package com.zenmevan.widgets.custom_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenmevan.base.BaseApplication;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.RestartAppUtils;
import com.sxw.common.R;

public class DialogSettingURL extends Dialog implements View.OnClickListener {
    Context mContext;

    private TextView textview_test;
    private TextView textview_preview;
    private TextView textview_aliyun_api;
    private TextView textview_dev;

    public interface OnExtendListener {
        void onItemClick();
    }

    /**
     * Optional. It stays null unless setOnExtendListener is called, and it is checked before use.
     */
    DialogSettingURL.OnExtendListener onExtendListener;

    public void setOnExtendListener(DialogSettingURL.OnExtendListener onExtendListener) {
        this.onExtendListener = onExtendListener;
    }

    public DialogSettingURL(Context context) {
        // Uses R.style.DialogStyle as the default theme.
        this(context, R.style.DialogStyle);
    }

    public DialogSettingURL(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_setting_url, null);

        textview_test = (TextView) mView.findViewById(R.id.textview_test);
        textview_test.setOnClickListener(this);
        textview_preview = (TextView) mView.findViewById(R.id.textview_preview);
        textview_preview.setOnClickListener(this);

        textview_aliyun_api = (TextView) mView.findViewById(R.id.textview_aliyun_api);
        textview_aliyun_api.setOnClickListener(this);

        textview_dev = (TextView) mView.findViewById(R.id.textview_dev);
        textview_dev.setOnClickListener(this);

        // The content view is set only after every listener is attached.
        super.setContentView(mView);
    }

    @Override
    public void onClick(View v) {
        // Codes by view: test is "1", preview is "2", aliyun_api is "3" and dev is "4". Only these
        // four views are given this listener.
        if (v.getId() == R.id.textview_test) {
            PrefUtils.putString(BaseApplication.getInstance(), "Environment", "1");
        } else if (v.getId() == R.id.textview_preview) {
            PrefUtils.putString(BaseApplication.getInstance(), "Environment", "2");
        } else if (v.getId() == R.id.textview_aliyun_api) {
            PrefUtils.putString(BaseApplication.getInstance(), "Environment", "3");
        } else if (v.getId() == R.id.textview_dev) {
            PrefUtils.putString(BaseApplication.getInstance(), "Environment", "4");
        }
        // Runs on every click, whichever environment was picked, so the stored address is always
        // emptied.
        PrefUtils.putString(BaseApplication.getInstance(), "ali_dns_ip", "");

        // The listener runs before the restart, while the app is still alive.
        if (onExtendListener != null) {
            onExtendListener.onItemClick();
        }

        // The restart comes last, after the preference writes and the listener call.
        RestartAppUtils.restartAPP(mContext);
    }

}
