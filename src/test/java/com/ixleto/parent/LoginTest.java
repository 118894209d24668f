/*
 * Tests the login paths under Robolectric: account and password, phone number with an SMS code,
 * guest entry, and the second login screen, VectorLoginActivity_. open marks the guide as seen and
 * then builds the given screen. assertMain checks that a login ended on ParentMainActivity_ with
 * its tab labels showing, and LegacyParentTest reuses it. Mistakes are checked through toasts.
 * Messages decided on the phone are read at once, and those that depend on the server are waited
 * for with waitToast.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;

import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.VectorLoginActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.parent.ui.activity.ParentMainActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: account and password (A4), phone and SMS code (A5), guest (A6), the second login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    static <T extends Activity> T open(Class<T> screen) throws Exception {
        // Called before the screen is built, so the screen starts with the guide already marked as
        // seen.
        AppTestSupport.guideSeen();
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity a, String id) {
        a.findViewById(AppTestSupport.id(a, id)).performClick();
    }

    static void assertMain(Activity main) {
        assertEquals(ParentMainActivity_.class, main.getClass());
        String texts = AppTestSupport.visibleTexts(main.getWindow().getDecorView()).toString();
        // The tab labels must be visible, which rules out a main screen hidden behind another
        // view.
        assertTrue(texts, texts.contains("我的") && texts.contains("消息"));
    }

    @Test
    public void accountAndPasswordLoginOpensMainScreen() throws Exception {
        Activity main = AppTestSupport.login("parent01", "123456");
        assertMain(main);
        // Each tap waits for its RadioButton to be checked. The list ends on main_home, so home is
        // selected again at the end.
        for (String tab : new String[]{"main_query_grade", "main_message", "main_me", "main_home"}) {
            click(main, tab);
            AppTestSupport.waitUntil("tab " + tab, () -> ((RadioButton) main.findViewById(
                    AppTestSupport.id(main, tab))).isChecked());
        }
        // Visiting the four tabs leaves four fragments in the activity.
        assertEquals(4, ((FragmentActivity) main).getSupportFragmentManager().getFragments().size());
        assertEquals("parent01", AccountInfoUtil.getLoginUserAccount(AppTestSupport.app()));
    }

    @Test
    public void accountLoginMistakesAreShown() throws Exception {
        LoginActivity_ login = open(LoginActivity_.class);
        // An empty account is rejected on the phone, so the toast is there immediately.
        type(login, "et_phone_num", "");
        click(login, "bt_login");
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
        type(login, "et_phone_num", "parent01");
        type(login, "et_pass_num", "654321");
        click(login, "bt_login");
        // A wrong password is answered by the server, so the test waits, and no screen is started.
        AppTestSupport.waitToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneAndSmsCodeLoginOpensMainScreen() throws Exception {
        LoginActivity_ login = open(LoginActivity_.class);
        // Switches this same screen to phone-and-code login, whose fields are et_phone and
        // et_code.
        click(login, "tv_register");
        type(login, "et_phone", "1380000001");
        // A ten-digit number is rejected before any code is sent.
        click(login, "tv_getcode");
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());
        type(login, "et_phone", "13800000001");
        click(login, "tv_getcode");
        AppTestSupport.waitToast("验证码已发送");
        type(login, "et_code", backend.lastSmsCode("13800000001"));
        click(login, "bt_login");
        assertMain(AppTestSupport.launch(AppTestSupport.waitForNextActivity(login)));
    }

    @Test
    public void guestLoginOpensMainScreenInGuestMode() throws Exception {
        LoginActivity_ login = open(LoginActivity_.class);
        click(login, "bt_not_login");
        assertMain(AppTestSupport.launch(AppTestSupport.waitForNextActivity(login)));
        // Guest entry sets the flag that isVectorLogin reads.
        assertTrue(AccountInfoUtil.isVectorLogin(AppTestSupport.app()));
    }

    @Test
    public void secondLoginScreenLogsInAsTheFirst() throws Exception {
        VectorLoginActivity_ login = open(VectorLoginActivity_.class);
        type(login, "et_phone_num", "");
        click(login, "bt_login");
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
        type(login, "et_phone_num", "parent01");
        type(login, "et_pass_num", "123456");
        click(login, "bt_login");
        assertMain(AppTestSupport.launch(AppTestSupport.waitForNextActivity(login)));
        // Logging in through the second screen leaves that flag false.
        assertTrue(!AccountInfoUtil.isVectorLogin(AppTestSupport.app()));
    }
}
