/*
 * Drives the three ways the signed-in app returns to its login screen, under Robolectric against
 * the backend set up before each test: confirming the logout row in the settings, a web page
 * asking for native page code 007, and the LOGIN_AGAIN broadcast. The first two finish in
 * assertOpensLogin, which drains the started-activity queue until the login activity shows up and
 * then checks that the stored account is gone. The broadcast test instead checks the first started
 * intent and its task flags.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ixleto.common.ui.activity.EmptyActivity;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.SettingActivity_;
import com.ixleto.common.utils.AccountInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out (A12): from the settings, from a web page (code 007), on the re-login broadcast (a token timeout: TokenTest). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
    }

    /** Waits until the login screen is started (other screens started on the way are passed over). */
    private static void assertOpensLogin() {
        AppTestSupport.waitUntil("the login screen", () -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped here and later checks on the queue will not see them. When the queue
            // empties before the login screen shows up, the condition is false and waitUntil polls
            // again.
            for (Intent i; (i = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null; ) {
                if (LoginActivity_.class.getName().equals(i.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
        // Checks that the account is already cleared once the login screen has been started, not
        // only that the screen opened.
        assertFalse(AccountInfoUtil.hasLogin(AppTestSupport.app()));
    }

    @Test
    public void logoutFromSettingsAfterConfirming() throws Exception {
        Activity settings = ChildrenTest.fromMeTab(AppTestSupport.login("parent01", "123456"), "设置");
        assertEquals(SettingActivity_.class, settings.getClass());
        RecyclerView rows = settings.findViewById(AppTestSupport.id(settings, "id_rv_setting_options"));
        // The logout row is the last in the list. Scrolling to it and then idling the main looper
        // lets the RecyclerView lay that row out, so the click below can find its text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // On failure the message lists the texts that were shown, which tells a missing row apart
        // from one that was never laid out.
        assertTrue(AppTestSupport.texts(settings), AppTestSupport.click(settings.getWindow().getDecorView(), "退出我的账号"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出登录吗？", shadowOf(confirm).getMessage().toString());
        // The dialog only asks; pressing its positive button is what logs out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpensLogin();
    }

    @Test
    public void webPageCode007LogsOut() throws Exception {
        Activity main = AppTestSupport.login("parent01", "123456");
        // The first activity started after login is expected to be the web page host. It is
        // launched so that its WebView and client exist.
        Activity page = AppTestSupport.launch(shadowOf(main).getNextStartedActivity());
        assertEquals(EmptyActivity.class, page.getClass());
        WebView web = page.findViewById(AppTestSupport.id(page, "empty_webview"));
        // The bridge call as a page would send it. params is itself a JSON string, hence the
        // doubly escaped quotes around pageCode 007.
        String call = "{\"apiname\":\"openNativePage\",\"uid\":\"1\",\"params\":\"{\\\"pageCode\\\":\\\"007\\\"}\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sx://native?" + URLEncoder.encode(call, "UTF-8")));
        assertOpensLogin();
    }

    @Test
    public void loginAgainBroadcastOpensLoginInANewTask() throws Exception {
        // setPackage makes the broadcast explicit to this app's own package.
        AppTestSupport.app().sendBroadcast(new Intent("com.ixleto.action.LOGIN_AGAIN").setPackage(AppTestSupport.app().getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        // Exactly NEW_TASK plus CLEAR_TASK and no other flag, so the login opens in a fresh task
        // that replaces every screen still on the stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
