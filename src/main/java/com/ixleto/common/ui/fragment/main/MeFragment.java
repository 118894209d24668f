/*
 * Shows the "me" page: a profile header and a list of options, both chosen by a role code worked
 * out from the running app's package name and login state. init sets the role, and initData picks
 * one init*Options method to fill the shared mItems list and the header. invalidateData then shows
 * mItems in the RecyclerView. Option taps are dispatched by key string, either to other screens or
 * to presenter calls whose results return through the IMeView callbacks. EventBus events for
 * logout, a new avatar and a bound phone refresh the header or the list in place.
 */
package com.ixleto.common.ui.fragment.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.listener.OnItemClickListener;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.adapter.MeOptionsRecyclerAdapter;
import com.ixleto.common.di.component.DaggerMeComponent;
import com.ixleto.common.di.module.MeModule;
import com.ixleto.common.event.BindPhoneEvent;
import com.ixleto.common.event.ReloadAvatarEvent;
import com.ixleto.common.event.UserLogoutEvent;
import com.ixleto.common.mvp.model.bean.MeOptionBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.presenter.MePresenter;
import com.ixleto.common.mvp.view.IMeView;
import com.ixleto.common.provider.MeOptionsProvider;
import com.ixleto.common.ui.BaseNewFragment;
import com.ixleto.common.ui.activity.AvatarClipActivity_;
import com.ixleto.common.ui.activity.BindKidActivity_;
import com.ixleto.common.ui.activity.BindPhoneActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.MyCollectionActivity_;
import com.ixleto.common.ui.activity.SettingActivity_;
import com.ixleto.common.ui.activity.bind.BindTeacherInfoActivity_;
import com.ixleto.common.ui.activity.bind.MyKidListActivity_;
import com.ixleto.common.ui.activity.payrecord.PayRecordListActivity_;
import com.ixleto.common.ui.activity.personcenter.MyAnalysisActivity_;
import com.ixleto.common.ui.activity.setting.AboutActivity_;
import com.ixleto.common.ui.activity.setting.ModifyPasswordActivity_;
import com.ixleto.parent.ui.me.MyFeedbackActivity;
import com.ixleto.common.update.CheckUpdateUtil;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.TextCutUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(resName = "fragment_me")
public class MeFragment extends BaseNewFragment<MePresenter> implements IMeView {

	@ViewById(resName = "id_tv_me_nickname")
	TextView mTvNickname;
	@ViewById(resName = "id_ci_me_avatar")
	ImageView mAvatar;
	@ViewById(resName = "id_btn_me_change_child")
	TextView mTvChangeChild;
	@ViewById(resName = "id_ll_me_extra_info")
	ViewGroup mExtraInfoLayout;
	@ViewById(resName = "id_me_v_split_line_2")
	View mVSplitLine2;

	@ViewById(resName = "id_tv_me_analysis_count")
	TextView mTvAnalysisCount;
	@ViewById(resName = "id_tv_me_collection_count")
	TextView mTvCollectionCount;
	@ViewById(resName = "id_tv_me_say_count")
	TextView mTvSayCount;

	@ViewById(resName = "id_rv_me_options")
	RecyclerView mRecyclerView;

	@ViewById(resName = "id_btn_me_settings")
	View mSettingsBtn;

	/**
	 * Stays -1 when the package name matches none of the three apps, so initData shows an error
	 * toast and builds no list.
	 */
	private int mRole = -1; // 0: 学生, 1: 家长, 2: 老师, 3: 领导

	private MeOptionsRecyclerAdapter mAdapter;
	/**
	 * Replaced wholesale by each init*Options call; invalidateData hands the current list to the
	 * adapter, so each replacement must be followed by that call.
	 */
	private List<MeOptionBean> mItems = JListKit.newArrayList();
	private Random mRandom = new Random();
	/**
	 * Read in init and cleared by the logout event; it decides which header content each
	 * init*Options method shows.
	 */
	boolean hasLogin = false;
	/**
	 * Created on the first version-check tap and reused for later taps.
	 */
	private CheckUpdateUtil mCheckUpdateUtil;
	private ImageLoader mImageLoader;

