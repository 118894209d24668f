/*
 * ViewPager that ignores all touch while mLocked is true, so swiping neither starts nor continues.
 * Programmatic paging is untouched.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages can't be swiped while it is locked; setCurrentItem still turns them.
 */
public class LockViewPager extends ViewPager {

    private boolean mLocked;

    public LockViewPager(Context context) {
        super(context);
    }

    public LockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, both methods return false without calling the ViewPager code, so touch
        // neither starts nor drives a swipe.
        return !mLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mLocked && super.onTouchEvent(ev);
    }
}
