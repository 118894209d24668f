/*
 * Checks where the splash leads, depending on whether the guide was seen and on the backend's
 * update record. Each test builds the splash through Robolectric and then follows intents with
 * waitForNextActivity, or checks getNextStartedActivity is null when no move is expected. Tests
 * that skip the guide call guideSeen, and the update tests edit the backend's "update" object, in
 * both cases before the splash is created.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixleto.common.ui.activity.GuideActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.SplashActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash with its update check, the first-run guide, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    private Activity splash() {
        // setup() takes the activity through create, start and resume, so the splash's start logic
        // has run when this returns.
        return Robolectric.buildActivity(SplashActivity_.class).setup().get();
    }

    @Test
    public void firstStartShowsGuideAndItsLastPageOpensLogin() throws Exception {
        Intent next = AppTestSupport.waitForNextActivity(splash());
        assertEquals(GuideActivity_.class.getName(), next.getComponent().getClassName());

        Activity guide = AppTestSupport.launch(next);
        ViewPager pager = (ViewPager) guide.findViewById(id(guide, "splash_layout_gradient_viewpager"));
        // Three pages, so index 2, set below, is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).findViewById(id(guide, "iv_img")).performClick();
        // A tap on the first page must not finish the guide; only the last page's image leaves it.
        assertTrue("an earlier page does not leave", !guide.isFinishing());

        pager.setCurrentItem(2);
        // After setCurrentItem(2) the last attached child is taken as page 2's view.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(id(guide, "iv_img")).performClick();
        Intent login = AppTestSupport.waitForNextActivity(guide);
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        Activity loginScreen = AppTestSupport.launch(login);
        assertNotNull(loginScreen.findViewById(id(loginScreen, "et_phone_num")));
        assertEquals(View.VISIBLE, loginScreen.findViewById(id(loginScreen, "et_phone_num")).getVisibility());
    }

    @Test
    public void laterStartWithoutAccountGoesFromSplashToLogin() throws Exception {
        AppTestSupport.guideSeen();
        Intent next = AppTestSupport.waitForNextActivity(splash());
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerVersionIsOfferedOnTheLoginScreen() throws Exception {
        AppTestSupport.guideSeen();
        // A version code of 99 is set so the backend's version is newer than the app's, making the
        // splash offer the update.
        backend.data().getJSONObject("update").put("version_code", 99);
        Activity login = AppTestSupport.launch(AppTestSupport.waitForNextActivity(splash()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("update dialog", dialog);
        assertTrue(dialog.isShowing());
        List<String> texts = AppTestSupport.visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.toString().contains("发现新版本"));
        // The optional update is offered over the login screen, which stays open behind the
        // dialog.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forcedUpdateShowsItsDialogAndStaysOnTheSplash() throws Exception {
        AppTestSupport.guideSeen();
        backend.data().getJSONObject("update").put("version_code", 99);
        backend.data().getJSONObject("update").put("force", true);
        Activity splash = splash();
        // The dialog is awaited first, then the looper is idled ten seconds so that any delayed
        // move off the splash would already have run before asserting that none started.
        AppTestSupport.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
