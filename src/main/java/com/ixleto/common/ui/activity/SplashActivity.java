/*
 * Runs the startup screen. It starts push, checks permissions and, once they are settled, sets the
 * per-version first-run key and asks the presenter for a version check. The presenter then calls
 * jumpNextActivity, which reads user info and runs a four-second countdown on the skip label, and
 * calls processBannerInfo or readBannerFail for the splash ad. processJump leaves for the guide,
 * main or login screen. The boolean flags make sure the countdown starts once, navigation happens
 * once, and a back press or a visit to the ad stops the timer from jumping.
 */
package com.ixleto.common.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerSplashComponent;
import com.ixleto.common.di.module.SplashModule;
import com.ixleto.common.mvp.model.bean.SplashBannerBean;
import com.ixleto.common.mvp.presenter.SplashPresenter;
import com.ixleto.common.mvp.view.ISplashView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ILogUtils;
import com.ixleto.common.utils.PermissionUtil;
import com.ixleto.common.utils.SplashUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.utils.VersionUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 项目启动界面
 */
@EActivity(resName = "activity_sxt_splash")
public class SplashActivity extends BaseNewActivity<SplashPresenter> implements ISplashView {


    @ViewById(resName = "imageView3")
    ImageView imageView3;
    @ViewById(resName = "imageview_web_url")
    ImageView imageview_web_url;
    @ViewById(resName = "linearlayout_bottom")
    LinearLayout linearlayout_bottom;
    @ViewById(resName = "textview_time")
    TextView textview_time;


    /**
     * Countdown started in jumpNextActivity; cancelled in onDestroy so onFinish cannot navigate
     * after the screen is gone.
     */
    CountDownTimer timer;

