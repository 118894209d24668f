/*
 * Shows a school's admission statistics as four vertical bars: the ratio passed as cityRatio
 * beside the school's lowest, average and highest admission ratios. onCreateView binds the views,
 * measures the statistics layout, reads the arguments into the ratio fields and text labels, then
 * sizes each bar as its ratio times a height unit derived from the measured layout height. The
 * arguments come from newInstance, which stores the ratio string and a serializable
 * FamousUniversities.
 */
package com.ixleto.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.BaseFragment;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.FamousUniversities;
import com.ixleto.common.widget.VerticalProgressBar;

/**
 * 院校录取Fragment
 * 
 */
public class SchoolAdmitionFragment extends BaseFragment {

	// 控制progressLayout的宽度
	public final static int PROGRESS_WIDTH = 70;

	@Bind(R.id.linearLayout_statistics)
	LinearLayout linearLayout_statistics;

	@Bind(R.id.progressbar_me)
	VerticalProgressBar progressbar_me;

	@Bind(R.id.progressbar_average)
	VerticalProgressBar progressbar_average;

	@Bind(R.id.progressbar_low)
	VerticalProgressBar progressbar_low;

	@Bind(R.id.progressbar_high)
	VerticalProgressBar progressbar_high;

	@Bind(R.id.tv_me_ratio)
	TextView me_ratio;

	@Bind(R.id.tv_low_ratio)
	TextView low_ratio;

	@Bind(R.id.tv_average_ratio)
	TextView average_ratio;

	@Bind(R.id.tv_high_ratio)
	TextView high_ratio;

	private View mRootView;

	private float ratio_me;// 省内排名比例

	/**
	 * Natural height of the statistics layout in pixels, set by measure and used only for the bar
	 * height unit.
	 */
	int height;

	private float ratio_low;// 最低录取比例

	private float ratio_average;// 平均录取比例

	private float ratio_high;// 最高录取比例

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_school_admition, null);
		// Binding must come first, because measure and getData both use the bound fields, and
		// measure must run before the height unit is computed below.
		ButterKnife.bind(this, mRootView);
		measure();
		getData();
		// Height per ratio unit: 10/11 of the layout height in pixels, divided by 7. For example, 770
		// px gives 10 * 770 / 11 / 7 = 100, so a ratio of 35 gives 3500.
		float height_flexible = 10.0f * height / 11.0f / 7.0f;
		// A bar whose argument was missing keeps ratio 0 and therefore height 0; all bars share
		// the fixed width of 70 px.
		progressbar_me.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int) (ratio_me * height_flexible)));
		progressbar_average.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int) (ratio_average * height_flexible)));
		progressbar_low.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int) (ratio_low * height_flexible)));
		progressbar_high.setLayoutParams(new LinearLayout.LayoutParams(PROGRESS_WIDTH, (int) (ratio_high * height_flexible)));
		return mRootView;
	}

	public static SchoolAdmitionFragment newInstance(String cityRatio, FamousUniversities mFamousUniversities) {
		Bundle bundle = new Bundle();
		bundle.putString("cityRatio", cityRatio);
		bundle.putSerializable("mFamousUniversities", mFamousUniversities);
		SchoolAdmitionFragment fragment = new SchoolAdmitionFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void getData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.getString("cityRatio") != null) {
				String cityRatio = bundle.getString("cityRatio");
				me_ratio.setText(cityRatio + "%");
				// A non-numeric string throws NumberFormatException here, after the label has
				// already been set.
				ratio_me = Float.valueOf(cityRatio);
			}
			FamousUniversities mFamousUniversities = (FamousUniversities) bundle.getSerializable("mFamousUniversities");
			if (mFamousUniversities != null) {
				// The three ratio strings are parsed as floats for the bar heights and shown
				// unchanged with a % sign.
				ratio_low = Float.parseFloat(mFamousUniversities.getMinRatio());
				ratio_average = Float.parseFloat(mFamousUniversities.getAverageRatio());
				ratio_high = Float.parseFloat(mFamousUniversities.getMaxRatio());
				low_ratio.setText(mFamousUniversities.getMinRatio() + "%");
				average_ratio.setText(mFamousUniversities.getAverageRatio() + "%");
				high_ratio.setText(mFamousUniversities.getMaxRatio() + "%");
			}
		}
	}

	private void measure() {
		// A size of 0 with UNSPECIFIED lets the layout report its own preferred height before its
		// parent has laid it out.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		linearLayout_statistics.measure(w, h);// 不先measure一下是无法获得线性布局的高度的。
		height = linearLayout_statistics.getMeasuredHeight();
	}
}
