package com.ixleto.parent;

import android.app.Activity;

import com.ixleto.parent.ui.activity.ParentMainActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Logging in (A4): account and password on the login screen open the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @Test
    public void accountAndPasswordLoginOpensMainScreen() throws Exception {
        Activity main = AppTestSupport.login("parent01", "123456");
        assertEquals(ParentMainActivity_.class, main.getClass());
        String texts = AppTestSupport.visibleTexts(main.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("我的") && texts.contains("消息"));
    }
}
