/*
 * Bootstraps the process when it starts. In order, it initializes the small-video recorder, the
 * hot-fix patch manager and the analytics scenario, publishes the static instance, initializes
 * xUtils and builds the shared database configuration. getDaoConfig returns that configuration, so
 * it is null until onCreate has run. Other members are hooks the shared module calls: initPush
 * registers the push service, and isLogin derives login state from stored account info.
 */
package com.ixleto.common;

import android.app.Activity;
import android.content.Context;

import cn.belmeria.android.base.ui.BaseApplication;

import com.igexin.sdk.PushManager;
import com.ixleto.common.listener.OnShareExtendListener;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.service.SxtPushService;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.VersionUtils;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.analytics.MobclickAgent;
import com.zero.smallvideorecord.JianXiCamera;

import org.xutils.DbManager;
import org.xutils.x;

public class MyApplication extends BaseApplication {

    /**
     * Assigned to the running application inside onCreate, after the recorder, hot-fix and
     * analytics setup have already run.
     */
    private static MyApplication instance;
    /**
     * Name and version handed to the DaoConfig built in onCreate; when DB_VERSION changes,
     * existing databases report the old and new numbers to the upgrade listener registered there.
     */
    public static final String DB_NAME = "sxw_student_db";
    public static final int DB_VERSION = 7;

    /**
     * Static so that getDaoConfig can hand out the same configuration object; a new one is built
     * on every onCreate.
     */
    private static DbManager.DaoConfig daoConfig;

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        initSmallVideo();

        // 初始化热修复
        initHotFix();

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        instance = MyApplication.this;

        // xUtils must be initialized with the application context before any DbManager is opened
        // with daoConfig.
        x.Ext.init(MyApplication.this);

        daoConfig = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
    }

    @Override
    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    public static void initSmallVideo() {
        JianXiCamera.initialize(false, null);// 测试环境，如果要开启请将参数改成true
    }


    /**
     * Gives the hot-fix manager the application context and the version name read through
     * VersionUtils, turns debug off, and installs a load-status listener before calling
     * initialize; the configuration calls must come before initialize to take effect.
     */
    private void initHotFix() {
        SophixManager.getInstance().setContext(this).setAppVersion(VersionUtils.getVersionName(this))
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功

                        } else if (code == 12) {
                            // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                            // 建议: 用户可以监听进入后台事件, 然后应用自杀;
                        } else if (code == 13) {
                            // 内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载
                            SophixManager.getInstance().cleanPatches();
                        } else {
                            // 其它错误信息, 查看PatchStatus类说明
                        }
                    }
                }).initialize();
    }

    public void startMainActivity(Activity activity) {

    }

    public void initPush(Activity activity) {
        // Passes the application context rather than the activity, so the push manager never holds
        // the calling activity, and names SxtPushService as the service that receives push events.
        PushManager.getInstance().initialize(activity.getApplicationContext(), SxtPushService.class);
    }

    public boolean isExistMainActivity() {
        return false;
    }

    public void startXbActivity(Context context, IsXbStuBean stuBean) {
    }

    @Override
    public boolean isLogin() {
        // Logged in means only that AccountInfoUtil returns a non-null account bean; its fields
        // are not checked.
        return AccountInfoUtil.getAccountInfoBean(getApplicationContext()) != null;
    }

    public void shareWebLink(Activity context, String contentId, String contentType, String shareUrl, String title, String content, String imageUrl, int imgResId, OnShareExtendListener listener) {

    }

    public void startMyXbActivity(Context mContext) {

    }

    public void initQueryAndLoadNewPatch() {
    }
}
