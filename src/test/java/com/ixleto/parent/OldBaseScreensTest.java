/*
 * Runs screens and helpers of the older base library directly under Robolectric against the local
 * backend: the agreement page, the update check with its download service, and the server settings
 * dialog. Each test builds an activity, either plain or the named one, triggers one flow and
 * checks where it ends up. The checks cover the URL loaded, the dialog and the started service, or
 * the stored environment and the restart intent.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zenmevan.BizInterface;
import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.service.UpdateService;
import com.zenmevan.ui.register.AgreeActivity;
import com.zenmevan.update.DownloadManager;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.custom_dialog.DialogSettingURL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old base's own screens inside the program: the terms page, the update check (A1') and the
 * server setting, all pointed at this machine's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldBaseScreensTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    @Test
    public void termsPageOpensItsH5PageAndClosesAtItsEnd() {
        AgreeActivity terms = Robolectric.buildActivity(AgreeActivity.class,
                new Intent(AppTestSupport.app(), AgreeActivity.class)).setup().get();
        WebView web = terms.findViewById(AppTestSupport.id(terms, "wv_manage"));
        // The terms page loads from this machine on AppTestSupport.PORT, which shows that the old
        // library's base URL points here.
        assertEquals("http://127.0.0.1:" + AppTestSupport.PORT + "/sxtwap/pages/protocol.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebChromeClient() instanceof AgreeActivity.CustomChromeClient);
        // Feeding the end URL to the WebView client, as the page itself would navigate at its end,
        // must finish the activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CommonConstants.AGREE__END_URL);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void updateCheckSaysLatestOrOffersAndDownloadsTheNewVersion() {
        // A plain activity is enough to host the check's toast and dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new DownloadManager(screen).checkUpdate(screen);
        AppTestSupport.waitToast("已是最新版本");

        // version_code 2 makes the served update newer, and update_tips becomes the dialog's
        // message.
        backend.data().getJSONObject("update").fluentPut("version_code", 2).fluentPut("latest", "1.1.0")
                .fluentPut("has_alert", true).fluentPut("update_tips", "新增成绩分析");
        new DownloadManager(screen).checkUpdate(screen);
        AppTestSupport.waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新增成绩分析", shadowOf(dialog).getMessage().toString());
        // Accepting starts UpdateService rather than an activity. Robolectric does not run started
        // services by itself, so the test builds and starts it from the captured intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // The download is saved under this name in the app's files directory and polled until it
        // is non-empty.
        File apk = new File(AppTestSupport.app().getFilesDir(), "生学堂家长端.apk");
        AppTestSupport.waitUntil("the downloaded package", () -> apk.length() > 0);
        AppTestSupport.waitUntil("the installer", () -> {
            // peek leaves the intent queued; the installer is recognised by its package-archive
            // MIME type.
            Intent install = shadowOf(AppTestSupport.app()).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
    }

    @Test
    public void settingDialogSwitchesTheOldServersAndRestarts() {
        // The old library's refresh URL must already point at this machine's gateway before the
        // switch.
        assertTrue(BizInterface.REFRESH_TOKEN_NEW.startsWith("http://127.0.0.1:" + AppTestSupport.PORT + "/gateway/"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogSettingURL(screen).show();
        // Tapping the test entry must store TEST in preferences, switch the server base URL and
        // start a restart.
        ShadowDialog.getLatestDialog().findViewById(AppTestSupport.id(screen, "textview_test")).performClick();
        assertEquals(CommonConfig.TEST, PrefUtils.getString(BaseApplication.getInstance(), "Environment"));
        assertEquals(CommonConstants.SXT_URL_TEST, CommonConfig.getServerBaseUrl());
        Intent restart = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // Only the package of the restart intent is checked, not which activity it starts.
        assertEquals(AppTestSupport.app().getPackageName(), restart.getComponent().getPackageName());
    }
}
