/*
 * Runs RegisterActivity at the step given by the intent's index extra, one activity per test
 * stage. identify types a name and ID number, waits for the confirm dialog, checks its name and
 * school and confirms; that must bring up the sign-in step. signIn then enters the phone, requests
 * an SMS code, copies the code the backend recorded, sets a password and waits for the activity to
 * finish with the success toast. Parent and student go through identify then signIn. The teacher
 * fills its own step then signIn. The last two tests walk each step's validation messages in
 * order.
 */
package com.ixleto.parent;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenmevan.CommonConstants;
import com.zenmevan.ui.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.belmeria.android.base.utils.TokenPreUtil;
import standin.backend.BackendServer;

import static com.ixleto.parent.LoginTest.click;
import static com.ixleto.parent.AppTestSupport.account;
import static com.ixleto.parent.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A7'': the old register steps in RegisterActivity. A parent or student of the school roll is
 * found by name and ID number, confirms, then gets a sign-in (phone, SMS code, password); a teacher
 * of the roll goes the same way through the teacher steps. The parent then logs in on the
 * program's login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OldRegisterTest {
    /**
     * The one phone number used by signIn and by the assertions on the accounts each registration
     * creates.
     */
    private static final String PHONE = "13900001701";
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    /**
     * The step constant goes into CommonConstants.INTENT_INT_INDEX; the activity picks its first
     * step from it.
     */
    private static RegisterActivity open(int step) {
        Intent intent = new Intent(AppTestSupport.app(), RegisterActivity.class)
                .putExtra(CommonConstants.INTENT_INT_INDEX, step);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /** The identity step: name and ID number, then the found person is confirmed in the dialog. */
    private static void identify(RegisterActivity screen, String name, String idNumber, String school) {
        type(screen, "et_name", name);
        type(screen, "et_id_num", idNumber);
        click(screen, "bt_next");
        // Both checks matter: a dialog must exist and be showing before its fields are read and
        // its confirm button pressed.
        AppTestSupport.waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(name, text(confirm, screen, "tv_name_info"));
        assertEquals(school, text(confirm, screen, "tv_school_info"));
        // Confirming must replace the identity step with the sign-in step, recognised by its phone
        // field.
        confirm.findViewById(AppTestSupport.id(screen, "tv_right_message")).performClick();
        AppTestSupport.waitUntil("the sign-in step", () -> screen.findViewById(AppTestSupport.id(screen, "bindUserPhone")) != null);
    }

    private static String text(Dialog dialog, RegisterActivity screen, String id) {
        return ((TextView) dialog.findViewById(AppTestSupport.id(screen, id))).getText().toString();
    }

    /** The sign-in step: phone, the SMS code the stand-in printed, a password; the screen closes. */
    private void signIn(RegisterActivity screen, String password, String done) {
        type(screen, "bindUserPhone", PHONE);
        click(screen, "getValidate");
        // The code is read back from the backend's record for this phone and typed in as a user
        // would, so the test never hard-codes it.
        AppTestSupport.waitUntil("the SMS code", () -> backend.lastSmsCode(PHONE) != null);
        type(screen, "check_num", backend.lastSmsCode(PHONE));
        type(screen, "password_num", password);
        click(screen, "bt_next");
        // Finishing the activity marks the end of registration; the toast is checked only
        // afterwards.
        AppTestSupport.waitUntil("the end of the register steps", screen::isFinishing);
        AppTestSupport.waitToast(done);
    }

    @Test
    public void parentOfTheRollRegistersAndLogsInOnTheProgramsLogin() throws Exception {
        RegisterActivity screen = open(RegisterActivity.PARENT);
        identify(screen, "刘洋", "430102198203052228", "长沙市第一中学");
        signIn(screen, "abc123", "注册成功，请登录");
        // Logging in with the new phone must succeed, and the stored token must map in the backend
        // to account 1701.
        assertNotNull(AppTestSupport.login(PHONE, "abc123"));
        assertEquals("1701", backend.data().getJSONObject("tokens")
                .getJSONObject(TokenPreUtil.getTokenInfoBean(AppTestSupport.app()).getToken()).getString("accountId"));
    }

    @Test
    public void studentOfTheRollRegisters() {
        RegisterActivity screen = open(RegisterActivity.STUDENT);
        identify(screen, "周杰", "430102200604121239", "长沙市第一中学");
        signIn(screen, "abc123", "注册成功，请登录");
        // The roll's student record, account 2701, now carries the phone and password chosen in
        // signIn.
        assertEquals(PHONE, account(backend, "2701").getString("phoneNumber"));
        assertEquals("abc123", account(backend, "2701").getString("password"));
    }

    @Test
    public void teacherOfTheRollRegisters() {
        RegisterActivity screen = open(RegisterActivity.TEACHER);
        type(screen, "reg_name", "孙丽");
        type(screen, "reg_num", "430102198507183315");
        ((CheckBox) screen.findViewById(AppTestSupport.id(screen, "reg_check"))).setChecked(true);
        click(screen, "reg_but");
        AppTestSupport.waitUntil("the sign-in step", () -> screen.findViewById(AppTestSupport.id(screen, "bindUserPhone")) != null);
        signIn(screen, "abc123", "注册成功，请登录");
        assertEquals(PHONE, account(backend, "3701").getString("phoneNumber"));
    }

    @Test
    public void identityStepsCheckTheirFields() {
        RegisterActivity parent = open(RegisterActivity.PARENT);
        // The parent step checks in order: the name, then the ID format, then whether the roll
        // holds the person.
        click(parent, "bt_next");
        AppTestSupport.waitToast("请输入姓名");
        type(parent, "et_name", "刘洋");
        // Ten digits fail the format check, so no lookup is made.
        type(parent, "et_id_num", "4301021982");
        click(parent, "bt_next");
        AppTestSupport.waitToast("身份证无效，不是合法的身份证号码");
        // A well-formed number that matches no one on the roll reaches the lookup and gets the
        // not-found message.
        type(parent, "et_id_num", "430102199001011234");
        click(parent, "bt_next");
        AppTestSupport.waitToast("未找到您的身份信息，请核对姓名和身份证号");

        RegisterActivity teacher = open(RegisterActivity.TEACHER);
        // The teacher step checks the name, then the ID number, then the agreement box, one
        // message per press.
        click(teacher, "reg_but");
        AppTestSupport.waitToast("姓名不能为空");
        type(teacher, "reg_name", "孙丽");
        click(teacher, "reg_but");
        AppTestSupport.waitToast("身份证号不能为空");
        type(teacher, "reg_num", "430102198507183315");
        click(teacher, "reg_but");
        AppTestSupport.waitToast("请阅读用户协议");
        // Typing Latin letters leaves the name empty, so the teacher's name field does not accept
        // them.
        type(teacher, "reg_name", "Sun");
        assertEquals("", ((TextView) teacher.findViewById(AppTestSupport.id(teacher, "reg_name"))).getText().toString());
    }

    @Test
    public void signInStepChecksPhoneAndCode() {
        // PARENT_BIND opens the sign-in step directly, with no identity step first.
        RegisterActivity screen = open(RegisterActivity.PARENT_BIND);
        click(screen, "bt_next");
        AppTestSupport.waitToast("请输入手机号码");
        // Seven digits are rejected as an invalid phone before any code is requested.
        type(screen, "bindUserPhone", "1390000");
        click(screen, "getValidate");
        AppTestSupport.waitToast("手机号码无效");
        type(screen, "bindUserPhone", PHONE);
        click(screen, "getValidate");
        AppTestSupport.waitToast("验证码已发送");
        // Picks a code sure to differ from the one sent: "000000", or "111111" if the real code
        // happens to be "000000".
        type(screen, "check_num", "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000");
        type(screen, "password_num", "abc123");
        click(screen, "bt_next");
        AppTestSupport.waitToast("验证码错误");
        // A wrong code clears the code field and leaves the screen open for another try.
        assertEquals("", ((TextView) screen.findViewById(AppTestSupport.id(screen, "check_num"))).getText().toString());
        assertTrue(!screen.isFinishing());
    }
}
