/*
 * Builds one RadioButton per string, then tracks the checked one with a separate underline view
 * supplied by the caller. setItemList rebuilds the buttons and sizes the underline to the first
 * item. The check listener slides the underline from the last checked left edge to the new one and
 * resizes it to the button. It then reports the index and an offset to OnCheckListener.
 * setView_line must run before setItemList, and only the two-argument constructor sets the
 * context, inflater and text color the build uses.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixleto.common.R;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.JListKit;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRadioGroup extends RadioGroup {
    List<RadioButton> numTvs = new ArrayList<>();
    /**
     * Left x of the last checked button, and the start of the next slide; it is 0 until the first
     * change.
     */
    float mCurrentCheckedRadioLeft;
    private OnCheckListener listener;
    Context context;
    View view_line;
    int text_noselect_color;
    List<String> itemList;
    LayoutInflater inflater;

    public MyRadioGroup(Context context) {
        super(context);

    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        text_noselect_color = ColorUtils.getColorFromValueXml(context, R.color.tc_raidobutton_selector);

    }

    public void setView_line(View view) {
        this.view_line = view;
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public void setItemList(List<String> items) {
        // The caller's previous list object is cleared in place before the new reference replaces
        // it.
        if (!JListKit.isEmpty(itemList)) {
            itemList.clear();
        }
        this.itemList = items;

        setGroupButton();
    }

    private void setGroupButton() {

        removeAllViews();

        for (int i = 0; i < itemList.size(); i++) {

            RadioButton radio = new RadioButton(context);
            radio.setButtonDrawable(android.R.color.transparent);

            // Every button gets the same weight of 17, so the buttons share spare width equally.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 17f);
            radio.setLayoutParams(l);
            radio.setPadding(AutoUtils.getPercentWidthSize(30),0,AutoUtils.getPercentWidthSize(30),0);
            radio.setGravity(Gravity.CENTER);

            // Ids start at 100, and the listener subtracts 100 to recover the index, so id 102
            // reports position 2.
            radio.setId(100 + i);
            radio.setText(itemList.get(i));
            radio.setTextColor(text_noselect_color);
            radio.setTag(i);
            // The first button is checked before the change listener is attached, so no onCheck
            // fires for it. The underline, 5 px high, gets the text width plus the 60 scaled units
            // of padding.
            if (i == 0) {
                radio.setChecked(true);

                LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(getTextMaxWidth(radio), 5);
                view_line.setLayoutParams(l2);
            }
            addView(radio);
        }

        setOnCheckedChangeListener(new MyCheckListener());
    }


    private int getTextMaxWidth(RadioButton radio) {

        TextPaint newPaint = radio.getPaint();
        return (int) newPaint.measureText(radio.getText().toString()) + AutoUtils.getPercentWidthSize(60);
    }




    public interface OnCheckListener {
        void onCheck(int postion, int offset);
    }

    public class MyCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int i) {
            int radioButtonId = group.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) findViewById(radioButtonId);


            if (rb != null) {
                AnimationSet animationSet = new AnimationSet(true);
                TranslateAnimation translateAnimation;
                // Slides from the last left edge to the new one, with fill-after keeping the
                // underline at its end position.
                translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);
                animationSet.addAnimation(translateAnimation);
                animationSet.setFillBefore(true);
                animationSet.setFillAfter(true);
                animationSet.setDuration(300);
                mCurrentCheckedRadioLeft = rb.getLeft();

                view_line.startAnimation(animationSet);
                // Resizes the underline to the checked button's full width, 5 px high.
                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(rb.getRight() - rb.getLeft(), 5);
                view_line.setLayoutParams(l);


                if (listener != null) {
                    // The offset is the new left edge minus 60 scaled units.
                    listener.onCheck(radioButtonId - 100, (int) mCurrentCheckedRadioLeft - AutoUtils.getPercentWidthSize(60));
                }
            }
        }
    }
}
