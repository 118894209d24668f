/*
 * Displays one university's admission details: a header with its name, 985 and 211 badges, rank,
 * student count and area, above a two-page pager that switches between the school admission and
 * major admission fragments. initParam copies the university and its year, area, ratio and
 * admission id out of the launching Intent. initContentView fills the header, builds the label
 * passed to the major page, and links the pager to a RadioGroup, so choosing a tab moves the pager
 * and moving the pager checks the tab.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseFragment;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.FamousUniversities;
import com.ixleto.parent.ui.fragment.HomeFragment;
import com.ixleto.parent.ui.fragment.MajorAdmitionFragment;
import com.ixleto.parent.ui.fragment.SchoolAdmitionFragment;

public class AdmitionDetailActivity extends BaseActionBarActivity {

    private ClinicPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private View mRootView;
    private RadioGroup rb_tab;
    private RadioButton rb_school, rb_major;


    @Bind(R.id.tv_school_name)
    TextView school_name;

    @Bind(R.id.tv_is_985)
    TextView is_985;

    @Bind(R.id.tv_is_211)
    TextView is_211;

    @Bind(R.id.tv_ratio)
    TextView ratio;

    @Bind(R.id.tv_total_name)
    TextView total_name;

    @Bind(R.id.tv_total_num)
    TextView total_num;

    @Bind(R.id.tv_area)
    TextView tv_area;

    private FamousUniversities mFamousUniversities;

    private String cityRatio;

    private String matriculateId;

    private String year;

    private String area;

    private String areaName;

    private String totalName;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_admition_detail, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // The fresh instance survives only when getIntent() returns null; otherwise the extra
        // replaces it, and it becomes null if the key is absent.
        mFamousUniversities = new FamousUniversities();
        if (getIntent() != null) {
            Intent intent = getIntent();
            mFamousUniversities = (FamousUniversities) intent.getSerializableExtra("mFamousUniversities");
            year = intent.getStringExtra("year");
            area = intent.getStringExtra("area");
            cityRatio = intent.getStringExtra("cityRatio");
            matriculateId = intent.getStringExtra("matriculateId");
            areaName = intent.getStringExtra("areaName");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        // The header is filled only when a university arrived; otherwise the header views are left
        // as inflated.
        if (mFamousUniversities != null) {
            school_name.setText(mFamousUniversities.getSchoolName());
            // Badges compare against the literal string "true", so null, "false" or any other
            // value hides the badge.
            if (!"true".equals(mFamousUniversities.getIs985()))
                is_985.setVisibility(View.GONE);
            else
                is_985.setVisibility(View.VISIBLE);
            if (!"true".equals(mFamousUniversities.getIs211()))
                is_211.setVisibility(View.GONE);
            else
                is_211.setVisibility(View.VISIBLE);
            ratio.setText(mFamousUniversities.getRank());
            // The shown label and totalName share the year, the year suffix and the area but end
            // with different strings; only totalName is handed to the major page.
            total_name.setText(
                    year + getResources().getString(R.string.year) + area + getResources().getString(R.string.passed_total_with_common));
            totalName = year + getResources().getString(R.string.year) + area + getResources().getString(R.string.passed_total);
            total_num.setText(mFamousUniversities.getStudentNum());
            tv_area.setText(areaName);
        }


        setMyActionBarTitle(mFamousUniversities.getSchoolName() + getResources().getString(R.string.passed_details));

        viewPager = (ViewPager) mRootView.findViewById(R.id.pager_home);
        rb_tab = (RadioGroup) mRootView.findViewById(R.id.rg_tab);
        rb_school = (RadioButton) rb_tab.findViewById(R.id.rb_school);
        rb_major = (RadioButton) rb_tab.findViewById(R.id.rb_major);
        pagerAdapter = new ClinicPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(pagerAdapter);
        // Both callbacks just resync the tabs from getCurrentItem, so the tab follows whichever
        // page the pager currently reports rather than the drag position.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                changeTab();
            }

            @Override
            public void onPageSelected(int position) {
                changeTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Example: checking rb_major sets page 1, which fires onPageSelected(1); changeTab then
        // re-checks the already checked rb_major and reapplies the same colours, so the two
        // listeners settle without looping.
        rb_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_school:
                        rb_school.setChecked(true);
                        rb_school.setTextColor(getResources().getColor(R.color.white));
                        rb_major.setTextColor(getResources().getColor(R.color.theme_color));
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_major:
                        rb_major.setChecked(true);
                        rb_school.setTextColor(getResources().getColor(R.color.theme_color));
                        rb_major.setTextColor(getResources().getColor(R.color.white));
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    /**
     * Supplies the two pages on demand. FragmentStatePagerAdapter may call getItem again after
     * discarding a page's state, so each call builds a new fragment from the activity's current
     * fields.
     */
    private class ClinicPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"学校录取", "专业录取"};

        public ClinicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions below getCount, which keeps TITLES in range.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = SchoolAdmitionFragment.newInstance(cityRatio, mFamousUniversities);
                    break;
                case 1:
                    // totalName is read here, so it must already be assigned in initContentView
                    // before the adapter is attached, as it is.
                    fragment = MajorAdmitionFragment.newInstance(matriculateId, mFamousUniversities.getSchoolCode(), totalName);
                    break;
                default:
                    fragment = HomeFragment.newInstance(1, false);
            }
            return fragment;
        }
    }

    //tab的切换
    private void changeTab() {
        // Mirrors the pager position onto the tabs: the selected tab gets white text and the other
        // gets the theme colour. Indices other than 0 and 1 leave the tabs untouched.
        if (viewPager.getCurrentItem() == 0) {
            rb_school.setChecked(true);
            rb_school.setTextColor(getResources().getColor(R.color.white));
            rb_major.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (viewPager.getCurrentItem() == 1) {
            rb_major.setChecked(true);
            rb_school.setTextColor(getResources().getColor(R.color.theme_color));
            rb_major.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
