/*
 * Opens the volunteer feature. It shows a countdown from the optional "bean" extra and shows a
 * disclaimer dialog until it is accepted once. Its buttons lead to the two admission screens,
 * which receive the same bean, or to the assessment notes screen. If the bean is null, the
 * countdown and disclaimer text are never set.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.mvp.presenter.volunteer.VolunteerPresenter;
import com.ixleto.common.mvp.view.volunteer.IVolunteerView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ProcessUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_volunteer")
public class VolunteerActivity extends BaseNewActivity<VolunteerPresenter> implements IVolunteerView
{

    @AfterViews
    void init()
    {
        // All four listeners point to this activity, and onClick routes them by view id.
        ll_left.setOnClickListener(this);
        bt_start_test.setOnClickListener(this);
        btn_rank.setOnClickListener(this);
        btn_elite.setOnClickListener(this);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/volunteerstyle.ttf");
        tv_count_down_days.setTypeface(font);
        // The extra is optional, so the countdown is set only when a bean arrived.
        if (volunteerInfoBean != null)
        {
            tv_count_down_days.setText(volunteerInfoBean.getCountdownDays() + "");
        }
        // Runs on every launch; the dialog itself checks the saved flag.
        showStatementDialog();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_rank)
        {
            Bundle bundle = new Bundle();
            // Passes the bean on as a Serializable, even when it is null.
            bundle.putSerializable("bean",volunteerInfoBean);
            ActTo.toAct(mContext,QualifyingAdmissionActivity_.class,bundle);
        }
        else if (view.getId() == R.id.btn_elite)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",volunteerInfoBean);
            ActTo.toAct(mContext,SchoolAdmissionActivity_.class,bundle);
        }
        else if (view.getId() == R.id.ll_left)
        {
            onBackPressed();
        }
        else if (view.getId() == R.id.ll_left)
        {
            onBackPressed();
        }
        else if (view.getId() == R.id.bt_start_test)
        {
            // The notes screen gets no extras; it loads its own trade data.
            ActTo.toAct(mContext, TfTestNoteActivity_.class);
        }
    }

    @ViewById(resName = "ll_left")
    LinearLayout ll_left;

    @ViewById(resName = "bt_start_test")
    Button bt_start_test;

    @ViewById(resName = "btn_rank")
    Button btn_rank;

    @ViewById(resName = "btn_elite")
    Button btn_elite;

    @ViewById(resName = "tv_count_down_days")
    TextView tv_count_down_days;

    @Extra("bean")
    VolunteerInfoBean volunteerInfoBean;

    /**
     * Kept so both the accept listener and onDestroy can reach the open dialog.
     */
    NiftyDialogBuilder chooseDialogBuilder;

    public void showStatementDialog()
    {
        // The flag is saved only by the accept button, and touching outside cannot close the
        // dialog, so accepting is the only way past it.
        if (!ProcessUtils.isShowVolunteer(mContext))
        {
            View layout = getLayoutInflater().inflate(R.layout.layout_dialog_statement, null);
            TextView tv_statement = layout.findViewById(R.id.tv_statement);
            if (volunteerInfoBean != null)
                tv_statement.setText(volunteerInfoBean.getDisclaimer());
            layout.findViewById(R.id.tv_statement_accept).setOnClickListener(
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Saves acceptance before closing, so later launches skip the dialog.
                            ProcessUtils.saveShowVolunteer(mContext, true);
                            chooseDialogBuilder.dismiss();
                            chooseDialogBuilder = null;
                        }
                    }
            );
            chooseDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
            chooseDialogBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(false)
                    .withDuration(400)
                    .withEffect(Effectstype.RotateBottom)
                    .setCustomView(layout, mContext).show();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Closes a dialog that is still showing, so it goes away with the activity.
        if (chooseDialogBuilder != null && chooseDialogBuilder.isShowing())
        {
            chooseDialogBuilder.dismiss();
        }
        super.onDestroy();
    }
}
