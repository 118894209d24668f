package com.ixleto.common.ui.adapter.tool;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * 大图浏览的页面适配器: 每页一个已建好的视图, 下标即页码
 */
public class LargePicVpAdapter extends PagerAdapter {
    private final LinkedList<View> mViews;

    public LargePicVpAdapter(LinkedList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
