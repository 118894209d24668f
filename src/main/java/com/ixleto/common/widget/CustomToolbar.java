/*
 * Lays out a title bar with a left back area, a centered title and up to two right action slots.
 * The title is shown either as plain text or as a dropdown spinner. onFinishInflate looks up the
 * children by id from the inflated layout, so every setter works only after inflation. onMeasure
 * and onLayout size and place the center container symmetrically, using whichever side is wider,
 * so the title stays centered on screen. The public setters switch which child views are visible
 * and attach click or selection listeners.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.widget.nicespinner.NiceSpinnerBlack;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CustomToolbar extends RelativeLayout {

    LinearLayout ll_left;

    LinearLayout ll_title_center;

    TextView tv_title_center;

    NiceSpinnerBlack sb_spinner;

    LinearLayout ll_right;
    TextView tv_title_right;
    ImageView iv_title_right;


    LinearLayout ll_right_two;
    TextView tv_title_right_two;
    ImageView iv_title_right_two;

    /**
     * Holds both right slots; its measured width is the right side's width in the centering math.
     */
    RelativeLayout rl_right_all;

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor stores mContext, and setSpinnerData passes it to the ArrayAdapter.
        mContext = context;

    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        // Each id must be present in the inflated layout. findViewById returns null otherwise, and
        // the setters below would then fail on that field.
        ll_left = (LinearLayout) findViewById(R.id.ll_left);

        ll_title_center = (LinearLayout) findViewById(R.id.ll_title_center);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);

        sb_spinner = (NiceSpinnerBlack) findViewById(R.id.sb_spinner);

        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        iv_title_right = (ImageView) findViewById(R.id.iv_title_right);

        ll_right_two = (LinearLayout) findViewById(R.id.ll_right_two);
        tv_title_right_two = (TextView) findViewById(R.id.tv_title_right_two);
        iv_title_right_two = (ImageView) findViewById(R.id.iv_title_right_two);

        rl_right_all = (RelativeLayout) findViewById(R.id.rl_right_all);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // Children are measured here so that ll_left and rl_right_all have measured widths
            // before those widths are read below.
            measureChildren(widthMeasureSpec, heightMeasureSpec);// 为子View测量大小

            int mode_h = MeasureSpec.getMode(heightMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // A zero width leaves the center container's params unchanged.
            if (width > 0) {

                int width_left = ll_left.getMeasuredWidth();
                int width_right = rl_right_all.getMeasuredWidth();
                int space = AutoUtils.getPercentWidthSize(20);

                LayoutParams params = null;
                // The wider side is reserved on both edges so the center stays centered. Width
                // 1080, left 100, right 150 and space 20 give a center width of 1080 - (150 + 20)
                // * 2 = 740.
                if (width_left > width_right) {

                    params = new LayoutParams(width - (width_left + space) * 2, LayoutParams.MATCH_PARENT);
                } else {
                    params = new LayoutParams(width - (width_right + space) * 2, LayoutParams.MATCH_PARENT);

                }
                // New layout params are created and applied on every measure pass.
                ll_title_center.setLayoutParams(params);
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        try {
            int width_left = ll_left.getMeasuredWidth();
            int width_right = rl_right_all.getMeasuredWidth();
            int space = AutoUtils.getPercentWidthSize(20);
            if (width_left > width_right) {
                // Places the center from the wider side plus spacing to the same inset from r,
                // with a top of 0 and the full height b.
                ll_title_center.layout(width_left + space, 0, r-(width_left + space), b);
            } else {
                ll_title_center.layout(width_right + space, 0, r-(width_right + space), b);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 设置左边按钮的点击监听
     *
     * @param clickListener 点击监听
     */
    public void setTitleLeftClickListener(OnClickListener clickListener) {
        ll_left.setOnClickListener(clickListener);
    }


    /**
     * Null or empty text hides the first right slot. Otherwise the slot shows text only, with the
     * icon hidden.
     */
    public void setTitleRightText(String text, OnClickListener clickListener) {
        if (TextUtils.isEmpty(text)) {
            ll_right.setVisibility(GONE);
        } else {
            ll_right.setVisibility(VISIBLE);
            tv_title_right.setVisibility(VISIBLE);
            iv_title_right.setVisibility(GONE);
            tv_title_right.setText(text);
            ll_right.setOnClickListener(clickListener);
        }
    }

    /**
     * A resId of 0 hides the slot. Otherwise the slot shows the image only, with the resource set
     * as the ImageView background.
     */
    public void setTitleRightRes(int resId, OnClickListener clickListener) {
        if (resId == 0) {
            ll_right.setVisibility(GONE);
        } else {
            ll_right.setVisibility(VISIBLE);
            tv_title_right.setVisibility(GONE);
            iv_title_right.setVisibility(VISIBLE);
            iv_title_right.setBackgroundResource(resId);
            ll_right.setOnClickListener(clickListener);
        }
    }


    /**
     * This always shows the second slot. Non-empty text takes precedence, and resId is used only
     * when text is null or empty.
     */
    public void setTitleRightTwo(String text, int resId, OnClickListener clickListener) {
        ll_right_two.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            tv_title_right_two.setVisibility(VISIBLE);
            iv_title_right_two.setVisibility(GONE);
            tv_title_right_two.setText(text);
        } else {
            tv_title_right_two.setVisibility(GONE);
            iv_title_right_two.setVisibility(VISIBLE);
            iv_title_right_two.setBackgroundResource(resId);
        }
        ll_right_two.setOnClickListener(clickListener);
    }

    /**
     * The text is always set on the TextView. When isShowArrow is true, the spinner shows the same
     * text and replaces the TextView.
     */
    public void setCenterTitle(String text, boolean isShowBack, boolean isShowArrow) {
        ll_title_center.setVisibility(VISIBLE);
        tv_title_center.setText(text);

        if (isShowBack) {
            ll_left.setVisibility(VISIBLE);
        } else {
            ll_left.setVisibility(GONE);
        }

        if (isShowArrow) {
            sb_spinner.setText(text);
            sb_spinner.setVisibility(VISIBLE);
            tv_title_center.setVisibility(View.GONE);
        } else {
            sb_spinner.setVisibility(GONE);
            tv_title_center.setVisibility(View.VISIBLE);
        }

    }

    public interface OnSpinnerCheckListener {
        void onSpinnerSelect(int postion);
    }

    Context mContext;

    /**
     * Each item in the spinner uses R.layout.spinnper_item. Selections are forwarded by position,
     * and a null listener is ignored.
     */
    public void setSpinnerData(List<String> list, final OnSpinnerCheckListener listener) {

        final ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<>(mContext, R.layout.spinnper_item, list);

        sb_spinner.setAdapter(arrangeAdapter);
        sb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSpinnerSelect(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setSpinnerClick(OnClickListener clickListener) {
        sb_spinner.setOnClickListener(clickListener);
    }
}
