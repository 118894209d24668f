/*
 * Compares the user's city ratio with a university's lowest, average and highest ratios, shown as
 * four vertical bars with percentage labels. Both values arrive as fragment arguments set by
 * newInstance. init first measures the statistics layout to get its natural height, then getData
 * fills the four ratios and their labels. Last, each bar gets a fixed width and a height equal to
 * its ratio times a scale taken from that height.
 */
package com.ixleto.common.ui.fragment.volunteer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.di.component.DaggerSchoolAdmitionFragmentComponent;
import com.ixleto.common.di.module.SchoolAdmitionFragmentModule;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmitionFragmentPrensent;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmitionFragmentView;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.widget.VerticalProgressBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_school_admition_v")
public class SchoolAdmitionFragment extends BaseLoadDataNewFragment<SchoolAdmitionFragmentPrensent> implements
        ISchoolAdmitionFragmentView {

    /**
     * Width in pixels shared by all four bars.
     */
    public static final int PROGRESS_WIDTH = 70;
    @ViewById(resName = "tv_me_ratio")
    TextView me_ratio;
    @ViewById(resName = "tv_low_ratio")
    TextView low_ratio;
    @ViewById(resName = "tv_average_ratio")
    TextView average_ratio;
    @ViewById(resName = "tv_high_ratio")
    TextView high_ratio;
    @ViewById(resName = "linearLayout_statistics")
    LinearLayout linearLayout_statistics;
    @ViewById(resName = "progressbar_me")
    VerticalProgressBar progressbar_me;
    @ViewById(resName = "progressbar_low")
    VerticalProgressBar progressbar_low;
    @ViewById(resName = "progressbar_average")
    VerticalProgressBar progressbar_average;
    @ViewById(resName = "progressbar_high")
    VerticalProgressBar progressbar_high;


    /**
     * Arrives as a fraction and is multiplied by 100 for both the label and the bar: 0.5 gives
     * "50.0%" and a bar value of 50.
     */
    @FragmentArg("cityRatio")
    Float cityRatio;
    /**
     * Its ratios are already percentages and are used as they are. When it is null, the low,
     * average and high bars keep a height of 0 and their labels are left unset.
     */
    @FragmentArg("mFamousUniversities")
    FamousUniversities famousUniversities;

    private float ratio_me;
    private float ratio_low;
    private float ratio_average;
    private float ratio_high;
    /**
     * The natural height of linearLayout_statistics as found by measure; it is the base of the bar
     * scale.
     */
    int height;



    /**
     * The public no-argument constructor lets Android recreate the fragment; values are passed
     * through newInstance.
     */
    public SchoolAdmitionFragment() {

    }

    public static SchoolAdmitionFragment newInstance(float ratio, FamousUniversities mFamousUniversities) {
        Bundle args = new Bundle();
        args.putFloat("cityRatio",ratio);
        args.putSerializable("mFamousUniversities", mFamousUniversities);
        // The generated SchoolAdmitionFragment_ is the class that reads these arguments and binds
        // the views before init runs.
        SchoolAdmitionFragment_ fragment = new SchoolAdmitionFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerSchoolAdmitionFragmentComponent
                .builder()
                .appComponent(appComponent)
                .schoolAdmitionFragmentModule(new SchoolAdmitionFragmentModule(this))
                .build()
                .inject(this);
    }

    @AfterViews
    void init(){
        Log.d("admition","--------"+cityRatio);
        // measure and then getData must both run before the sizing below, which reads height and
        // the four ratio fields.
        measure();
        getData();
        // Pixels of bar per percentage point. For a 220 px measured height: 10*220/11/7 ≈ 28.57,
        // so a 35% bar is (int)(35*28.57) = 1000 px tall.
        float ratio = 10f*height/11f/7f;
        // The int cast truncates, so any fraction of a pixel in a bar's height is dropped.
        progressbar_me.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int)(ratio_me*ratio)));
        progressbar_average.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int)(ratio_average*ratio)));
        progressbar_low.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int)(ratio_low*ratio)));
        progressbar_high.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int)(ratio_high*ratio)));
    }

    @Override
    public void readData() {
    }

    private void getData(){
        me_ratio.setText(cityRatio*100+"%");
        ratio_me = Float.valueOf(cityRatio*100);
        if(famousUniversities!=null){
            ratio_low = famousUniversities.getMinRatio();
            ratio_average = famousUniversities.getAverageRatio();
            ratio_high = famousUniversities.getMaxRatio();
            low_ratio.setText(famousUniversities.getMinRatio()+"%");
            average_ratio.setText(famousUniversities.getAverageRatio()+"%");
            high_ratio.setText(famousUniversities.getMaxRatio()+"%");

        }
    }

    @Override
    public void onClick(View v) {

    }

    private void measure() {
        // Measuring with UNSPECIFIED in both directions lets the layout report the height its
        // children want, because it has not been laid out yet when init runs.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
         linearLayout_statistics.measure(w, h);
         height = linearLayout_statistics.getMeasuredHeight();
    }
}
