/*
 * Feedback screen whose submit button only shows a thank-you toast and closes the activity.
 * Nothing is read from the screen or sent anywhere.
 */
package com.ixleto.common.ui.activity.setting;

import android.view.View;
import android.widget.Button;

import com.ixleto.common.ui.BaseNewActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_feedbackctivity")
public class Feedbackctivity extends BaseNewActivity {

    @ViewById(resName = "bt_submit")
    Button bt_submit;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("意见反馈", true, false);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs right after the toast, so the user returns to the previous screen.
                showToast("谢谢您的宝贵意见！");
                finish();
            }
        });
    }

}
