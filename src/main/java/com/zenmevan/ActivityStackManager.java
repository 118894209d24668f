package com.zenmevan;

/**
 * The old screens' name for the program's stack of open activities
 * (cn.belmeria.android.base.integration.ActivityStackManager).
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** Closes every open screen of the app (leaving it). */
    public void exitActivity() {
        cn.belmeria.android.base.integration.ActivityStackManager.getInstance().exitApp();
    }
}
