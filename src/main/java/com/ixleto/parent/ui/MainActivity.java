/*
 * Hosts a four-page bottom-tab screen: a locked LockViewPager holds the home, topic, grade-query
 * and me fragments, and a list of four ShadeTabView indicators matches those pages by index.
 * initContentView builds the pages and tabs and starts the update check. onPause saves the current
 * page index under the "goto" preference and onRestart restores it. Tab clicks and page scrolls
 * keep the tab highlights in step with the pager, and a local broadcast receiver, registered in
 * onCreate and removed in onDestroy, toggles the red point on the me tab.
 */
package com.ixleto.parent.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenmevan.ActivityStackManager;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.update.DownloadManager;
import com.zenmevan.update.UpdateBean;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.LockViewPager;
import com.zenmevan.widgets.ShadeTabView;
import com.ixleto.parent.MainPagerAdapter;
import com.ixleto.parent.R;
import com.ixleto.parent.ui.fragment.HomeFragment;
import com.ixleto.parent.ui.fragment.TopicFragment;
import com.ixleto.common.push.PushUtils;
import com.ixleto.common.ui.fragment.main.MeFragment_;
import com.ixleto.common.ui.fragment.main.QueryGradeFragment_;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActionBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private LockViewPager mViewPager;
	private MainPagerAdapter mAdapter;
	/**
	 * Index i of this list is the tab for pager page i (0 home, 1 message, 2 guide, 3 user), so
	 * onClick, onPageScrolled and the restore paths all rely on the order set in initTabIndicator.
	 */
	private List<ShadeTabView> mTabIndicator = new ArrayList<ShadeTabView>();
	private ShadeTabView home, message, guide, user;
	// 记录上次点击退出的时间
	private long mExitTime = 0;
	// 获取最新的版本信息
	private UpdateBean updateBean;
	private MeMsgBroadcastReceiver meMsgBroadcastReceiver;
	/**
	 * Shared by initContentView and onRestart; onRestart clears it before refilling so the adapter
	 * gets exactly four pages.
	 */
	List<Fragment> fragmentList = new ArrayList<Fragment>();

	public LockViewPager getmViewPager() {
		return mViewPager;
	}

	public List<ShadeTabView> getmTabIndicator() {
		return mTabIndicator;
	}

	@Override
	protected View setMyContentView() {
		return getLayoutInflater().inflate(R.layout.activity_main, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter("ACTION_ME_NEW_MSG");
		meMsgBroadcastReceiver = new MeMsgBroadcastReceiver();
		LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(meMsgBroadcastReceiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saved here so onRestart can reopen the same tab; onRestart then resets the stored value
		// to 0.
		int num = mViewPager.getCurrentItem();
		PrefUtils.putInt(MainActivity.this, "goto", num);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		hideActionBar();
		// The pager is rebuilt only when no adapter exists; otherwise the existing pages are kept
		// and only the saved tab is restored below.
		if (mAdapter == null) {
			fragmentList.clear();
			fragmentList.add(HomeFragment.newInstance(1, true));
			fragmentList.add(TopicFragment.newInstance(2, true));
			fragmentList.add(new QueryGradeFragment_());
			fragmentList.add(new MeFragment_());
			mAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
			initTabIndicator();
			mViewPager = (LockViewPager) findViewById(R.id.id_viewpager);
			mViewPager.setLocked(true);
			mViewPager.setAdapter(mAdapter);
			mViewPager.setOffscreenPageLimit(3);
			mViewPager.setOnPageChangeListener(this);
		}

		// Example: leaving the screen on tab 2 stores 2 in onPause, so here tab 2 is lit and shown
		// without animation, and the stored value goes back to 0.
		int num = PrefUtils.getInt(MainActivity.this, "goto");
		mTabIndicator.get(num).setTabView(1.0f);
		mViewPager.setCurrentItem(num, false);
		PrefUtils.putInt(this, "goto", 0);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		hideActionBar();
		fragmentList.add(HomeFragment.newInstance(1, true));
		fragmentList.add(TopicFragment.newInstance(2, true));
		fragmentList.add(new QueryGradeFragment_());
		fragmentList.add(new MeFragment_());
		// The adapter must exist before the pager is configured below, and the pager must have its
		// adapter before initTabIndicator calls setCurrentItem.
		mAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
		// 当收到推送的时候的提示
		PushUtils.whenReceivedPushNotification(this);

		// 获取是否需要更新版本
		DownloadManager downloadManager = new DownloadManager(this);
		// A cached UpdateBean is parsed directly; only when none is cached does the
		// DownloadManager ask for the latest version.
		updateBean = PrefUtils.initFromSharePreference(UpdateBean.class);
		if (updateBean != null) {
			downloadManager.parseUpdateInfo(updateBean);
		} else {
			downloadManager.checkUpdateWithoutPromptLateastVersion(this);
		}
		mViewPager = (LockViewPager) findViewById(R.id.id_viewpager);
		mViewPager.setLocked(true);
		mViewPager.setAdapter(mAdapter);
		// With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
		// recreate fragments.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setOnPageChangeListener(this);
		initTabIndicator();
	}

	/**
	 * 初始化底部的图标
	 */
	private void initTabIndicator() {
		home = (ShadeTabView) findViewById(R.id.id_indicator_home);
		message = (ShadeTabView) findViewById(R.id.id_indicator_message);
		guide = (ShadeTabView) findViewById(R.id.id_indicator_guide);
		user = (ShadeTabView) findViewById(R.id.id_indicator_user);

		// The add order fixes the index that every other method uses for each tab.
		mTabIndicator.add(home);
		mTabIndicator.add(message);
		mTabIndicator.add(guide);
		mTabIndicator.add(user);

		home.setOnClickListener(this);
		message.setOnClickListener(this);
		guide.setOnClickListener(this);
		user.setOnClickListener(this);

		// Reads the string stored under the key "false"; only the exact value "true" opens the
		// guide tab (index 2) first, and anything else, including a missing value, opens home.
		String cacheExist = PrefUtils.getString(MainActivity.this, "false");
		if ("true".equals(cacheExist)) {
			mTabIndicator.get(2).setTabView(1.0f);
			mViewPager.setCurrentItem(2, false);

		} else {
			mTabIndicator.get(0).setTabView(1.0f);
			mViewPager.setCurrentItem(0, false);
		}
	}

	/**
	 * 重置其他的Tab
	 */
	private void resetOtherTabs() {
		// Sets every tab, including the one about to be selected, to 0 so onClick can then raise
		// only the clicked one to 1.0.
		for (int i = 0; i < mTabIndicator.size(); i++) {
			mTabIndicator.get(i).setTabView(0f);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		updateBean = null;
		LocalBroadcastManager.getInstance(this).unregisterReceiver(meMsgBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		// All highlights are cleared first, then the branch lights the clicked tab and jumps to
		// its page without a scroll animation; only the message and guide tabs also log an
		// analytics event.
		resetOtherTabs();
		switch (v.getId()) {
		case R.id.id_indicator_home:
			mTabIndicator.get(0).setTabView(1.0f);
			mViewPager.setCurrentItem(0, false);
			break;
		case R.id.id_indicator_message:
			mTabIndicator.get(1).setTabView(1.0f);
			mViewPager.setCurrentItem(1, false);
			MobclickAgent.onEvent(MainActivity.this, "parent_tab_topic");
			break;
		case R.id.id_indicator_guide:
			mTabIndicator.get(2).setTabView(1.0f);
			mViewPager.setCurrentItem(2, false);
			MobclickAgent.onEvent(MainActivity.this, "parent_tab_query_grade");
			break;
		case R.id.id_indicator_user:
			mTabIndicator.get(3).setTabView(1.0f);
			mViewPager.setCurrentItem(3, false);
			break;

		default:
			break;
		}
	}

	/**
	 * 在滚动事件中改变透明度 position + positionOffset 每次页面滑动的时候都执行该方法
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// At rest the offset is 0 and nothing changes; while moving, the left page's tab fades as
		// the right one brightens, e.g. position 1 with offset 0.25 gives tab 1 a value of 0.75
		// and tab 2 a value of 0.25.
		if (positionOffset > 0) {
			ShadeTabView left = mTabIndicator.get(position);
			ShadeTabView rigth = mTabIndicator.get(position + 1);
			left.setImageView(1 - positionOffset);
			left.setTextView(1 - positionOffset);
			rigth.setImageView(positionOffset);
			rigth.setTextView(positionOffset);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// 关闭键盘
		if (position != 2) { // 如果不是查分页面则关闭键盘
			// 关闭软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			boolean isOpen = imm.isActive();
			if (isOpen) {
				// Any view attached to this window can supply the token; the home tab is used
				// here.
				imm.hideSoftInputFromWindow(home.getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Exit needs two presses within 2000 ms: a press at 0 ms shows the toast and records the
		// time, a press at 1500 ms closes the activities through ActivityStackManager, and a press
		// at 2500 ms would instead show the toast again and restart the window.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.double_click_to_exit), Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		} else {
			ActivityStackManager.getInstance().exitActivity();
		}
	}

	// 用于接收个人信息的更新的通知
	class MeMsgBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing "count" extra reads as 0, which hides the red point; any positive count
			// shows it.
			int count = intent.getIntExtra("count", 0);
			if (count > 0) {
				user.setRedPointVisible(true);
			} else {
				user.setRedPointVisible(false);
			}
		}

	}
}
