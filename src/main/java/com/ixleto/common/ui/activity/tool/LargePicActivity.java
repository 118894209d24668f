/*
 * Shows a set of images as swipeable full-screen pages, opening at a chosen index. initViewPager
 * builds one page per URL in bean.biglist up front and hands the list to LargePicVpAdapter. Each
 * page starts its own image load, with a spinner that hides once the image is ready. Tapping an
 * image closes the screen, and selecting a page resets the zoom of every other page, so the page
 * list also serves as the position-indexed state that onPageSelected reads.
 */
package com.ixleto.common.ui.activity.tool;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.imageloader.glideprogress.ProgressLoadListener;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.LookPicInfoBean;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.adapter.tool.LargePicVpAdapter;
import com.ixleto.common.widget.largepic.LargePicViewPager;
import com.ixleto.common.widget.largepic.PhotoView;
import com.ixleto.common.widget.largepic.PhotoViewAttacher;

import java.util.LinkedList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_look_large_pic")
public class LargePicActivity extends BaseNewActivity implements ViewPager.OnPageChangeListener {

  /**
   * Must be non-null with a non-null biglist, since initViewPager iterates it unchecked; pos is
   * the page shown first, so a biglist of three URLs with pos 2 opens on the third.
   */
  @Extra("bean")
  LookPicInfoBean bean;
  @ViewById(resName = "cancle")
  ImageView cancle;
  @ViewById(resName = "select_index")
  TextView select_index;
  @ViewById(resName = "viewpager")
  LargePicViewPager viewpager;

  /**
   * Index i here is page position i because pages are added in biglist order; onPageSelected
   * depends on that match.
   */
  LinkedList<View> mDetailList = new LinkedList<>();
  LargePicVpAdapter mPagerAdapter;

  LayoutInflater inflater;
  ImageLoader mImageLoader;

  @AfterViews
  void init() {

    // Both inflater and mImageLoader must be ready before initViewPager, which uses them for every
    // page.
    inflater = LayoutInflater.from(mContext);
    mImageLoader = mApplication.getAppComponent().imageLoader();

    initViewPager();
  }

  private void initViewPager() {


    for (String url : bean.biglist) {
      mDetailList.add(getViewpagerItemView(url));
    }

    mPagerAdapter = new LargePicVpAdapter(mDetailList);

    viewpager.setAdapter(mPagerAdapter);
    viewpager.setOnPageChangeListener(this);

    // Called after the adapter is set so the index maps onto pages that already exist.
    viewpager.setCurrentItem(bean.pos);
  }

  private View getViewpagerItemView(String url) {
    View view = inflater.inflate(R.layout.activity_look_largepic_item, null);
    PhotoView imageView = (PhotoView) view.findViewById(R.id.pv_image);
    imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        finish();
      }
    });

    ProgressBar pb_loading = (ProgressBar) view.findViewById(R.id.pb_loading);
    // Loading starts while the page is built, so every image is requested at once rather than as
    // pages come into view.
    loadPicView(url, imageView, pb_loading);
    return view;
  }


  private void loadPicView(String url, PhotoView imageView, final ProgressBar pb_loading) {

    pb_loading.setVisibility(View.VISIBLE);

    mImageLoader.displayImageWithProgress(TokenPreUtil.getOssUrl(mContext, url), imageView, new ProgressLoadListener() {
      @Override
      public void update(int bytesRead, int contentLength) {}

      @Override
      public void onException() {}

      @Override
      public void onResourceReady() {
        // Only success hides the spinner; update and onException do nothing, so a failed load
        // leaves it showing.
        pb_loading.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {

    // Resets each page except the selected one to scale 1, so with three pages, selecting 1 resets
    // 0 and 2.
    for (int i = 0; i < mDetailList.size(); i++) {
      if (i != position) {
        if (mDetailList.get(i) != null) {
          PhotoView imageView = (PhotoView) mDetailList.get(i).findViewById(R.id.pv_image);
          if (imageView != null) {
            imageView.zoomTo(1.0f, 0, 0);

          }
        }

      }

    }

  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }


}
