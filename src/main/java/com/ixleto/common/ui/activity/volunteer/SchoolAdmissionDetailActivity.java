/*
 * Shows admission details for one university passed in as an extra, filling header views from the
 * FamousUniversities bean and hosting two fragment pages in a ViewPager that a two-button
 * RadioGroup switches between. init runs after the views are bound, sets the toolbar title, then
 * initData fills the header and links the pager and the radio group both ways: page events call
 * changeTab to check and restyle the buttons, and checking a button moves the pager.
 * ClinicPagerAdapter builds each page fragment from the activity's extras and from totalName,
 * which initData computes before it creates the adapter. setupActivityComponent wires in the
 * presenter through Dagger.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerSchoolAdmissionDetailComponent;
import com.ixleto.common.di.module.SchoolAdmissionDetailModule;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionDetailPresenter;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionDetailView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.ui.adapter.volunteer.AdmissionPageViewAdapter;
import com.ixleto.common.ui.fragment.volunteer.MajorAdmitionFragment;
import com.ixleto.common.ui.fragment.volunteer.SchoolAdmitionFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 描述：学校录取详情
 */
@EActivity(resName = "activity_school_admission_detail")
public class SchoolAdmissionDetailActivity extends BaseLoadDataActivity<SchoolAdmissionDetailPresenter> implements ISchoolAdmissionDetailView {

    /**
     * Bean read by init, initData and the pager adapter; initData skips filling the header when it
     * is null.
     */
    @Extra("bean")
    FamousUniversities mFamousUniversities;

    @ViewById(resName = "tv_is_985")
    TextView is_985;
    @ViewById(resName = "tv_is_211")
    TextView is_211;
    @ViewById(resName = "tv_ratio")
    TextView ratio;
    @ViewById(resName = "tv_total_name")
    TextView total_name;
    @ViewById(resName = "tv_total_num")
    TextView total_num;

    /**
     * Handed only to the school page fragment, at position 0.
     */
    @Extra("cityRatio")
    float cityRatio;
    /**
     * Handed only to the major page fragment, at position 1.
     */
    @Extra("matriculateId")
    int matriculateId;

    @ViewById(resName = "tv_area")
    TextView tv_area;
    @ViewById(resName = "tv_school_name")
    TextView tv_school_name;

    @ViewById(resName = "pager_home")
    ViewPager viewPager;
    private ClinicPagerAdapter pagerAdapter;
    private AdmissionPageViewAdapter pageViewAdapter;

    @ViewById(resName = "rb_school")
    RadioButton rb_school;
    @ViewById(resName = "rb_major")
    RadioButton rb_major;
    @ViewById(resName = "rg_tab")
    RadioGroup rb_tab;

    /**
     * Same year + region prefix as the total_name label, but it ends with the passed_total
     * resource instead of passed_total_with_common; only the major page fragment receives it.
     */
    private String totalName;
    private int artsOrScience;
    private String schoolCode;

    @AfterViews
    void init() {
        initToolbar();
        setTitle(mFamousUniversities.getSchoolName() + "录取详情"
                , true, false);
        initData();
    }