	@Override
	protected void setupFragmentComponent(AppComponent appComponent) {
		// The presenter is injected through the Dagger component, while the image loader is taken
		// directly from the app component.
		DaggerMeComponent.builder()
				.appComponent(appComponent)
				.meModule(new MeModule(this))
				.build()
				.inject(this);
		mImageLoader=appComponent.imageLoader();
	}

	@AfterViews
	void init() {
		setWindowStatusBarColor(getResources().getColor(R.color.theme_me_color));
		// The role depends on which app build is running. For example, the teacher package with
		// getTeacherRole() of 0 gives role 3, and any other teacher role value gives 2.
		String packageName = mContext.getPackageName();
		if ("com.ixleto.student".equals(packageName)) {
			mRole = 0;
		} else if ("com.ixleto.parent".equals(packageName)) {
			mRole = 1;
		} else if ("com.ixleto.teacher".equals(packageName)) {
			if (AccountInfoUtil.getTeacherRole() == 0) {
				mRole = 3;
			} else {
				mRole = 2;
			}
		}
		hasLogin = AccountInfoUtil.hasLogin(mContext);

		// The fragment itself listens for clicks on these six views, and onClick tells them apart
		// by view id.
		mAvatar.setOnClickListener(this);
		mTvChangeChild.setOnClickListener(this);
		mTvAnalysisCount.setOnClickListener(this);
		mTvCollectionCount.setOnClickListener(this);
		mTvSayCount.setOnClickListener(this);
		mSettingsBtn.setOnClickListener(this);

		initData();

	}

	private void initData() {
		// Reset to visible on every call because role 3 hides it, and initData runs again after
		// logout.
		mSettingsBtn.setVisibility(View.VISIBLE);
		switch (mRole) {
			case -1:
				Toast.makeText(mContext, "未知的角色类型", Toast.LENGTH_SHORT).show();
				// Returns before invalidateData, so no adapter is created for an unknown role.
				return;
			case 0:
				initStudentOptions();
				break;
			case 1:
				initParentOptions();
				break;
			case 2:
				initTeacherOptions();
				break;
			case 3:
				initLeaderOptions();
				mSettingsBtn.setVisibility(View.GONE);
				break;
		}
		invalidateData();
	}

	/**
	 * Logged-out students see the placeholder name and default avatar, and the counters row is
	 * hidden.
	 */
	private void initStudentOptions() {
		mItems = MeOptionsProvider.generateStudentOptions(mContext);
		if (hasLogin) {
			mTvNickname.setText(AccountInfoUtil.getUserName(mContext));
			loadAvatar();
			mExtraInfoLayout.setVisibility(View.VISIBLE);
		} else {
			mTvNickname.setText(getString(R.string.txt_me_not_login));
			mAvatar.setImageResource(R.mipmap.icon_dft_avatar);
			mExtraInfoLayout.setVisibility(View.GONE);
		}
	}

