/*
 * Checks how the app reacts when the backend stops accepting its session tokens. Each case logs in
 * through the UI, then edits the backend's "tokens" map before the main screen opens.
 * loginUntilMain stops at the main screen's intent, so the change lands between the login and the
 * main screen's first requests. token() reads the token the app saved through TokenPreUtil, which
 * is how the tests see a refresh or a logout.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.utils.AccountInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.belmeria.android.base.utils.TokenPreUtil;
import standin.backend.BackendServer;

import static com.ixleto.parent.LoginTest.click;
import static com.ixleto.parent.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The session token (S5): an expired one is refreshed (8502); an unknown one (8500) logs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    /** Logs in on the login screen; returns the intent of the main screen, not yet opened. */
    private Intent loginUntilMain() throws Exception {
        LoginActivity_ login = LoginTest.open(LoginActivity_.class);
        type(login, "et_phone_num", "parent01");
        type(login, "et_pass_num", "123456");
        click(login, "bt_login");
        return AppTestSupport.waitForNextActivity(login);
    }

    private String token() {
        return TokenPreUtil.getTokenInfoBean(AppTestSupport.app()).getToken();
    }

    @Test
    public void expiredTokenIsRefreshedWhenTheMainScreenCallsTheBackend() throws Exception {
        Intent main = loginUntilMain();
        String old = token();
        // expiresAt 0 expires the current token on the backend only; the app still holds it.
        backend.data().getJSONObject("tokens").getJSONObject(old).put("expiresAt", 0L);
        Activity screen = AppTestSupport.launch(main);
        // Polls until the saved token differs, which means the app got and saved a new one.
        AppTestSupport.waitUntil("a refreshed token", () -> !old.equals(token()));
        JSONObject fresh = backend.data().getJSONObject("tokens").getJSONObject(token());
        // The new token is an access token that expires in the future.
        assertEquals("access", fresh.getString("kind"));
        assertTrue(fresh.getLongValue("expiresAt") > System.currentTimeMillis());
        assertFalse(screen.isFinishing());
        assertTrue(AccountInfoUtil.hasLogin(AppTestSupport.app()));
    }

    /** With the backend's tokens changed after the login, the main screen's first calls end the session. */
    private void mainScreenLogsOutToLogin(boolean refreshExpired) throws Exception {
        Intent main = loginUntilMain();
        JSONObject tokens = backend.data().getJSONObject("tokens");
        if (refreshExpired) {
            // true expires every token, the refresh token included, while false removes them all,
            // so none is known.
            tokens.values().forEach(t -> ((JSONObject) t).put("expiresAt", 0L));
        } else {
            tokens.clear();
        }
        Activity screen = AppTestSupport.launch(main);
        Intent next = AppTestSupport.waitForNextActivity(screen);
        // The main screen may start other screens first; intents are taken until the login one
        // comes, and waitForNextActivity fails the test if it never does.
        while (!LoginActivity_.class.getName().equals(next.getComponent().getClassName())) {
            next = AppTestSupport.waitForNextActivity(screen);
        }
        // Logging out also clears the saved token and the login flag.
        assertNull(TokenPreUtil.getTokenInfoBean(AppTestSupport.app()));
        assertFalse(AccountInfoUtil.hasLogin(AppTestSupport.app()));
    }

    @Test
    public void unknownTokenLogsOutToTheLoginScreen() throws Exception {
        mainScreenLogsOutToLogin(false);
    }

    @Test
    public void expiredRefreshTokenLogsOutToTheLoginScreen() throws Exception {
        mainScreenLogsOutToLogin(true);
    }
}
