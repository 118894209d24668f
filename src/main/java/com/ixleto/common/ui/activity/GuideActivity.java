/*
 * Shows a three-page onboarding pager whose images depend on the user's role, and marks the
 * current app version as already run. init gets the image loader and a preferences helper, clears
 * the version's first-run flag, then builds the pages. Each page is an inflated image with a click
 * listener. Only a tap on the last page leaves the guide: it opens the main screen for a stored,
 * non-visitor account, or the login screen otherwise, and then finishes this activity.
 */
package com.ixleto.common.ui.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.adapter.ColorPagerAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.BitmapUtil;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_common_guide")
public class GuideActivity extends BaseNewActivity {
    @ViewById(resName = "main_layout_gradient_iv")
    View main_layout_gradient_iv;
    @ViewById(resName = "splash_layout_root_view")
    RelativeLayout splash_layout_root_view;
    @ViewById(resName = "splash_layout_gradient_viewpager")
    ViewPager splash_layout_gradient_viewpager;
    @ViewById(resName = "splash_layout_pager_indicator_ll")
    LinearLayout splash_layout_pager_indicator_ll;
    @ViewById(resName = "splash_layout_next_btn")
    ImageButton splash_layout_next_btn;
    ImageLoader imageLoader;
    @ViewById(resName = "splash_layout_skip_tv")
    TextView splash_layout_skip_tv;
    @ViewById(resName = "splash_layout_done_tv")
    TextView splash_layout_done_tv;
    List<View> dotviews = new ArrayList<>();
    /**
     * Always holds exactly three drawable ids, filled in initViewPagerData by role; its length
     * sets both the page count and the last-page index (2) checked in the click listener.
     */
    int[] guides = new int[3];
    int[] colors = new int[]{Color.parseColor("#ffff4444"), Color.parseColor("#ff0099cc"),
            Color.parseColor("#ff99cc00"), Color.parseColor("#ffffbb33"), Color.parseColor("#ffDA498C")};

    AppPreferencesHelper helper;
    /**
     * Preference key made from a fixed prefix plus the app's version name, so each distinct
     * version name gets its own first-run flag.
     */
    String isFirstRunTag;

    @AfterViews
    void init() {
        imageLoader = MyApplication.getInstance().getAppComponent().imageLoader();
        helper = new AppPreferencesHelper(mContext, "sxt_pref");

        /***标记当前版本已不是第一次运行***/
        isFirstRunTag = "SXW_HOMEWORK_TEACHER" + VersionUtils.getVersionName(getApplicationContext());
        // The flag is written before any page is shown, so it is cleared even if the user leaves
        // the guide without reaching the last page.
        helper.saveBoolean(false, isFirstRunTag);
        initViewPagerData();

    }


    /**
     * 初始化ViewPager数据
     */
    private void initViewPagerData() {
        //学生1身份，家长3，其余为老师
        if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
            guides[0] = R.drawable.guide_student_1;
            guides[1] = R.drawable.guide_student_2;
            guides[2] = R.drawable.guide_student_3;
        } else if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
            guides[0] = R.drawable.guide_parent_1;
            guides[1] = R.drawable.guide_parent_2;
            guides[2] = R.drawable.guide_parent_3;
        } else {
            guides[0] = R.drawable.guide_teacher_1;
            guides[1] = R.drawable.guide_teacher_2;
            guides[2] = R.drawable.guide_teacher_3;
        }
        // One page view per entry in guides, in order; the list is handed as-is to
        // ColorPagerAdapter, so page index i shows guides[i].
        List<View> views = new ArrayList<>();
        for (int i = 0; i < guides.length; i++) {
            View imgItem = LayoutInflater.from(mContext).inflate(R.layout.item_guide_img, null);
            ImageView img = (ImageView) imgItem.findViewById(R.id.iv_img);
            img.setImageBitmap(BitmapUtil.readBitMap(mContext, guides[i]));
            // The page index is stored on the ImageView itself because one listener shape is
            // reused for every page and reads the index back from the clicked view.
            img.setTag(i);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // With three guides only pos 2 navigates; taps on pages 0 and 1 fall through
                    // and do nothing.
                    if (pos == guides.length - 1) {
                        // Main screen needs both a saved account bean and a non-visitor login; a
                        // missing account or a visitor session both go to LoginActivity_.
                        if (AccountInfoUtil.getAccountInfoBean(mContext) != null && !AccountInfoUtil.isVectorLogin(BaseApplication.getContext())) {
                            MyApplication.getInstance().startMainActivity(GuideActivity.this);
                        } else {
                            ActTo.toAct(mContext, LoginActivity_.class);
                        }
                        // Finishing after either navigation removes the guide from the back stack.
                        finish();
                    }

                }
            });
            views.add(imgItem);
        }

        ColorPagerAdapter pagerAdapter = new ColorPagerAdapter(views);
        splash_layout_gradient_viewpager.setAdapter(pagerAdapter);

        splash_layout_gradient_viewpager.setOnPageChangeListener(new MyOnpagerListener());
    }

    private void setLocationLayoutPosition(int position) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.splash_layout_skip_tv) {
        }
    }

    /**
     * Forwards only the selected page index to setLocationLayoutPosition; scroll progress and
     * scroll state callbacks are ignored.
     */
    public class MyOnpagerListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setLocationLayoutPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
