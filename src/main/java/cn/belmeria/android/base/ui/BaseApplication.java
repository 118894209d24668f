package cn.belmeria.android.base.ui;

import android.content.Context;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.component.DaggerAppComponent;
import cn.belmeria.android.base.di.module.AppModule;

import java.io.File;

import org.xutils.DbManager;

/**
 * Base of the app's Application: keeps the running instance for static access and owns the
 * app-wide Dagger component. Subclasses say whether a user is logged in, give the xUtils
 * database config and may move the request log. It extends the old base library's application,
 * so that com.zenmevan.base.BaseApplication.getInstance() is this running application too and its
 * start (log file, analytics scenario, server environment) runs once, before this one's.
 */
public abstract class BaseApplication extends com.zenmevan.base.BaseApplication {

    private static BaseApplication sInstance;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * The application context; null before onCreate.
     */
    public static Context getContext() {
        return sInstance == null ? null : sInstance.getApplicationContext();
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Built on first use, then shared: its helpers are singletons for the whole app.
     */
    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return mAppComponent;
    }

    public abstract boolean isLogin();

    public abstract DbManager.DaoConfig getDaoConfig();

    /**
     * Folder name under getLogPath() for the request log.
     */
    public String getLogFileName() {
        return "common";
    }

    public String getLogPath() {
        return new File(getFilesDir(), "log").getAbsolutePath();
    }
}
