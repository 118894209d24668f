/*
 * Checks that the grades tab and the messages tab of the main screen load the expected web pages,
 * for a logged-in parent and for a guest. tabPage taps a tab, idles the looper and reads the last
 * URL loaded into the WebView of the visible fragment.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixleto.common.ui.activity.LoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The grades tab (G1) and the messages tab (G6): web pages in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GradesAndMessagesTabsTest {
    @Before
    public void setUp() {
        // The returned server is not kept; this only resets the seed data and the cached login,
        // and each test enters the app by itself.
        AppTestSupport.backend();
    }

    /** Taps a tab and returns the page its visible fragment loaded. */
    private static String tabPage(Activity main, String tab) {
        main.findViewById(AppTestSupport.id(main, tab)).performClick();
        // The condition holds at once, so this only idles the main looper once, letting the tab's
        // fragment show.
        AppTestSupport.waitUntil("the tab", () -> true);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // The first visible fragment holding a WebView wins; null is returned when no visible
            // fragment has one.
            if (f.isVisible() && HomeEntriesTest.webView(f.getView()) != null) {
                return shadowOf(HomeEntriesTest.webView(f.getView())).getLastLoadedUrl();
            }
        }
        return null;
    }

    @Test
    public void gradesAndMessagesTabsLoadTheirPages() throws Exception {
        Activity main = HomeFeedTest.home();
        // W is the web address prefix taken from HomeEntriesTest.
        assertEquals(HomeEntriesTest.W + "/page/consult/list_student/?new=1", tabPage(main, "main_query_grade"));
        assertTrue(AppTestSupport.texts(main).contains("查成绩"));
        assertEquals(HomeEntriesTest.W + "/page/message/msg_nav/", tabPage(main, "main_message"));
    }

    @Test
    public void guestsGetTheGuestGradeList() throws Exception {
        AppTestSupport.guideSeen();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // bt_not_login enters the app as a guest without an account.
        login.findViewById(AppTestSupport.id(login, "bt_not_login")).performClick();
        Activity guest = AppTestSupport.launch(AppTestSupport.waitForNextActivity(login));
        // A guest gets a different grade list page from a logged-in parent.
        assertEquals(HomeEntriesTest.W + "/page/consult/list_student_vector/?new=1", tabPage(guest, "main_query_grade"));
    }
}