    /**
     * Set by a back press so the timer's onFinish does not navigate.
     */
    boolean isBack = false;
    /**
     * Latches the first processJump call; later calls from the timer, skip, ad return or banner
     * failure do nothing.
     */
    boolean isGo = false;
    /**
     * Latches jumpNextActivity so user info is read and the countdown started only once.
     */
    boolean isJump = false;
    /**
     * Set when the user taps the ad or skip, or when the banner read fails. It stops the timer
     * from navigating and makes onPostResume jump instead.
     */
    boolean isClickAd;
    /**
     * Preferences key for the first-run flag: the fixed prefix plus the app version name, so each
     * new version counts as a first run. Assigned only when checkPermission proceeds.
     */
    String isFirstRunTag;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Push setup runs here and again in checkPermission once permissions are settled.
        initPush();
    }

    AppPreferencesHelper helper;


    ImageLoader imageLoader;

    @AfterViews
    void init() {

        // The sxt_pref preferences file holds the first-run flag read in processJump.
        helper = new AppPreferencesHelper(mContext, "sxt_pref");

        imageLoader = MyApplication.getInstance().getAppComponent().imageLoader();

        // If grantNeedPermission returns false here, nothing else runs until
        // onRequestPermissionsResult calls back in.
        checkPermission(true);
        imageview_web_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkPath;
                SplashBannerBean bannerBean = SplashUtils.getSplashAdInfo();
                // Taps made before any ad info exists do nothing.
                if(bannerBean != null) {

                    //linkType: 1-自定义Url, 2-作业圈主题Url
                    if (bannerBean.getLinkType() == 1) {
                        // Link type 1 is used as given, but only if StringUtils.isHttpUrl accepts
                        // it; otherwise the tap is ignored.
                        if (StringUtils.isHttpUrl(SplashUtils.getSplashAdInfo().getLinkPath())) {
                            linkPath =  SplashUtils.getSplashAdInfo().getLinkPath();
                        } else {
                            return;
                        }
                    } else {
                        // Other link types need a non-empty stored token and no isVectorLogin
                        // state. The path is then appended to ApiConstants.TOPIC_DETAIL_RUL;
                        // otherwise the tap is ignored.
                        if (TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()) != null
                                && !TextUtils.isEmpty(TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getToken())
                                && !AccountInfoUtil.isVectorLogin(BaseApplication.getContext())) {
                            linkPath = ApiConstants.TOPIC_DETAIL_RUL + bannerBean.getLinkPath();
                        } else {
                            return;
                        }

                    }

                    // Reports the ad to the presenter, then sets isClickAd so the countdown does
                    // not navigate while the banner screen is open, and onPostResume jumps on
                    // return.
                    mPresenter.scan(bannerBean);
                    isClickAd = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("banner_url", linkPath);
                    bundle.putBoolean("isSplash", true);
                    ActTo.toAct(mContext, BannerActivity_.class, bundle);
                }
            }
        });

        textview_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  // Skip navigates at once; isClickAd keeps the later onFinish from trying again,
                  // and isGo would block it anyway.
                  isClickAd = true;
                   processJump();


            }
        });

    }

    /**
     * 初始化推送服务的代码
     */
    public void initPush() {
        MyApplication.getInstance().initPush(this);
    }

    private void initAdInfo() {
        // Loads the ad image only when both the ad info and its attachment exist, with
        // base_actionbar_btn_bg as the placeholder.
        if (SplashUtils.getSplashAdInfo() != null && SplashUtils.getSplashAdInfo().getAttachmentOutDTO() != null) {
            imageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, SplashUtils.getSplashAdInfo().getAttachmentOutDTO().getMediaUrl()), R.drawable.base_actionbar_btn_bg, imageview_web_url);
        }
    }

    /**
     * 检测权限问题
     */
    private void checkPermission(boolean isCheck) {
        // Passing false skips the grant check; the permission-result path uses this so startup
        // continues whatever the user chose.
        if (!isCheck || PermissionUtil.grantNeedPermission(SplashActivity.this)) {
            initPush();

            isFirstRunTag = "SXW_HOMEWORK_TEACHER" + VersionUtils.getVersionName(getApplicationContext());
            mPresenter.checkVersionUpdate();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Fires after returning from the banner screen, or on a resume after a skip or banner
        // failure. It clears the flag so a later resume does not call processJump again.
        if (isClickAd) {
            processJump();
            isClickAd = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted and denied results continue the same way, so a denial does not block startup.
        if (requestCode == PermissionUtil.REQUEST_NEED) {
            if (PermissionUtil.checkGrantIsSuccess(grantResults)) {//请求权限成功
                checkPermission(false);
            } else {//请求权限失败
                checkPermission(false);
            }
        }
    }

    @Override
    public synchronized void jumpNextActivity() {
        // synchronized plus isJump make repeated presenter calls start only one countdown.
        if (!isJump) {
            isJump = true;

            //读取当前用户信息
            mPresenter.readUserInfo();

            // Any existing timer is cancelled before a new one is created.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // Four seconds in total with a tick each second. The label shows whole seconds by
            // integer division, e.g. 2995 ms left gives 跳过2秒, and an exact 4000 is shown as 跳过3秒.
            timer = new CountDownTimer(4000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    ILogUtils.e("======millisUntilFinished======" + millisUntilFinished);

                    if (millisUntilFinished == 4000) {
                        textview_time.setText("跳过3秒");
                        return;
                    }
                    textview_time.setText("跳过" + millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    //线程倒计时结束后调用
                    if (!isBack && !isClickAd) {
                        // The timer's end navigates only if the user neither pressed back nor left
                        // through the ad or skip.
                        processJump();
                    }

                }
            }.start();
        }
    }

    @Override
    public void processBannerInfo() {
        // Called when the presenter has banner info; it only loads the ad image.
        initAdInfo();
    }

    @Override
    public void readBannerFail() {
        //竟然跑到这儿了，直接再同步执行
        isClickAd = true;
        // A failed banner read jumps straight away, with isClickAd set so the countdown's end does
        // not navigate.
        processJump();

    }

    private void processJump() {
        // isGo makes this run once, however many paths reach it.
        if(!isGo) {
            isGo = true;
            //获取配置信息
            boolean isFirstRun = helper.getBool(isFirstRunTag, true);

            //判断是不是首次启动应用
            if (isFirstRun) {
                // The first-run flag defaults to true when its key is missing, so a version's
                // first launch goes to the guide; this method never writes the flag.
                ActTo.toAct(mContext, GuideActivity_.class);
                finish();
            } else {
                //判断用户为空或用户信息不完整
                if (AccountInfoUtil.getAccountInfoBean(mContext) != null) {

                    // With stored account info, isVectorLogin decides between the main screen and
                    // login. Without account info the user goes to login, and both branches finish
                    // the splash.
                    if (!AccountInfoUtil.isVectorLogin(BaseApplication.getContext())) {
                        MyApplication.getInstance().startMainActivity(this);
                    } else {
                        ActTo.toAct(mContext, LoginActivity_.class);
                    }

                } else {

                    ActTo.toAct(mContext, LoginActivity_.class);

                }
                finish();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first.
        MyApplication.getInstance().initQueryAndLoadNewPatch();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling the default back handling and sets isBack so the countdown does
        // not open another screen.
        isBack = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
