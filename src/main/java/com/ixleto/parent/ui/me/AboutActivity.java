/*
 * Shows the about screen: initViews calls super, sets the title and writes the app version from
 * CommonUtils.getVersion into tv_version.
 */
package com.ixleto.parent.ui.me;

import android.view.View;
import android.widget.TextView;

import com.zenmevan.util.CommonUtils;
import com.ixleto.parent.R;
import com.ixleto.parent.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    private TextView versionView;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_about, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("关于");
        versionView = (TextView) findViewById(R.id.tv_version);
        versionView.setText(CommonUtils.getVersion(this));
    }
}
