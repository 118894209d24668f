/*
 * Each test starts with the program signed in on the local backend. Tests then edit token records
 * in backend.data() directly, setting expiresAt to 0 to force expiry, and open the class picker,
 * whose request must carry that sign-in. token() reads the app's current access token so a test
 * can watch it change. The picker test also checks the result intent the picker hands back.
 */
package com.ixleto.parent;

import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.ui.register.SelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.belmeria.android.base.utils.TokenPreUtil;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old base inside the program: its calls (HttpXUtilsManager) carry the program's sign-in, an
 * expired one is refreshed through BizInterface.REFRESH_TOKEN_NEW into the program's session, a
 * refused refresh sends LOGIN_AGAIN and the program's login opens. The screen is the old class
 * picker (SelectActivity), which lists a school's classes for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class OldBaseSessionTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        // Signs in through the program rather than the old base, so the old calls must pick up the
        // program's session.
        AppTestSupport.signIn("parent01", "123456");
    }

    private String token() {
        // Read anew on each call, so it reflects any refresh.
        return TokenPreUtil.getTokenInfoBean(AppTestSupport.app()).getToken();
    }

    private SelectActivity openClassPicker() {
        // schoolid 101 selects which school's classes the picker requests.
        Intent intent = new Intent(AppTestSupport.app(), SelectActivity.class).putExtra("schoolid", "101");
        return Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
    }

    @Test
    public void classPickerListsTheSchoolsClassesAndHandsTheChosenOneBack() {
        SelectActivity picker = openClassPicker();
        GridView grid = picker.findViewById(AppTestSupport.id(picker, "gradeinfo_gv"));
        // The adapter fills once the backend answers. Its count must then equal the number of
        // backend classes whose schoolId is 101.
        AppTestSupport.waitUntil("the classes of school 101", () -> grid.getAdapter().getCount() > 0);
        assertEquals(backend.data().getJSONArray("classes").stream()
                .filter(c -> "101".equals(((JSONObject) c).getString("schoolId"))).count(), grid.getAdapter().getCount());
        // Builds the first cell's view and taps its button to select that class; the sure button
        // then returns the selection.
        grid.getAdapter().getView(0, null, grid).findViewById(AppTestSupport.id(picker, "classinfo_list_button")).performClick();
        picker.findViewById(AppTestSupport.id(picker, "gradeinfo_sure")).performClick();
        assertEquals(SelectActivity.RESULTS_CODE, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The first class of school 101 on the backend must come back with this name, id 1301 and
        // phase.
        assertEquals("高三(1)班", result.getStringArrayExtra("grades")[0]);
        assertEquals("1301", result.getStringExtra("gradesids"));
        assertEquals("高三", result.getStringExtra("phase"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void expiredSignInIsRefreshedIntoTheProgramsSession() {
        String old = token();
        // expiresAt 0 marks the access token expired on the backend without changing the app's
        // copy.
        backend.data().getJSONObject("tokens").getJSONObject(old).put("expiresAt", 0L);
        openClassPicker();
        AppTestSupport.waitUntil("a refreshed token", () -> !old.equals(token()));
        // The new token must be recorded on the backend as an access token.
        assertEquals("access", backend.data().getJSONObject("tokens").getJSONObject(token()).getString("kind"));
    }

    @Test
    public void refusedRefreshOpensTheProgramsLogin() throws Exception {
        String refresh = TokenPreUtil.getTokenInfoBean(AppTestSupport.app()).getRefreshToken();
        // With the refresh token expired as well, the refresh itself is refused.
        backend.data().getJSONObject("tokens").getJSONObject(token()).put("expiresAt", 0L);
        backend.data().getJSONObject("tokens").getJSONObject(refresh).put("expiresAt", 0L);
        openClassPicker();
        AppTestSupport.waitUntil("the login screen", () -> {
            Intent next = shadowOf(AppTestSupport.app()).peekNextStartedActivity();
            return next != null && LoginActivity_.class.getName().equals(next.getComponent().getClassName());
        });
        // The old base's own TOKEN preference must read as empty after the refusal.
        assertEquals("", com.zenmevan.util.PrefUtils.getString(AppTestSupport.app(), "TOKEN"));
        // signed in again: the old pages' user is the login's account and its default child
        AppTestSupport.signIn("parent01", "123456");
        UserInfoToWeb user = com.zenmevan.base.BaseApplication.getInstance().getUserInfoToWeb();
        assertEquals("1001", user.getId());
        assertEquals("2001", user.getStudentid());
    }
}
