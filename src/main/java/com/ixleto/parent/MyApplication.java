/*
 * Sets up the app process: hot patching, the xUtils and image loader libraries, silent logging,
 * share-platform keys, and a stack of live activities. onCreate runs initHotFix before anything
 * else, then stores the static instance and initialises the libraries. The stack manager is
 * fetched before the lifecycle callbacks are registered, so every activity created afterwards is
 * pushed onto it and popped again when destroyed. getInstance returns null until onCreate has
 * assigned the static field. startMainActivity and initQueryAndLoadNewPatch override hooks
 * declared by BaseApplication.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zenmevan.ActivityStackManager;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.util.DeviceUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.ixleto.parent.ui.MainActivity;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.socialize.PlatformConfig;

import org.xutils.x;

public class MyApplication extends BaseApplication {

    private static MyApplication myApplication;

    private static MyApplication appInstance = null;

    private ActivityStackManager mActivityStackManager = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // The patch manager is configured first, ahead of the other libraries initialised below.
        initHotFix();
        myApplication = this;
        x.Ext.init(this);
        ImageLoaderUtil.initImageLoaderConfig(this);
        // LogLevel.NONE makes every later Logger call print nothing.
        Logger.init()
                .logLevel(LogLevel.NONE);
        mActivityStackManager = ActivityStackManager.getInstance();
        initSharedData();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

    }

    @Override
    public void onTerminate() {
        // Mirrors the registration in onCreate so the callbacks are detached before the base class
        // tears down.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        super.onTerminate();
    }

    private void initHotFix() {
        // The installed version name becomes the app version the patch manager works against.
        String appVersion = DeviceUtil.getVersionName(MyApplication.this );
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {

                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知，状态码为13时清空本地补丁
                        if (code == 13) {
                            SophixManager.getInstance().cleanPatches();
                        }
                    }
                }).initialize();
    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    public ActivityStackManager getActivityStackManager() {
        return mActivityStackManager;
    }

    /**
     * A field initializer runs at construction, before onCreate, so this is non-null when it is
     * registered.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            MyApplication.this.mActivityStackManager.pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes the activity pushed in onActivityCreated, so the stack holds only activities
            // not yet destroyed.
            MyApplication.this.mActivityStackManager.popActivity(activity);
        }
    };

    /**
     * Registers an id and secret pair for each of WeChat, QQ and Weibo with the share library's
     * PlatformConfig.
     */
    public void initSharedData(){
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");

    }

    @Override
    public void startMainActivity(Activity activity, Intent intent) {
        // setClass replaces any component already on the caller's intent but keeps its extras and
        // flags.
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initQueryAndLoadNewPatch() {
        // Asks the patch manager to check for and load a newer patch. The load result arrives in
        // the onLoad listener set in initHotFix.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