	private void initTeacherOptions() {
		mItems = MeOptionsProvider.generateTeacherOptions(mContext);
		if (hasLogin) {
			mTvNickname.setText(AccountInfoUtil.getUserName(mContext));
			loadAvatar();
			mExtraInfoLayout.setVisibility(View.VISIBLE);
			// Teachers get the counters row without the third counter and the split line in front
			// of it.
			mVSplitLine2.setVisibility(View.GONE);
			mTvSayCount.setVisibility(View.GONE);
		} else {
			mTvNickname.setText(getString(R.string.txt_me_not_login));
			mAvatar.setImageResource(R.mipmap.icon_dft_avatar_t);
			mExtraInfoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Parents never see the counters row. When logged in, the header shows the default kid's name
	 * with a parent suffix, and the nickname is left unchanged if the children list is empty.
	 */
	private void initParentOptions() {
		mItems = MeOptionsProvider.generateParentOptions(mContext);
		mExtraInfoLayout.setVisibility(View.GONE);
		Log.d("tjy","------parent=" );
		if (hasLogin) {
			if(!JListKit.isEmpty(AccountInfoUtil.getChildrenList(mContext))){
				mTvNickname.setText(AccountInfoUtil.getDefaultKidUid(mContext).getUserSimpleDTO().getName() + "(家长)");
			}
			loadAvatar();
			// The change-child button appears only for logged-in parents; tapping it calls
			// mPresenter.readData().
			mTvChangeChild.setVisibility(View.VISIBLE);
		} else {
			mTvNickname.setText(getString(R.string.txt_me_not_login));
			mAvatar.setImageResource(R.mipmap.icon_dft_avatar);
			mTvChangeChild.setVisibility(View.GONE);
		}
	}

	/**
	 * Leaders get no counters row, and initData also hides their settings button.
	 */
	private void initLeaderOptions() {
		mItems = MeOptionsProvider.generateLeaderOptions(mContext);
		mExtraInfoLayout.setVisibility(View.GONE);
		if (hasLogin) {
			mTvNickname.setText(AccountInfoUtil.getUserName(mContext));
			loadAvatar();
		} else {
			mTvNickname.setText(getString(R.string.txt_me_not_login));
			mAvatar.setImageResource(R.mipmap.icon_dft_avatar_t);
		}
	}

	/**
	 * The first call builds the adapter with the current list and attaches it; later calls push
	 * mItems to the existing adapter. This lets it run after a list replacement or an in-place
	 * value edit.
	 */
	@Override
	public void invalidateData() {
		if (mAdapter == null) {
			mAdapter = new MeOptionsRecyclerAdapter(mContext, mItems);
			mAdapter.setOnItemClickListener(mOnItemClickListener);
			mRecyclerView.setAdapter(mAdapter);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		} else {
			mAdapter.notifyDataSetChanged(mItems);
		}
	}

	/**
	 * Dispatches on the option's key string rather than its position, so keys must match the
	 * labels produced by MeOptionsProvider exactly; a key that matches no case does nothing.
	 */
	private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(int position) {
			MeOptionBean bean = mItems.get(position);
			if (bean != null) {
				switch (bean.getKey()) {
					case "绑定学生信息":
						intoBindKidActivity(1);
						break;
					// Teacher binding is asynchronous: the presenter loads the info and the result
					// arrives in processTeacherBindInfo, which opens the bind screen.
					case "绑定教师信息":
						mPresenter.getTeacherInfo();
						break;
					// This key branches on role. Students reopen kid binding with type 1, parents
					// go to the kid list, and any other role fetches teacher info.
					case "修改绑定信息":
						if (mRole == 0) {
							intoBindKidActivity(1);
						} else if (mRole == 1) {
							ActTo.toAct(mContext, MyKidListActivity_.class);
						} else {
							mPresenter.getTeacherInfo();
						}
						break;
					case "修改手机号":
					// Both phone keys open the same screen; the shown number is refreshed later
					// through BindPhoneEvent.
					case "绑定手机号":
						ActTo.toAct(mContext, BindPhoneActivity_.class);
						break;
					case "绑定孩子信息":
						ActTo.toAct(mContext, MyKidListActivity_.class);
						break;
					case "缴费记录":
						ActTo.toAct(getActivity(), PayRecordListActivity_.class);
						break;
					case "修改密码":
						ActTo.toAct(mContext, ModifyPasswordActivity_.class);
						break;
					case "关于生学堂":
						ActTo.toAct(mContext, AboutActivity_.class);
						break;
					case "意见反馈":
						ActTo.toAct(getActivity(), MyFeedbackActivity.class);
						break;
					case "上传日志":
						mPresenter.compressLog();
						break;
					case "清除缓存":
						// The cleaning result arrives in onCleanSuccess, which reloads the size
						// shown on this option.
						mPresenter.cleanCache(mContext);
						break;
					case "版本更新":
						if (mCheckUpdateUtil == null) {
							mCheckUpdateUtil = new CheckUpdateUtil(getActivity(), true);
						}
						mCheckUpdateUtil.checkUpdate();
						break;
					case "退出我的账号":
						// The presenter handles the confirmation, and the move to the login screen
						// happens in this fragment's onLogoutSuccess and setSuccess callbacks.
						mPresenter.showLogoutConfirm(mContext);
						break;
					case "我的收藏":
						// The analytics event name follows the global role type; other role types
						// open the collection screen without logging.
						if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
							//学生
							MobclickAgent.onEvent(mContext, "student_button_my_favorite");
						} else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
							//老师
							MobclickAgent.onEvent(mContext, "teacher_button_my_favorite");
						}
						launchActivity(MyCollectionActivity_.class);
						break;
				}
			}
		}
	};



	/**
	 * bindType travels as the BIND_TYPE extra; every caller in this class passes 1.
	 */
	private void intoBindKidActivity(int bindType) {
		Intent intent = new Intent(mContext, BindKidActivity_.class);
		intent.putExtra("BIND_TYPE", bindType);
		launchActivity(intent);
	}

	@Override
	public void onClick(View view) {
		int vId = view.getId();
		if (vId == R.id.id_btn_me_settings) {
			Intent intent = new Intent(mContext, SettingActivity_.class);
			// The settings screen receives the role code as the ROLE extra.
			intent.putExtra("ROLE", mRole);
			launchActivity(intent);
		} else if (vId == R.id.id_tv_me_analysis_count) {
			if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
				//学生
				MobclickAgent.onEvent(mContext, "student_button_my_analysis");
			} else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
				//老师
				MobclickAgent.onEvent(mContext, "teacher_button_my_analysis");
			}
			launchActivity(MyAnalysisActivity_.class);
		} else if (vId == R.id.id_tv_me_collection_count) {
			if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
				//学生
				MobclickAgent.onEvent(mContext, "student_button_my_favorite");
			} else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
				//老师
				MobclickAgent.onEvent(mContext, "teacher_button_my_favorite");
			}
			launchActivity(MyCollectionActivity_.class);
		} else if (vId == R.id.id_tv_me_say_count) {
			MobclickAgent.onEvent(mContext, "student_button_my_superStudent");
			// Logs the same event name whatever the role, then lets the application object start
			// the target screen.
			MyApplication.getInstance().startMyXbActivity(mContext);
		} else if (vId == R.id.id_btn_me_change_child) {
			mPresenter.readData();
		} else if (vId == R.id.id_ci_me_avatar) {
			// Avatar taps open the picker only for teacher-type users whose teacher role is 0, the
			// same case init maps to role 3; other taps are ignored.
			if (RoleUtils.getRoleType() == RoleUtils.TEACHER&& AccountInfoUtil.getTeacherRole()==0) {
				showSelectDialog();
			}
		}
	}

	/**
	 * Built on the first avatar tap and kept, so later taps only show it again.
	 */
	private Dialog mBottomDialog;

	private void showSelectDialog() {
		if (mBottomDialog != null) {
			mBottomDialog.show();
		} else {
			mBottomDialog = new Dialog(getActivity(), R.style.CustomDialogWithDim);
			View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_custom_bottom_select_pic, null);
			contentView.findViewById(R.id.id_btn_open_camera).setOnClickListener(mDialogListener);
			contentView.findViewById(R.id.id_btn_open_album).setOnClickListener(mDialogListener);
			contentView.findViewById(R.id.id_btn_cancel).setOnClickListener(mDialogListener);
			mBottomDialog.setContentView(contentView);
			// Neither back nor an outside touch closes it, so the dismiss in mDialogListener is
			// how it closes.
			mBottomDialog.setCancelable(false);
			mBottomDialog.setCanceledOnTouchOutside(false);

			// Stretches the content to the full screen width; with bottom gravity below, this
			// makes a bottom sheet. setContentView above gives the view its layout params, which
			// is why this step follows it.
			ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
			layoutParams.width = getResources().getDisplayMetrics().widthPixels;
			contentView.setLayoutParams(layoutParams);

			Window window = mBottomDialog.getWindow();
			if (window != null) {
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.BottomDialog_Animation);
			}

			mBottomDialog.show();
		}
	}

	private View.OnClickListener mDialogListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The camera button passes type 1 and the album button type 2; any button, cancel
			// included, dismisses the dialog.
			if (view.getId() == R.id.id_btn_open_camera) {
				takePicture(1);
			} else if (view.getId() == R.id.id_btn_open_album) {
				takePicture(2);
			}
			mBottomDialog.dismiss();
		}
	};

	private void takePicture(int type) {
		Intent intent = new Intent(mContext, AvatarClipActivity_.class);
		intent.putExtra("KEY_EXTRA_TYPE", type);
		mContext.startActivity(intent);
	}

	/**
	 * Logout resets the login flag and rebuilds the header and option list for the same role.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserLogoutEvent(UserLogoutEvent event) {
		hasLogin = false;
		initData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReloadAvatarEvent(ReloadAvatarEvent event) {
		loadAvatar();
	}

	/**
	 * Despite the shared method name, this overload handles BindPhoneEvent, because EventBus
	 * routes by parameter type.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReloadAvatarEvent(BindPhoneEvent event) {
		refreshPhoneNum();
	}

	/**
	 * Rewrites the phone option's value in place with the cut form of the stored number, then
	 * pushes the list to the adapter.
	 */
	private void refreshPhoneNum() {
		String phoneNumber = AccountInfoUtil.getPhoneNumber(mContext);
		for (MeOptionBean bean : mItems) {
			if ("修改手机号".equals(bean.getKey())) {
				bean.setVal(TextCutUtils.cutPhone(phoneNumber));
			}
		}
		invalidateData();
	}

	/**
	 * Teacher and leader roles fall back to the teacher default avatar. An empty stored path shows
	 * the default directly instead of loading a URL built by TokenPreUtil.getOssUrl.
	 */
	private void loadAvatar() {
		int dftAvatar = R.mipmap.icon_dft_avatar;
		if (mRole == 2 || mRole == 3) {
			dftAvatar = R.mipmap.icon_dft_avatar_t;
		}
		String portraitPath = AccountInfoUtil.getPortraitPath(mContext);
		if (!TextUtils.isEmpty(portraitPath)) {
			mImageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, portraitPath), dftAvatar, mAvatar);
		} else {
			mAvatar.setImageResource(dftAvatar);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registered here and unregistered in onDestroy, so events reach the fragment even while
		// it is hidden.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onLogoutSuccess() {
		// Posts logout so that subscribers reset, clears the activity stack, then opens the login
		// screen.
		EventBus.getDefault().post(new UserLogoutEvent());
		ActivityStackManager.getInstance().finishAllActivity();
		launchActivity(LoginActivity_.class);
	}

	@Override
	public void processTeacherBindInfo(TeacherBindInfoBean teacherBindInfoBean) {
		// Passes the fetched info as the serializable "bean" extra, with IS_CENTER set to true.
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", teacherBindInfoBean);
		bundle.putBoolean("IS_CENTER",true);
		ActTo.toAct(mContext, BindTeacherInfoActivity_.class,bundle);
	}

	@Override
	public void onCleanSuccess() {
		showToast("缓存已清空");
		refreshCacheSize();
	}

	@Override
	public void setSuccess() {
		// Unlike onLogoutSuccess, this clears stored account data itself through
		// AccountInfoUtil.logout before the same broadcast and redirect.
		AccountInfoUtil.logout(mContext);
		EventBus.getDefault().post(new UserLogoutEvent());
		ActivityStackManager.getInstance().finishAllActivity();
		launchActivity(LoginActivity_.class);
	}

	private void refreshCacheSize() {
		// Asks the presenter for the current size and writes it into the cache option's value.
		// This runs each time the fragment is shown and after cleaning.
		String cacheSize = mPresenter.getCacheSize(mContext);
		for (MeOptionBean bean : mItems) {
			if ("清除缓存".equals(bean.getKey())) {
				bean.setVal(cacheSize);
			}
		}
		invalidateData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When shown, the fragment gets the page colour and a refreshed cache size; when hidden,
		// it restores the general theme colour.
		if (!hidden) {
			//显示的时候刷新缓存大小
			refreshCacheSize();
			//改变状态栏颜色
			setWindowStatusBarColor(getResources().getColor(R.color.theme_me_color));
		} else {
			setWindowStatusBarColor(getResources().getColor(R.color.theme_color));
		}
	}
}
