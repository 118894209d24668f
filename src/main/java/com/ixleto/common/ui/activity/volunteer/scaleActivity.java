/*
 * Lets the user pick an admission-ratio range on two wheels around the ARG_BASE_RADIO extra and
 * posts it. initData builds "n%" labels from base−5 to base+5, clamped to 0..100. initWheelView
 * preselects two steps below and two above the base. The wheel listeners keep mScaleStart and
 * mScaleEnd as fractions. OK checks start < end, posts both as whole percents and finishes.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.util.Log;
import android.view.View;

import com.ixleto.common.R;
import com.ixleto.common.event.ReloadAdmitionReferenceListEvent;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(resName = "activity_scale_v")
public class scaleActivity extends BaseNewActivity
{
    /**
     * Wheel labels such as "56%", in ascending order.
     */
    private List<String> mScales = new ArrayList<>();

    private int mBaseRadio;
    /**
     * Held as fractions, e.g. "56%" becomes 0.56.
     */
    private float mScaleStart;
    private float mScaleEnd;

    @ViewById(resName = "ui_wv_scale_start")
    WheelView wv_scale_start;

    @ViewById(resName = "ui_wv_scale_end")
    WheelView wv_scale_end;

    @Extra("ARG_BASE_RADIO")
    double radio;

    @AfterViews
    void init()
    {
        initToolbar();

        setTitle("设置录取比例", true, false);
        setTitleRight(this.getResources().getString(R.string.txt_ok));
        initData();
    }

    private void initData()
    {
        mScales = new ArrayList<>();
        // For example, 57.6 rounds to 58, giving labels 53% through 63% (11 items).
        mBaseRadio = (int) Math.round(radio);
        // The top is capped at 100: a base of 98 would reach 103, so the list ends at 100%.
        int radioE = mBaseRadio + 5 < 100 ? mBaseRadio + 5 : 100;

        // The bottom is floored at 0: a base of 3 gives a list starting at 0%.
        int radioS = mBaseRadio - 5 < 0 ? 0 : mBaseRadio - 5;

        for (int i = radioS; i <= radioE; i++)
        {
            mScales.add(i + "%");
        }

        initWheelView();
    }

    private void initWheelView()
    {
        wv_scale_start.setOffset(2);
        wv_scale_start.setItems(mScales);

        if (mScales.indexOf(mBaseRadio + "%") - 2 > 0)
        {
            // With base 58 the start wheel selects 56%, and mScaleStart becomes 0.56.
            wv_scale_start.setSeletion(mScales.indexOf(mBaseRadio + "%") - 2);
            // The trailing '%' is cut off before parsing, and the number is divided by 100.
            mScaleStart = Float.valueOf(mScales.get(mScales.indexOf(mBaseRadio + "%") - 2).substring(0, mScales.get(mScales.indexOf(mBaseRadio + "%") - 2).length() - 1)) / 100;
        }

        wv_scale_end.setOffset(2);
        wv_scale_end.setItems(mScales);

        // If two steps above runs past the list, the last item is used instead. For example, base
        // 99 gives 94%..100%, where the index of 99 is 5, +2 is 7 and equals the size, so 100%
        // (1.0) is chosen.
        if (mScales.indexOf(mBaseRadio + "%") + 2 < mScales.size())
        {
            wv_scale_end.setSeletion(mScales.indexOf(mBaseRadio + "%") + 2);
            mScaleEnd = Float.valueOf(mScales.get(mScales.indexOf(mBaseRadio + "%") + 2).substring(0, mScales.get(mScales.indexOf(mBaseRadio + "%") + 2).length() - 1)) / 100;
        }
        else
        {
            wv_scale_end.setSeletion(mScales.size() - 1);
            mScaleEnd = Float.valueOf(mScales.get(mScales.size() - 1).substring(0, mScales.get(mScales.size() - 1).length() - 1)) / 100;
        }

        wv_scale_start.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item)
            {
                // Each wheel change overwrites the fraction the same way, by dropping '%' and
                // dividing by 100.
                mScaleStart = Float.valueOf(item.substring(0, item.length() - 1)) / 100;
            }
        });

        wv_scale_end.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item)
            {
                mScaleEnd = Float.valueOf(item.substring(0, item.length() - 1)) / 100;
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        if (view.getId() == R.id.ll_right)
        {
           // Equal values are rejected too, so the range always has start strictly below end.
           if(mScaleStart >= mScaleEnd)
           {
               showToast("起始比例应该小于结束比例");
           }else
           {
               Log.d("scaleActivity","-----mScaleStart="+mScaleStart+"-------mScaleEnd="+mScaleEnd);
               // Both fractions are turned back into whole-percent strings for the listening list
               // screen.
               EventBus.getDefault().post(new ReloadAdmitionReferenceListEvent(String.valueOf((int) (mScaleStart * 100)),String.valueOf((int) (mScaleEnd * 100))));
               // Finishes only after posting, so the event is sent before the screen closes.
               finish();
           }
        }
    }
}
