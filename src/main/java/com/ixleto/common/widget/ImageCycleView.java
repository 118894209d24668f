/*
 * Shows a list of image URLs as a ViewPager banner that moves forward on its own every four
 * seconds, with a row of dots that marks the current image. setImageResources copies the list,
 * rebuilds the dots and the adapter, and restarts the cycle. The adapter reports a very large page
 * count and maps each page to its position modulo the list size, so paging wraps around in both
 * directions. Cycling runs only with two or more images and is paused by a touch, by detaching
 * from the window or by stopImageCycle.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Banner that cycles through images every few seconds, with a dot for each image. Loading the
 * images and handling taps are left to the {@link ImageCycleViewListener}.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 4000;

    public interface ImageCycleViewListener {
        /** Loads imageURL into imageView. */
        void displayImage(String imageURL, ImageView imageView);

        /** position is the index in the list given to setImageResources. */
        void onImageClick(int position, View imageView);
    }

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final ArrayList<String> mUrls = new ArrayList<>();
    private ImageCycleViewListener mListener;
    /**
     * Guards startImageCycle so that repeated starts from attaching, touch-up or new images leave
     * only one pending cycle task.
     */
    private boolean mCycling;

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images the task ends without posting itself again.
            if (mUrls.size() > 1) {
                // Each run moves one page forward with animation and posts itself again, so a
                // single post keeps the cycle going until removeCallbacks.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mDots, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page positions run far past the list size, so the modulo maps them back to a
                // dot, and Math.max avoids dividing by zero on an empty list. For example, with 3
                // images page 3001 selects dot 1.
                selectDot(position % Math.max(1, mUrls.size()));
            }
        });
    }

    /**
     * Shows urls (a copy is kept) and starts cycling when there is more than one.
     */
    public void setImageResources(ArrayList<String> urls, ImageCycleViewListener listener) {
        // Stopping first clears any pending task and the mCycling flag, so startImageCycle at the
        // end posts exactly one new task.
        stopImageCycle();
        mListener = listener;
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        mDots.removeAllViews();
        // A single image gets no dots and does not cycle.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(dp(6), dp(6));
                dlp.leftMargin = dlp.rightMargin = dp(3);
                mDots.addView(dot, dlp);
            }
        }
        mPager.setAdapter(new CycleAdapter());
        // Starting in the middle lets the user swipe backwards from the first image too.
        int start = mUrls.size() > 1 ? mUrls.size() * 1000 : 0;
        // For 3 images start is 3000, a multiple of the count, so the first page shown is image 0
        // and matches selectDot(0). It sits at the middle of the 6000 pages, which leaves 3000
        // pages of room in each direction.
        mPager.setCurrentItem(start, false);
        selectDot(0);
        startImageCycle();
    }

    public void startImageCycle() {
        if (!mCycling && mUrls.size() > 1) {
            mCycling = true;
            postDelayed(mCycleTask, CYCLE_DELAY);
        }
    }

    public void stopImageCycle() {
        mCycling = false;
        removeCallbacks(mCycleTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No automatic paging while the user holds the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopImageCycle();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startImageCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startImageCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    private void selectDot(int index) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are half-transparent white; a new
            // drawable is built for every dot on each change.
            d.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 2000 copies of the list give the wrap-around. A single image or an empty list uses
            // the plain count, so there is nothing to swipe to.
            return mUrls.size() > 1 ? mUrls.size() * 2000 : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // index is fixed when the page is created, so a click reports the list position and
            // not the pager page.
            final int index = position % mUrls.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(index, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mListener != null) {
                mListener.displayImage(mUrls.get(index), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
