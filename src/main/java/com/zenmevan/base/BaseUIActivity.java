package com.zenmevan.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the old screens that bring their own bar: the screen's bar (setMyActionBarView, none
 * when null) above its view (setMyContentView).
 */
public class BaseUIActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // In place before BaseActivity runs initParam and initContentView.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = setMyActionBarView();
        if (bar != null) {
            root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        View content = setMyContentView();
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        super.onCreate(savedInstanceState);
    }

    protected View setMyActionBarView() {
        return null;
    }

    protected View setMyContentView() {
        return null;
    }
}
