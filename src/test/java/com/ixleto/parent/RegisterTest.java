/*
 * Drives registration and password reset through the real activities under Robolectric, then
 * checks both the screens they open and the records the backend keeps. Each test gets its backend
 * in setUp, reads the SMS codes it sent back out of it and inspects its JSON data once the UI is
 * done. A screen is reached only through the intent that waitForNextActivity returns, which the
 * test launches itself, so typing on a screen never starts before the previous one has moved on.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.BindKidActivity_;
import com.ixleto.common.ui.activity.ForgetPasswordActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.ixleto.parent.LoginTest.click;
import static com.ixleto.parent.AppTestSupport.type;
import static com.ixleto.parent.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new phone number (A7) and resetting a forgotten password by SMS (A8). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // A new backend for each test, so lastSmsCode and data() below see only the codes and
        // accounts made during this test.
        backend = AppTestSupport.backend();
    }

    @Test
    public void newPhoneSetsPasswordSignsUpAndGoesOnToBindAChild() throws Exception {
        LoginActivity_ login = LoginTest.open(LoginActivity_.class);
        click(login, "tv_register");
        type(login, "et_phone", "13911112222");
        click(login, "tv_getcode");
        waitToast("验证码已发送");
        // The code is whatever the backend generated for this number, so no fixed code is needed;
        // it is read after the send toast, once the request has reached the backend.
        type(login, "et_code", backend.lastSmsCode("13911112222"));
        click(login, "bt_login");
        // The password screen is not checked by class; its fields are reached by id names only.
        Activity setPass = AppTestSupport.launch(AppTestSupport.waitForNextActivity(login));

        type(setPass, "et_pass_num", "abc123");
        type(setPass, "et_pass_num_reply", "abc124");
        click(setPass, "bt_finish");
        // A repeat that differs must stop on this toast with no next screen; only the repeat field
        // is retyped below, the first entry stays.
        assertEquals("您前后两次输入的密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(setPass, "et_pass_num_reply", "abc123");
        click(setPass, "bt_finish");
        Intent next = AppTestSupport.waitForNextActivity(setPass);
        assertEquals(BindKidActivity_.class.getName(), next.getComponent().getClassName());
        AppTestSupport.launch(next);

        // Finds the account by phone number; get() throws if registration created none, failing
        // the test right here.
        JSONObject account = backend.data().getJSONArray("accounts").stream().map(o -> (JSONObject) o)
                .filter(a -> "13911112222".equals(a.getString("phoneNumber"))).findFirst().get();
        assertEquals("parent", account.getString("role"));
        assertEquals("abc123", account.getString("password"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        LoginActivity_ login = LoginTest.open(LoginActivity_.class);
        click(login, "tv_forget_account");
        Activity forget = AppTestSupport.launch(AppTestSupport.waitForNextActivity(login));
        assertEquals(ForgetPasswordActivity_.class, forget.getClass());

        type(forget, "id_et_phone", "13800000001");
        click(forget, "id_btn_get_sms_code");
        waitToast("验证码已发送，请注意查收！");
        String code = backend.lastSmsCode("13800000001");
        // Dropping the first character gives a code one digit short that cannot match, so this
        // takes the wrong-code path without starting any screen.
        type(forget, "id_et_sms_code", code.substring(1));
        type(forget, "id_et_new_password", "654321");
        click(forget, "id_btn_submit");
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());

        type(forget, "id_et_sms_code", code);
        click(forget, "id_btn_submit");
        Intent next = AppTestSupport.waitForNextActivity(forget);
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The new password now logs in the seed account, showing the reset changed the account
        // that has this number.
        LoginTest.assertMain(AppTestSupport.login("parent01", "654321"));
    }

    @Test
    public void resetAsksOnlyForKnownNumbers() throws Exception {
        Activity forget = LoginTest.open(ForgetPasswordActivity_.class);
        type(forget, "id_et_phone", "13911112222");
        click(forget, "id_btn_get_sms_code");
        waitToast("发送验证码失败，请稍后再试");
        // null shows the backend sent nothing to an unregistered number, and the button stays
        // enabled so the user can try again.
        assertNull(backend.lastSmsCode("13911112222"));
        assertTrue(forget.findViewById(AppTestSupport.id(forget, "id_btn_get_sms_code")).isEnabled());
    }
}
