/*
 * Builds a column of a spinner, a message and a retry button in code, centred in a vertical
 * layout, and switches their visibility to show a loading, empty or error state. showLoading,
 * showEmpty and showError all go through the private show method, which makes the whole layout
 * visible and picks which children appear. hideLoading hides the whole layout. A tap on the retry
 * button is passed to each listener in a list kept in the order the listeners were added.
 */
package com.ixleto.common.widget.statuslayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a loading, empty or error state in place of the content: a spinner, a message and an
 * optional "重新加载" button that calls every added {@link OnRetryListener}.
 */
public class StatusLayout extends LinearLayout {

    private ProgressBar mProgress;
    private TextView mMessage;
    private TextView mRetry;
    /**
     * addOnRetryListener skips null and listeners already present, so each one runs once per tap;
     * nothing here removes one.
     */
    private final List<OnRetryListener> mRetryListeners = new ArrayList<>();

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mMessage = new TextView(context);
        mMessage.setTextColor(Color.parseColor("#999999"));
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // dp converts using the screen density, e.g. 12 dp at density 2.0 gives 24 px.
        lp.topMargin = dp(12);
        addView(mMessage, lp);

        mRetry = new TextView(context);
        mRetry.setText("重新加载");
        mRetry.setTextColor(Color.parseColor("#666666"));
        mRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRetry.setPadding(dp(16), dp(6), dp(16), dp(6));
        mRetry.setBackgroundResource(android.R.drawable.btn_default);
        mRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy, so a listener may add or remove listeners while being called.
                for (OnRetryListener listener : new ArrayList<>(mRetryListeners)) {
                    listener.onRetry();
                }
            }
        });
        LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp.topMargin = dp(16);
        addView(mRetry, rlp);

        // The spinner and the button start hidden; the layout itself stays visible with an empty
        // message until a show method runs.
        mProgress.setVisibility(GONE);
        mRetry.setVisibility(GONE);
    }

    public void addOnRetryListener(OnRetryListener listener) {
        if (listener != null && !mRetryListeners.contains(listener)) {
            mRetryListeners.add(listener);
        }
    }

    public void showLoading(String msg) {
        show(msg, true, false);
    }

    /**
     * Ends the loading state and hides the layout, so the content behind it shows.
     */
    public void hideLoading() {
        mProgress.setVisibility(GONE);
        // The message and retry views keep their state; the next show call sets each of them
        // again.
        setVisibility(GONE);
    }

    public void showEmpty(String msg, boolean showRetry) {
        show(msg, false, showRetry);
    }

    public void showError(String msg, boolean showRetry) {
        // Same as showEmpty; only the caller's message differs.
        show(msg, false, showRetry);
    }

    private void show(String msg, boolean loading, boolean showRetry) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mMessage.setText(msg);
        // A null or empty message hides the text view so it takes no space, e.g. showLoading("")
        // shows the spinner alone.
        mMessage.setVisibility(msg == null || msg.length() == 0 ? GONE : VISIBLE);
        mRetry.setVisibility(showRetry ? VISIBLE : GONE);
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates, e.g. 6 dp at density 1.33 is 7.98
        // and becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
