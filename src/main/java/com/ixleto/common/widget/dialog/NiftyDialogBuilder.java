/*
 * Builds a dialog's layout in code as one vertical column: title, message, a container for a
 * custom view, a divider and a two-button bar. Every part starts hidden, and the chained setters
 * show what they fill. show() derives the bar, divider and split line from which buttons are
 * visible, and the show listener runs the chosen effect on the column.
 */
package com.ixleto.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert dialog built in code: optional title, message and custom view, up to two buttons, and an
 * entry animation ({@link Effectstype}). Setters return the builder so calls can be chained.
 */
public class NiftyDialogBuilder extends Dialog {

    /** Style for {@link #getInstance(Context, int)}: a white rounded card on a dimmed screen. */
    public static final int STYLE_CARD = 1;

    /**
     * The column set as content; it is also the view the entry effect animates.
     */
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mCustom;
    private final View mButtonDivider;
    private final LinearLayout mButtonBar;
    private final TextView mButton1;
    private final TextView mButton2;
    private final View mButtonSplit;

    private Effectstype mEffect;
    /**
     * Effect duration in milliseconds.
     */
    private int mDuration = 400;

    /**
     * Returns a new builder. Callers keep the reference they need, so no dialog state leaks from
     * one use to the next.
     *
     * @param style {@link #STYLE_CARD}, or any other value for the theme's own dialog window
     */
    public static NiftyDialogBuilder getInstance(Context context, int style) {
        // Each call builds a separate dialog.
        return new NiftyDialogBuilder(context, style);
    }

    private NiftyDialogBuilder(Context context, int style) {
        super(context);
        // Called before setContentView, because Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        if (style == STYLE_CARD) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // Corner radius is 8dp; for STYLE_CARD the window background is made transparent
            // further down so the rounded corners show.
            bg.setCornerRadius(dp(8));
            mRoot.setBackground(bg);
        }

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(dp(16), dp(18), dp(16), 0);
        mRoot.addView(mTitle, matchWrap());

        mMessage = new TextView(context);
        mMessage.setTextColor(Color.parseColor("#666666"));
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(dp(20), dp(18), dp(20), dp(18));
        mRoot.addView(mMessage, matchWrap());

        mCustom = new FrameLayout(context);
        mRoot.addView(mCustom, matchWrap());

        mButtonDivider = new View(context);
        mButtonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel high, not 1dp.
        mRoot.addView(mButtonDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mButtonBar = new LinearLayout(context);
        mButtonBar.setOrientation(LinearLayout.HORIZONTAL);
        mButton1 = newButton(context);
        mButtonSplit = new View(context);
        mButtonSplit.setBackgroundColor(Color.parseColor("#E5E5E5"));
        mButton2 = newButton(context);
        // Both buttons have width 0 and weight 1, so they share the bar equally; a GONE button
        // takes no space and the other fills the bar.
        mButtonBar.addView(mButton1, new LinearLayout.LayoutParams(0, dp(46), 1));
        mButtonBar.addView(mButtonSplit, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mButtonBar.addView(mButton2, new LinearLayout.LayoutParams(0, dp(46), 1));
        mRoot.addView(mButtonBar, matchWrap());

        // Everything starts hidden, so an unused part leaves no gap.
        mTitle.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mCustom.setVisibility(View.GONE);
        mButton1.setVisibility(View.GONE);
        mButton2.setVisibility(View.GONE);

        setContentView(mRoot);
        Window window = getWindow();
        if (window != null) {
            if (style == STYLE_CARD) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The dialog is 85% of the screen width (a 1080px screen gives 918px), and its height
            // follows the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show; with no effect set, the dialog appears without animation.
                if (mEffect != null) {
                    mEffect.start(mRoot, mDuration);
                }
            }
        });
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        mTitle.setText(title);
        // Null or empty text hides the title row.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        mMessage.setText(msg);
        mMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        // Negative values are clamped to 0 when the effect starts.
        mDuration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype effect) {
        mEffect = effect;
        return this;
    }

    /**
     * Puts view below the message, replacing any earlier custom view.
     */
    public NiftyDialogBuilder setCustomView(View view, Context context) {
        // The previous custom view is removed first, so only one is shown at a time.
        mCustom.removeAllViews();
        if (view != null) {
            // A view can have only one parent, so it is detached from any earlier one before being
            // added.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mCustom.addView(view);
            mCustom.setVisibility(View.VISIBLE);
        } else {
            mCustom.setVisibility(View.GONE);
        }
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        mButton1.setText(text);
        // Setting text makes the button visible; show(boolean, int) can hide it again.
        mButton1.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        mButton2.setText(text);
        mButton2.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButton1TextColor(int color) {
        mButton1.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withButton2TextColor(int color) {
        mButton2.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        // This replaces the default listener that dismisses the dialog, so a listener that should
        // close the dialog must call dismiss itself.
        mButton1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    /**
     * Shows the dialog with the given number of buttons (1: only button 1, 2: both), or with no
     * button bar when showButtons is false.
     */
    public void show(boolean showButtons, int buttonCount) {
        // buttonCount 1 shows button 1 only, 2 or more shows both, and 0 or showButtons false
        // shows none.
        mButton1.setVisibility(showButtons && buttonCount >= 1 ? View.VISIBLE : View.GONE);
        mButton2.setVisibility(showButtons && buttonCount >= 2 ? View.VISIBLE : View.GONE);
        show();
    }

    @Override
    public void show() {
        boolean b1 = mButton1.getVisibility() == View.VISIBLE;
        boolean b2 = mButton2.getVisibility() == View.VISIBLE;
        // The bar and divider appear when either button is visible, and the split line only when
        // both are; for example, only button 2 gives the bar without the split.
        mButtonBar.setVisibility(b1 || b2 ? View.VISIBLE : View.GONE);
        mButtonDivider.setVisibility(b1 || b2 ? View.VISIBLE : View.GONE);
        mButtonSplit.setVisibility(b1 && b2 ? View.VISIBLE : View.GONE);
        super.show();
    }

    private TextView newButton(Context context) {
        final TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setClickable(true);
        // Without a click listener of its own a button just closes the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 8dp at density 2.75 is 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
