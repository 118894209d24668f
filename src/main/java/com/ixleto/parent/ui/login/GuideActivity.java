/*
 * Onboarding screen that pages through guide pages in a ViewPager, with a row of dot indicators
 * and a separate highlighted dot. onCreate finds the views, builds a color animator for a gradient
 * view's background, attaches the adapter and page listener, then builds the indicators. Placing
 * the highlighted dot is left to a pre-draw listener that is given the dot array. lastPosition and
 * currentPosition are package-visible state, and the listener objects are built at construction
 * with a reference to this activity.
 */
package com.ixleto.parent.ui.login;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.parent.R;
import com.ixleto.parent.widgets.guide.GuidePage;
import com.ixleto.parent.widgets.guide.GuidePagerAdapter;

/**
 * 新手引导页
 * 
 */
public class GuideActivity extends Activity {

	@SuppressWarnings("unused")
	private static final String TAG = GuideActivity.class.getSimpleName();

	/**
	 * Length in milliseconds of one full color sweep across all five colors.
	 */
	private static final int ANIMATION_DURATION = 4000;
	
	/**
	 * Keyframes for the background animation, played in this order.
	 */
	int[] colors = {
			Color.parseColor("#ffff4444"),
			Color.parseColor("#ff0099cc"),
			Color.parseColor("#ff99cc00"),
			Color.parseColor("#ffffbb33"),
			Color.parseColor("#ffDA498C"),
		};
	
	RelativeLayout rootLayout;
	
	LinearLayout indicatorLayout;
	
	TextView selectedIndicator;
	
	private View gradientView;
	
	ViewPager viewPager;
	
	GuidePagerAdapter pagerAdapter;
	
	ValueAnimator colorAnimator;
	
	int lastPosition;
	
	int currentPosition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		rootLayout = (RelativeLayout)findViewById(R.id.splash_layout_root_view);
		gradientView = findViewById(R.id.main_layout_gradient_iv);
		indicatorLayout = (LinearLayout)findViewById(R.id.splash_layout_pager_indicator_ll);
		// Needs gradientView to be assigned first, because the animator targets it.
		initColorAnimator();
		viewPager = (ViewPager)findViewById(R.id.splash_layout_gradient_viewpager);
		pagerAdapter = new GuidePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
		// Runs after both layouts it touches have been found.
		initIndicators();
	}
	
	private void initColorAnimator() {
		// The animator is only configured here, not started.
		colorAnimator = ObjectAnimator.ofInt(gradientView, "backgroundColor", colors);
		// ArgbEvaluator blends each color channel on its own; plain int interpolation would pass
		// through unrelated colors.
		colorAnimator.setEvaluator(new ArgbEvaluator());
		colorAnimator.setDuration(ANIMATION_DURATION);
	}
	
	private void initIndicators() {
		Drawable unselected = getResources().getDrawable(
				R.drawable.guide_indicator_normal_background);
		Drawable selected = getResources().getDrawable(
				R.drawable.guide_indicator_selected_background);
		int width = getResources().getDimensionPixelSize(R.dimen.material_8dp);
		
		// Clears the row so that a repeated call does not stack extra dots.
		indicatorLayout.removeAllViews();
		// There is one dot per GuidePage constant, so adding a page adds a dot.
		TextView[] indicatorTextViews = new TextView[GuidePage.values().length];
		for (int i = 0; i < indicatorTextViews.length; i++) {
			indicatorTextViews[i] = new TextView(this);
			indicatorTextViews[i].setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams tplp = new LinearLayout.LayoutParams(width,
					width);
			// Every dot except the last gets a right margin of one dot width, which spaces them
			// evenly with no trailing gap. With an 8dp width, three dots take 3×8 + 2×8 = 40dp.
			if (i != indicatorTextViews.length - 1)
				tplp.setMargins(0, 0, width, 0);
			else
				tplp.setMargins(0, 0, 0, 0);
			indicatorTextViews[i].setLayoutParams(tplp);
			indicatorTextViews[i].setBackgroundDrawable(unselected);
			indicatorLayout.addView(indicatorTextViews[i]);
		}
		selectedIndicator = new TextView(this);
		selectedIndicator.setLayoutParams(new LinearLayout.LayoutParams(width, width));
		selectedIndicator.setBackgroundDrawable(selected);
		// Added to the root RelativeLayout rather than the row, so it can sit over any dot instead
		// of being placed after them.
		rootLayout.addView(selectedIndicator);

		// Fires before drawing, when layout has already worked out the dot positions the listener
		// can read.
		indicatorLayout
				.getViewTreeObserver()
				.addOnPreDrawListener(
						new PreDrawListener(this, indicatorTextViews));
	}
	
	/**
	 * Field initializers run before onCreate, so these listeners hold the activity before its
	 * views exist.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	private View.OnClickListener firstClickListener = new FirstClickListener(this);
	
	private View.OnClickListener secondClickListener = new SecondClickListener(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Assumes onCreate completed, because viewPager is assigned there.
		viewPager.removeOnPageChangeListener(pageChangeListener);
	}
}
