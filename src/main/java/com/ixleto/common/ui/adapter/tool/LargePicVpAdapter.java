/*
 * Adds nothing to ColorPagerAdapter except narrowing the constructor argument to a LinkedList of
 * views.
 */
package com.ixleto.common.ui.adapter.tool;

import android.view.View;

import com.ixleto.common.ui.adapter.ColorPagerAdapter;

import java.util.LinkedList;

/**
 * 大图浏览的页面适配器: 每页一个已建好的视图, 下标即页码
 */
public class LargePicVpAdapter extends ColorPagerAdapter {

    public LargePicVpAdapter(LinkedList<View> views) {
        super(views);
    }
}
