package com.zenmevan.base;

import android.content.Context;

/**
 * The running application's context for the old screens (the same application as
 * BaseApplication.getInstance()).
 */
public class AppContext {

    public static Context getContext() {
        return BaseApplication.getInstance().getApplicationContext();
    }
}
