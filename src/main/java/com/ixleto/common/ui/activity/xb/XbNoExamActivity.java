/*
 * Screen built from the activity_no_xb_exam layout; once its views are bound it only sets up the
 * toolbar with a fixed title.
 */
package com.ixleto.common.ui.activity.xb;

import com.ixleto.common.ui.BaseNewActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(resName = "activity_no_xb_exam")
public class XbNoExamActivity extends BaseNewActivity {

    @AfterViews
    void init() {

        initToolbar();
        setTitle("学爸说", true, false);
    }

}
