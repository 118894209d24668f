/*
 * Builds a comment bar in code: a single-line EditText that stretches, followed by a fixed-size
 * rounded "发送" button. A click on the button calls the OnSendClickListener currently set. The
 * field's hint is read from android:hint. getEt_comment_edit exposes the field so callers can read
 * or clear the typed text.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Comment bar: an input field and a "发送" button that reports to the OnSendClickListener.
 * The field's hint comes from android:hint.
 */
public class EditTextWithSendButton extends LinearLayout {

    public interface OnSendClickListener {
        void onClick();
    }

    /**
     * The field is the only child kept, so callers work on the input through the getter.
     */
    private final EditText et_comment_edit;
    private OnSendClickListener mListener;

    public EditTextWithSendButton(Context context) {
        this(context, null);
    }

    public EditTextWithSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        et_comment_edit = new EditText(context);
        et_comment_edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // This only sets the keyboard's action key to send. Nothing here listens for that key, so
        // in this class only the button reaches mListener.
        et_comment_edit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_comment_edit.setSingleLine(true);
        if (attrs != null) {
            // Without attributes, as with the one-argument constructor, the field has no hint.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            et_comment_edit.setHint(a.getText(0));
            a.recycle();
        }
        // Width 0 with weight 1 gives the field all the width the button and its margin leave.
        addView(et_comment_edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#2E7DDB"));
        bg.setCornerRadius(dp(4));
        send.setBackground(bg);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after construction. With
                // none set, a click does nothing.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        // The button is 60 dp by 36 dp, separated from the field by the same 8 dp used for
        // padding.
        LayoutParams lp = new LayoutParams(dp(60), dp(36));
        lp.leftMargin = pad;
        addView(send, lp);
    }

    public EditText getEt_comment_edit() {
        return et_comment_edit;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
