package com.ixleto.parent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.widget.WheelView;

import cn.belmeria.android.base.utils.TokenPreUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the tests: the backend stand-in, a clean app state, waiting and screen reading. */
public final class AppTestSupport {
    public static final int PORT = Integer.getInteger("backend.port", 18080);

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in once per JVM and gives every test fresh seed data; the app's
     * permissions are granted, as a user does on the first start's permission dialog.
     */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start(PORT);
        server.reset();
        forgetCachedLogin();
        try {
            Context c = app();
            shadowOf(app()).grantPermissions(c.getPackageManager()
                    .getPackageInfo(c.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Robolectric empties the preferences for each test but keeps static fields: drop the app's copies of the login and the event bus. */
    private static void forgetCachedLogin() {
        TokenPreUtil.clearTokenInfo(app());
        TokenPreUtil.clearOssTokenInfo(app());
        try {
            for (String name : new String[]{"accountInfoBean", "roleList"}) {
                Field f = AccountInfoUtil.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
            // Screens of earlier tests are never destroyed and stay subscribed to the static EventBus.
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // xUtils keeps the first test's Application (x.app(), which the update download opens the installer with).
            Field xApp = org.xutils.x.Ext.class.getDeclaredField("app");
            xApp.setAccessible(true);
            xApp.set(null, app());
            // FileProvider keeps the storage roots of the test that used it first.
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types text into a screen's field. */
    public static void type(Activity a, String id, String text) {
        ((TextView) a.findViewById(id(a, id))).setText(text);
    }

    /** The stand-in's record of an account. */
    public static com.alibaba.fastjson.JSONObject account(BackendServer backend, String id) {
        return backend.data().getJSONArray("accounts").stream().map(o -> (com.alibaba.fastjson.JSONObject) o)
                .filter(a -> id.equals(a.getString("id"))).findFirst().get();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Marks the guide as seen for this version, as a start after the first one finds it. */
    public static void guideSeen() throws Exception {
        Context c = app();
        String version = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        c.getSharedPreferences("sxt_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("SXW_HOMEWORK_TEACHER" + version, false).commit();
    }

    /** Runs the main looper, with the clock moving, until the condition holds (HTTP answers come from other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent waitForNextActivity(Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil("the next screen of " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Launches the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The id of a view named in the app's resources. */
    public static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    /** Logs in on the login screen with account and password, as a user does, and opens the main screen. */
    public static Activity login(String account, String password) throws Exception {
        return launch(signIn(account, password));
    }

    /** Logs in on the login screen with account and password; returns the main screen's intent, not started. */
    public static Intent signIn(String account, String password) throws Exception {
        guideSeen();
        Activity login = Robolectric.buildActivity(com.ixleto.common.ui.activity.LoginActivity_.class).setup().get();
        ((TextView) login.findViewById(id(login, "et_phone_num"))).setText(account);
        ((TextView) login.findViewById(id(login, "et_pass_num"))).setText(password);
        login.findViewById(id(login, "bt_login")).performClick();
        return waitForNextActivity(login);
    }

    /** The visible texts of a screen, as one string. */
    public static String texts(Activity screen) {
        return visibleTexts(screen.getWindow().getDecorView()).toString();
    }

    public static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest ancestor that listens, as a user taps it. */
    public static boolean click(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.toString().trim().length() > 0) {
                out.add(s.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Scrolls a wheel to the item and lets go, as a finger does. */
    public static void pick(Activity a, String wheel, String item) {
        WheelView w = a.findViewById(id(a, wheel));
        ViewGroup column = (ViewGroup) w.getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (item.equals(((TextView) column.getChildAt(i)).getText().toString())) {
                w.scrollTo(0, column.getChildAt(i).getTop() - column.getChildAt(2).getTop());
            }
        }
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** A finger drags the list up (at its end this asks for the next page). */
    public static void swipeUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            MotionEvent e = MotionEvent.obtain(t, t += 20, step[0], x, step[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
