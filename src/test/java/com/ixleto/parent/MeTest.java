/*
 * Logs in to the backend as the first account, opens the Me tab or the settings screen reached
 * from it, and drives each option as a user would. Each test checks both what the app shows
 * (toasts, dialogs, texts) and the records the backend holds afterwards, read through
 * server.data(). The helpers chain together: openMe logs in and waits for the Me tab, openSettings
 * builds on it, and tap finds a view by its text and climbs to the nearest clickable parent. The
 * OssStandIn rule and its NumericAddress shadow are active for every test, including the avatar
 * and log uploads. The environment test changes a static in CustomConfig, so backToThisMachine
 * resets it after each test.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.parent.ui.activity.ParentMainActivity_;

import cn.belmeria.android.BuildConfig;
import cn.belmeria.android.base.net.CustomConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the settings (M1-M10), after a login as parent01. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", shadows = OssStandIn.NumericAddress.class)
public class MeTest {
    /**
     * A JUnit rule, so it is applied around each test method.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn();
    /**
     * The current test's backend. Tests read it to check what the app stored: feedback, accounts,
     * attachments and SMS codes.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend();
    }

    @Test
    public void mePageShowsChildSchoolClassAndOptions() throws Exception {
        // texts joins all shown texts into one string. Each check passes that whole string as its
        // failure message, so a missing item shows what was there instead.
        String texts = texts(openMe());
        for (String s : new String[]{"李明(家长)", "切换孩子", "就读学校", "长沙市第一中学", "班级", "高三(1)班", "修改绑定信息",
                "缴费记录", "意见反馈", "版本更新"}) {
            assertTrue(texts, texts.contains(s));
        }
    }

    @Test
    public void feedbackFromTheMeTabIsSent() throws Exception {
        Activity main = openMe();
        tap(main, "意见反馈");
        Activity feedback = launch(waitForNextActivity(main));
        type(feedback, "et_my_suggestion", "希望能看到每次作业的讲解");
        feedback.findViewById(id(feedback, "bt_submit")).performClick();
        // The success toast is polled for because it follows the request. Local checks, such as
        // the password mismatch further down, are read at once with getTextOfLatestToast.
        waitToast("提交成功，谢谢您的反馈");
        // The typed text must arrive unchanged as the first feedback record on the backend.
        assertEquals("希望能看到每次作业的讲解", server.data().getJSONArray("feedback").getJSONObject(0).getString("content"));
    }

    @Test
    public void updateCheckByHand() throws Exception {
        // Storage is mounted so the downloaded package can later be written under the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = openMe();
        tap(main, "版本更新");
        // With the backend's update record as it is at start, the check reports that the installed
        // version is current.
        waitToast("当前已经是最新版本，无需更新！");
        // Raising version_code to 2 with latest 1.1.0 makes the second check find a newer version
        // and show a dialog naming that version.
        server.data().getJSONObject("update").fluentPut("version_code", 2).put("latest", "1.1.0");
        tap(main, "版本更新");
        waitUntil("the update dialog", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("发现新版本：1.1.0", "稍后提醒", "立即更新")));

        // 立即更新 saves the served package; signed like the installed app, it goes to the installer
        File apk = new File(Environment.getExternalStorageDirectory(), "sxw/sxt/apks/2.apk");
        // The package manager is made to read the saved path as an archive of this same package
        // whose signatures equal the installed package's. The test expects that case to go on to
        // the installer.
        PackageInfo archive = new PackageInfo();
        archive.packageName = app().getPackageName();
        archive.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(archive.packageName).signatures = archive.signatures;
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新"));
        // Other started intents are drained until an ACTION_VIEW one appears, which is taken as
        // the installer.
        waitUntil("the installer", () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The saved file must match the served package byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/update/parent-release.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void settingsScreenListsAccountOptions() throws Exception {
        String texts = texts(openSettings());
        // The phone number appears masked, keeping only its first three and last two digits.
        for (String s : new String[]{"头像", "修改手机号", "138******01", "修改密码", "关于生学堂", "清除缓存", "上传日志",
                "退出我的账号"}) {
            assertTrue(texts, texts.contains(s));
        }
    }

    @Test
    public void changePasswordThenLoginWithNewOne() throws Exception {
        Activity settings = openSettings();
        tap(settings, "修改密码");
        Activity screen = launch(waitForNextActivity(settings));
        type(screen, "old_password", "123456");
        type(screen, "id_et_new_password", "654321");
        // The confirmation differs from the new password by one digit, so the submit is refused
        // with a toast that can be read at once.
        type(screen, "id_et_new_password_confirm", "654320");
        screen.findViewById(id(screen, "id_btn_submit")).performClick();
        assertEquals("输入的两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // With matching entries the change goes through: the app starts the login screen and the
        // backend stores the new password.
        type(screen, "id_et_new_password_confirm", "654321");
        screen.findViewById(id(screen, "id_btn_submit")).performClick();
        waitToast("修改密码成功");
        assertTrue(waitForNextActivity(screen).getComponent().getClassName().endsWith("LoginActivity_"));
        assertEquals("654321", server.data().getJSONArray("accounts").getJSONObject(0).getString("password"));
        // Each call removes one intent; the loop ends once the queue is empty.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // screens started before: the login below waits for its own
        }
        // A login with the new password must reach the main screen.
        assertEquals(ParentMainActivity_.class, login("parent01", "654321").getClass());
    }

    @Test
    public void changePhoneBySms() throws Exception {
        Activity settings = openSettings();
        tap(settings, "修改手机号");
        Activity screen = launch(waitForNextActivity(settings));
        // The first code goes to the current number, and a wrong code is refused before the screen
        // moves on to rebinding.
        screen.findViewById(id(screen, "id_btn_get_sms_code")).performClick();
        waitToast("验证码已发送，请注意查收！");
        type(screen, "id_et_sms_code", "12345");
        screen.findViewById(id(screen, "id_btn_submit")).performClick();
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        // lastSmsCode reads the code the backend sent to that number, so the test never needs to
        // know how codes are made.
        type(screen, "id_et_sms_code", server.lastSmsCode("13800000001"));
        screen.findViewById(id(screen, "id_btn_submit")).performClick();
        // Once the old number is verified, the screen asks for a new number to bind.
        waitToast("请绑定新的手机号!");

        // A seven-digit number is refused with a toast that is read at once, without waiting.
        type(screen, "id_et_phone", "1390000");
        screen.findViewById(id(screen, "id_btn_get_sms_code")).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(screen, "id_et_phone", "13900000009");
        screen.findViewById(id(screen, "id_btn_get_sms_code")).performClick();
        waitToast("验证码已发送，请注意查收！");
        type(screen, "id_et_sms_code", server.lastSmsCode("13900000009"));
        screen.findViewById(id(screen, "id_btn_submit")).performClick();
        waitToast("手机号修改成功！");
        assertEquals("13900000009", server.data().getJSONArray("accounts").getJSONObject(0).getString("phoneNumber"));
        // The settings screen, still underneath, must show the new number masked the same way.
        assertTrue(texts(settings), texts(settings).contains("139******09"));
    }

    @Test
    public void changeAvatarPickCropUpload() throws Exception {
        Activity settings = openSettings();
        // The album button in the chooser dialog first starts the crop screen, which in turn asks
        // for a picture with ACTION_PICK.
        settings.findViewById(id(settings, "id_setting_avatar_container")).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(id(settings, "id_btn_open_album")).performClick();
        Activity clip = launch(waitForNextActivity(settings));
        Intent album = shadowOf(clip).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());

        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        picture.getParentFile().mkdirs();
        // A 400x300 picture of one known colour, so the upload can be checked by sampling a single
        // pixel after cropping and recompression.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same picked result is delivered twice. The first delivery, with storage not yet
        // mounted, reaches the failure toast; the second, after mounting, leads to the upload.
        shadowOf(clip).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        clip.findViewById(id(clip, "doneBtn")).performClick();
        assertEquals("no picture read while the storage is not mounted", "图片保存失败", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(clip).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        clip.findViewById(id(clip, "doneBtn")).performClick();
        waitToast("头像修改成功");

        String portrait = server.data().getJSONArray("accounts").getJSONObject(0).getString("portraitUrl");
        // The URL must point at this machine on any port, under avatar/, then an eight-digit
        // folder, then a file named 1001_ followed by digits.
        assertTrue(portrait, portrait.matches("http://127\\.0\\.0\\.1:\\d+/sxt-standin/avatar/\\d{8}/1001_\\d+\\.jpg"));
        // The same URL must be both the recorded attachment and the portrait path saved in the
        // app.
        assertEquals(portrait, attachment("/avatar/").getString("mediaUrl"));
        assertEquals(portrait, AccountInfoUtil.getPortraitPath(app()));
        assertTrue(clip.isFinishing());
        // Downloads the uploaded picture and samples pixel (10,10). Red and blue must lie within 8
        // of the original 0x33 and 0xcc, which allows for lossy re-encoding to JPEG.
        int pixel = BitmapFactory.decodeStream(new java.net.URL(portrait).openStream()).getPixel(10, 10);
        assertTrue("the picked picture uploaded: " + Integer.toHexString(pixel),
                Math.abs(Color.red(pixel) - 0x33) < 9 && Math.abs(Color.blue(pixel) - 0xcc) < 9);
    }

    @Test
    public void clearCacheAndUploadLogs() throws Exception {
        Activity settings = openSettings();
        // A 5000-byte file placed in the app's cache directory; clearing the cache must delete it.
        File cached = new File(settings.getCacheDir(), "page.bin");
        write(cached, new byte[5000]);
        tap(settings, "清除缓存");
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // Emptying the log directory first makes the first upload attempt report that there is
        // nothing to upload.
        FileUtils.deleteDir(new File(FileUtils.logSavePath));
        tap(settings, "上传日志");
        assertEquals("没有可上传的日志", ShadowToast.getTextOfLatestToast());
        File log = new File(FileUtils.logSavePath, "http.log");
        // A single log file is then enough for an upload. The resulting zip's URL ends in
        // _1001.zip, and the log is deleted once sent.
        write(log, "GET /platform/api/user/get_user_info/3 200".getBytes("UTF-8"));
        tap(settings, "上传日志");
        waitToast("上传成功");
        assertTrue(attachment("/log/").getString("mediaUrl").endsWith("_1001.zip"));
        assertFalse(log.exists());
    }

    @Test
    public void aboutShowsVersionAndHidesEnvironmentSwitch() throws Exception {
        Activity settings = openSettings();
        tap(settings, "关于生学堂");
        Activity about = launch(waitForNextActivity(settings));
        assertTrue(texts(about), texts(about).contains("V1.0.0    build1"));
        // Four taps on the logo must open no dialog, which is checked by the latest dialog still
        // being the same object as before.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 4; i++) {
            about.findViewById(id(about, "iv_logo")).performClick();
        }
        assertSame(before, ShadowDialog.getLatestDialog());
        // The fifth tap opens the environment chooser.
        about.findViewById(id(about, "iv_logo")).performClick();
        Dialog environments = ShadowDialog.getLatestDialog();
        assertTrue(environments.isShowing());
        assertTrue(visibleTexts(environments.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("正式环境", "预发布环境", "测试环境", "开发环境")));
        // Picking an environment ends the process through System.exit. A security manager that
        // allows every permission but turns checkExit into an exception lets the test see the exit
        // status and carry on.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            find(environments.getWindow().getDecorView(), "测试环境").performClick();
            fail("the process should end");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored even when the test fails, so later tests do not run with exits turned into
            // exceptions.
            System.setSecurityManager(host);
        }
        // Choosing 测试环境 must store 1 under CURR_ENVIRONMENT_PREFER. The default of -1 makes a
        // missing value fail the check.
        assertEquals(1, app().getSharedPreferences("sxt_pref", 0).getInt("CURR_ENVIRONMENT_PREFER", -1));
        // Both screens must be finishing before the process ends.
        assertTrue(settings.isFinishing() && about.isFinishing());
    }

    /** CustomConfig keeps the environment in a static too: back to this machine's server for the tests that follow. */
    @After
    public void backToThisMachine() {
        // Runs after every test, including those that never touch the environment.
        CustomConfig.saveCurrEnvironment(BuildConfig.API_SERVER_URL);
        CustomConfig.getTmsApiHost();
    }

    private Activity openMe() throws Exception {
        // Every test built on this helper logs in afresh.
        Activity main = login("parent01", "123456");
        tap(main, "我的");
        // The tab counts as ready once its 版本更新 row appears among the shown texts.
        waitUntil("the Me tab", () -> texts(main).contains("版本更新"));
        return main;
    }

    private Activity openSettings() throws Exception {
        Activity main = openMe();
        main.findViewById(id(main, "id_btn_me_settings")).performClick();
        // The settings screen is the next activity started by the settings button; it is launched
        // so that its views exist.
        return launch(waitForNextActivity(main));
    }

    /** The attachment record the upload made, found by a part of its URL. */
    private JSONObject attachment(String urlPart) {
        // Returns the first record whose mediaUrl contains the given part. A missing attachments
        // array counts as empty and ends in an AssertionError that shows what the backend holds.
        JSONArray rows = server.data().getJSONArray("attachments");
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.getJSONObject(i).getString("mediaUrl").contains(urlPart)) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no attachment " + urlPart + " in " + rows);
    }

    private static void write(File f, byte[] bytes) throws IOException {
        // Creates any missing parent folders first, because the cache and log files may go into
        // directories that do not exist yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }

    /** Taps the row or button showing the text, as a user does. */
    private static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(a), v);
        // Rows often carry their listener on a container rather than on the text view, so this
        // climbs parents until it reaches a view with a click listener or runs out of View
        // parents.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling the main looper lets whatever the click posted run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
