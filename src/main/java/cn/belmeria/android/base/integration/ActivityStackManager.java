package cn.belmeria.android.base.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (added in onCreate, removed in onDestroy) so the app can close them
 * together, e.g. on logout or a forced update.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * Removes the activity and finishes it if it is still running (called from onDestroy it is
     * only removed).
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivities.remove(activity);
        finishIfRunning(activity);
    }

    public synchronized void finishAllActivity() {
        // A copy, because finishing may call back into finishActivity.
        List<Activity> copy = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : copy) {
            finishIfRunning(activity);
        }
    }

    private static void finishIfRunning(Activity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Closes every screen of the app. Ending the process is left to the caller.
     */
    public void exitApp() {
        finishAllActivity();
    }

    /**
     * Whether a running (not finishing) activity of exactly this class is open.
     */
    public synchronized boolean isExistMainActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
