/*
 * Lays out a header, a view T and a footer vertically, with the header and footer at height 0 so
 * they are hidden. Touch first passes through onInterceptTouchEvent, which takes over the gesture
 * once the finger has moved past the touch slop in a direction the subclass allows, via
 * isReadyForPullDown or isReadyForPullUp. onTouchEvent then grows the header or footer by half the
 * finger's travel. release either collapses it or holds it at mTrigger and calls the listener.
 * While mRefreshingDown or mRefreshingUp is set, no new pull can start until the matching complete
 * method resets it.
 */
package com.zenmevan.widgets.pull_refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable view (T) with a header above and a footer below it. Pulling down while the view
 * shows its top, or up while it shows its end, further than the trigger distance and letting go
 * calls the OnRefreshListener; the caller ends the refresh with onPullDownRefreshComplete /
 * onPullUpRefreshComplete. Pull-down is on and pull-up off until set otherwise.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The header or footer grows by half the finger's way. */
    private static final float FRICTION = 2f;

    /**
     * Made by the subclass during construction, before the subclass's own fields are initialised.
     */
    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * The height, 60 dp, at which letting go starts a refresh. A started refresh also keeps its
     * header or footer at this height.
     */
    private final int mTrigger;
    private final int mTouchSlop;
    private OnRefreshListener<T> mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled;
    /**
     * Only blocks pull-up. Pull-down works regardless.
     */
    private boolean mHasMoreData = true;
    private boolean mRefreshingDown;
    private boolean mRefreshingUp;
    /**
     * Set once a pull has started and cleared on up, cancel or a new down. mDraggingDown tells
     * whether the header or the footer is being pulled.
     */
    private boolean mDragging;
    private boolean mDraggingDown;
    /**
     * mDownY is where the finger went down. mStartY is where the pull actually started, after the
     * slop was passed.
     */
    private float mDownY;
    private float mStartY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTrigger = dp(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = newLabel(context);
        mFooter = newLabel(context);
        mRefreshableView = createRefreshableView(context);
        // Height 0 hides the header and footer. Only the middle view, with weight 1, takes the
        // space.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the view that scrolls (called once, from the constructor). */
    protected abstract T createRefreshableView(Context context);

    /** True when the view shows its first content at the top. */
    protected abstract boolean isReadyForPullDown();

    /** True when the view shows its last content at the bottom. */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    /** With false, pulling up loads no more. */
    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
    }

    public void onPullDownRefreshComplete() {
        mRefreshingDown = false;
        // Collapses the header back to 0, which re-enables pulling.
        setHeight(mHeader, 0);
    }

    public void onPullUpRefreshComplete() {
        mRefreshingUp = false;
        setHeight(mFooter, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfPulled(ev.getY());
        }
        // Returning true from here takes the gesture away from the child, and the rest of it
        // arrives in onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Returning true on every action keeps the gesture here when no child took the
                // down.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragging) {
                    // Dividing by FRICTION means a finger that has moved 150 px shows a 75 px
                    // header. The distance is measured from mStartY, so the header starts from 0
                    // rather than from the slop.
                    int pulled = (int) (Math.abs(ev.getY() - mStartY) / FRICTION);
                    // When the finger moves back past the start point, the distance is shown as 0
                    // instead of growing in the other direction.
                    boolean ahead = mDraggingDown ? ev.getY() >= mStartY : ev.getY() <= mStartY;
                    showPull(ahead ? pulled : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        // Moves within the slop stay with the child, and while a refresh is running no new pull
        // starts.
        if (Math.abs(dy) <= mTouchSlop || mRefreshingDown || mRefreshingUp) {
            return;
        }
        // Down needs pull-down enabled and the view at its top. Up needs pull-up enabled, more
        // data, and the view at its end. Otherwise the move is left to the child.
        if (dy > 0 && mPullRefreshEnabled && isReadyForPullDown()) {
            mDraggingDown = true;
        } else if (dy < 0 && mPullLoadEnabled && mHasMoreData && isReadyForPullUp()) {
            mDraggingDown = false;
        } else {
            return;
        }
        mDragging = true;
        // The pull is measured from this point.
        mStartY = y;
    }

    private void showPull(int distance) {
        // The label switches to the let-go text once the distance reaches mTrigger. For example,
        // with a 120 px trigger, 119 px still reads as a pull.
        boolean far = distance >= mTrigger;
        if (mDraggingDown) {
            mHeader.setText(far ? "松开刷新" : "下拉刷新");
            setHeight(mHeader, distance);
        } else {
            mFooter.setText(far ? "松开加载更多" : "上拉加载更多");
            setHeight(mFooter, distance);
        }
    }

    private void release() {
        TextView label = mDraggingDown ? mHeader : mFooter;
        // The height set by the last move decides the outcome. Below the trigger, the label
        // collapses and nothing is called.
        if (label.getLayoutParams().height < mTrigger) {
            setHeight(label, 0);
            return;
        }
        // Sets the refreshing flag before calling the listener, so the refresh stays blocked until
        // onPullDownRefreshComplete or onPullUpRefreshComplete is called.
        setHeight(label, mTrigger);
        if (mDraggingDown) {
            mRefreshingDown = true;
            label.setText("正在刷新…");
            if (mListener != null) {
                mListener.onPullDownToRefresh(this);
            }
        } else {
            mRefreshingUp = true;
            label.setText("正在加载…");
            if (mListener != null) {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private static void setHeight(View view, int height) {
        // The cast holds because all three children were added with this class's
        // LinearLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    private TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#666666"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return label;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
