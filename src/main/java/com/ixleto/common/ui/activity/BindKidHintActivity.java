/*
 * Shows a prompt screen about linking child information, with a "skip" action in the toolbar and a
 * bind button. The bind button opens BindKidActivity_ with a BIND_TYPE extra.
 */
package com.ixleto.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.ActTo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_isbind_kid")
public class BindKidHintActivity extends BaseNewActivity {

    @ViewById(resName = "tv_bind_for")
    TextView tv_bind_for;
    @ViewById(resName = "bt_bind")
    Button bt_bind;
    @ViewById(resName = "iv_icon")
    ImageView iv_icon;
    @ViewById(resName = "tv_nobind_hint")
    TextView tv_nobind_hint;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("关联孩子信息", true, false);
        setTitleRight("跳过");
        bt_bind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.bt_bind) {
            Bundle bundle = new Bundle();
            // BindKidActivity's init replaces this extra with the role type, so this value serves
            // only as the passed-in default.
            bundle.putInt("BIND_TYPE", BindKidActivity.TYPE_BIND_KID);
            ActTo.toAct(mContext, BindKidActivity_.class, bundle);
        }
    }
}