    private void initData() {
        if (mFamousUniversities != null) {
            if (mFamousUniversities.isIs985()) {
                is_985.setVisibility(View.VISIBLE);
            } else {
                is_985.setVisibility(View.GONE);
            }
            if (mFamousUniversities.isIs211()) {
                is_211.setVisibility(View.VISIBLE);
            } else {
                is_211.setVisibility(View.GONE);
            }

            ratio.setText(mFamousUniversities.getRank());
            // Label text is built as year, the year resource, region, then the
            // passed_total_with_common resource, with no separators added.
            total_name.setText(mFamousUniversities.getYear() +
                    getResources().getString(R.string.year)  + mFamousUniversities.getRegion() +
                    getResources().getString(R.string.passed_total_with_common));

            // Must be assigned before the adapter is created below, because getItem(1) reads it
            // when building the major page.
            totalName = mFamousUniversities.getYear() +
                    getResources().getString(R.string.year)  + mFamousUniversities.getRegion() +
                    getResources().getString(R.string.passed_total);
            total_num.setText(mFamousUniversities.getStudentNum());
            tv_area.setText("地区: " + mFamousUniversities.getRegion());
            tv_school_name.setText(mFamousUniversities.getSchoolName());
        }
        pagerAdapter = new ClinicPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive once they are created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Both callbacks ignore their position argument; changeTab reads getCurrentItem instead,
        // so the buttons follow the selected page even while onPageScrolled fires repeatedly
        // during a drag.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                changeTab();
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int position) {
                changeTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A check moves the pager, and that fires the page listener, which calls changeTab.
        // changeTab checks the button that is already checked, which changes nothing, so the two
        // listeners do not loop.
        rb_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same color and background pairs as the matching branches of changeTab;
                // keep the two in step when changing the styling.
                if (checkedId == R.id.rb_school) {
                    rb_school.setChecked(true);
                    rb_school.setTextColor(getResources().getColor(R.color.white));
                    rb_school.setBackground(getResources().getDrawable(R.drawable.rb_work_book_bg_no_checked));
                    rb_major.setTextColor(getResources().getColor(R.color.theme_color));
                    rb_major.setBackground(getResources().getDrawable(R.drawable.rb_wrong_book_bg_checked));
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rb_major) {
                    rb_major.setChecked(true);
                    rb_school.setTextColor(getResources().getColor(R.color.theme_color));
                    rb_school.setBackground(getResources().getDrawable(R.drawable.rb_work_book_bg_checked));
                    rb_major.setTextColor(getResources().getColor(R.color.white));
                    rb_major.setBackground(getResources().getDrawable(R.drawable.rb_wrong_book_bg_no_checked));
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Page 0 maps to rb_school and page 1 to rb_major; any other index leaves the buttons
     * unchanged.
     */
    private void changeTab() {
        if (viewPager.getCurrentItem() == 0) {
            rb_school.setChecked(true);
            rb_school.setTextColor(getResources().getColor(R.color.white));
            rb_school.setBackground(getResources().getDrawable(R.drawable.rb_work_book_bg_no_checked));
            rb_major.setTextColor(getResources().getColor(R.color.theme_color));
            rb_major.setBackground(getResources().getDrawable(R.drawable.rb_wrong_book_bg_checked));
        } else if (viewPager.getCurrentItem() == 1) {
            rb_major.setChecked(true);
            rb_school.setTextColor(getResources().getColor(R.color.theme_color));
            rb_school.setBackground(getResources().getDrawable(R.drawable.rb_work_book_bg_checked));
            rb_major.setTextColor(getResources().getColor(R.color.white));
            rb_major.setBackground(getResources().getDrawable(R.drawable.rb_wrong_book_bg_no_checked));
        }
    }

    /**
     * Page count comes from TITLES, so there are two pages. getItem builds a new fragment on each
     * call, and any unexpected position falls back to the school page.
     */
    private class ClinicPagerAdapter extends FragmentStatePagerAdapter {
        private String[] TITLES = {"学校录取", "专业录取"};

        public ClinicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0..1 throw ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            BaseLoadDataNewFragment fragment;
            switch (position) {
                case 0:
                    fragment = SchoolAdmitionFragment.newInstance(cityRatio, mFamousUniversities);
                    break;
                case 1:
                    // Arts/science flag and school code come straight from the bean, not from the
                    // activity's artsOrScience and schoolCode fields.
                    fragment = MajorAdmitionFragment.newInstance(
                            mFamousUniversities.getArtsOrScience(),
                            matriculateId,
                            mFamousUniversities.getSchoolCode(),
                            totalName);
                    break;
                default:
                    fragment = SchoolAdmitionFragment.newInstance(cityRatio, mFamousUniversities);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }

    /**
     * Builds the component from the app component and a module wrapping this view; inject then
     * sets mPresenter through SchoolAdmissionDetailActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSchoolAdmissionDetailComponent
                .builder()
                .appComponent(appComponent)
                .schoolAdmissionDetailModule(new SchoolAdmissionDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Does nothing here; the header is filled from the bean extra in initData.
     */
    @Override
    public void readData() {

    }
}
