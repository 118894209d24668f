/*
 * Shows the college-application reference screen for one exam-and-admission response passed in the
 * launching Intent. goToVolunteerActivity packs the response under ARG_EXAM_MATRICULATE_INFO,
 * initParam reads it back, and initContentView uses it for the countdown text and the disclaimer
 * dialog. The rank button opens RankActivity with the same response, and the elite button opens
 * AdmitionReferenceActivity. The disclaimer appears until its button is tapped once; after that, a
 * stored preference suppresses it.
 */
package com.ixleto.parent.ui.volunteer_reference;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.util.PrefUtils;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.ExamAndMatriculateInfoResponse;
import com.ixleto.parent.ui.workbook.AdmitionReferenceActivity;

import java.io.Serializable;

public class VolunteerActivity extends BaseActionBarActivity implements View.OnClickListener{

    public static final String ARG_EXAM_MATRICULATE_INFO = "arg_exam_matriculate_info";

    @Bind(R.id.tv_count_down_days)
    TextView tv_count_down_days;

    private View mRootView;

    private ExamAndMatriculateInfoResponse mExamAndMatriculateInfoResponse;

    private Dialog mDialog;


    @OnClick(R.id.bt_rank)
    void clickBtRank() {
        RankActivity.gotoRankActivity(this, mExamAndMatriculateInfoResponse);
    }

    @OnClick(R.id.bt_elite)
    void clickBtElite() {
        Intent intent = new Intent();
        intent.setClass(this, AdmitionReferenceActivity.class);
        startActivity(intent);
    }

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_volunteer, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        mExamAndMatriculateInfoResponse = (ExamAndMatriculateInfoResponse) getIntent()
                .getSerializableExtra(ARG_EXAM_MATRICULATE_INFO);
        if (mExamAndMatriculateInfoResponse == null) {
            // Without the extra there is nothing to show, so the activity closes itself.
            finish();
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        setMyActionBarTitle("高考志愿参考");
        showDialog();

        tv_count_down_days.setText(mExamAndMatriculateInfoResponse.getCountdownDays());

    }

    public static void goToVolunteerActivity(Context context, Serializable args) {
        Intent intent = new Intent(context, VolunteerActivity.class);
        intent.putExtra(ARG_EXAM_MATRICULATE_INFO, args);
        context.startActivity(intent);
    }

    public void showDialog() {
        // The preference defaults to true, so the disclaimer appears on first use and on every
        // visit until onClick stores false; the key must match the one written in onClick.
        if(PrefUtils.getBoolean(BaseApplication.getInstance(),"is_show_disclaimer",true)) {
            View layout = getLayoutInflater().inflate(R.layout.dialog_volunteer,null);
            TextView tv_statement = (TextView) layout.findViewById(R.id.tv_statement);
            tv_statement.setText(mExamAndMatriculateInfoResponse.getDisclaimer());
            // Lets a long disclaimer scroll inside the TextView rather than overflowing the
            // dialog.
            tv_statement.setMovementMethod(ScrollingMovementMethod.getInstance());
            Button bt_statement = (Button) layout.findViewById(R.id.bt_statement);
            bt_statement.setOnClickListener(this);

            mDialog = new Dialog(this, R.style.loading_dialog);
            mDialog.setCancelable(false);// 不可以用“返回键”取消
            mDialog.setContentView(layout);
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super avoids leaking a dialog window attached to an activity being
        // destroyed; mDialog stays null when the disclaimer was skipped.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_statement:
                // Persisting false before dismissing means later launches skip the dialog even if
                // this one is closed right away.
                PrefUtils.putBoolean(BaseApplication.getInstance(),"is_show_disclaimer",false);
                mDialog.dismiss();
                break;
        }
    }
}
