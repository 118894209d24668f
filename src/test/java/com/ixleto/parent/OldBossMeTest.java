/*
 * Hosts the older Me fragment in a bare AppCompatActivity after a login and walks it through one
 * test: the account data shown, the avatar change through album pick, crop and upload, the screen
 * each entry row opens, and logout. The album and crop screens never run; the test answers their
 * requests itself and writes the picture file each would leave. The OssStandIn rule and its
 * NumericAddress shadow are active throughout.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.MyCollectionActivity_;
import com.ixleto.common.ui.activity.setting.AboutActivity_;
import com.ixleto.parent.ui.me.ChangePasswordActivity;
import com.ixleto.parent.ui.me.ChangePhoneActivity;
import com.telrolor.common.me.fragment.MeFragmentForBoss;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old boss Me page (M12): the account's info, the avatar upload and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OssStandIn.NumericAddress.class)
public class OldBossMeTest {
    @Rule
    public final OssStandIn oss = new OssStandIn();

    @Test
    public void infoAvatarAndEntries() throws Exception {
        BackendServer backend = backend();
        // Called for the session it leaves in the app; its returned activity is not used.
        login("parent01", "123456");
        // hosted as the old main screen hosts its tabs: a support fragment of the activity
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist for the checks that follow.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MeFragmentForBoss.newInstance(4, true)).commitNow();
        // The account id only appears once the fragment has loaded the account, so the test waits
        // for it.
        waitUntil("the account", () -> texts(host).contains("1001"));
        assertTrue("the signed-in name", texts(host).contains("王芳"));
        assertTrue(texts(host), texts(host).contains("我的收藏, 3"));

        host.findViewById(id(host, "iv_head_portrait")).performClick();
        // Item 1 of the chooser is the album choice, which asks for ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/boss.png");
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(write(picture))));
        // the crop screen writes the square picture where it is told
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        // The crop request names its output file in EXTRA_OUTPUT. The test writes a picture there
        // before returning OK, so the upload has a file to send.
        write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitToast("修改成功");
        String portrait = backend.data().getJSONArray("accounts").getJSONObject(0).getString("portraitUrl");
        // The uploaded file keeps an _img_crop_ name under parent/ on this machine's server.
        assertTrue(portrait, portrait.matches("http://127\\.0\\.0\\.1:\\d+/sxt-standin/parent/_img_crop_.*\\.jpg"));

        Object[][] entries = {{"我的收藏", MyCollectionActivity_.class}, {"修改密码", ChangePasswordActivity.class},
                {"修改手机号", ChangePhoneActivity.class}, {"关于", AboutActivity_.class}};
        // Each label must start exactly its paired class. getNextStartedActivity takes the intent
        // off the queue, so the next pair sees only its own.
        for (Object[] entry : entries) {
            click(host.getWindow().getDecorView(), (String) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        click(host.getWindow().getDecorView(), "退出登录");
        // Confirming logout must start the login screen and finish the host.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity_.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        // A 120x120 square of one colour, written as a valid PNG for both the album pick and the
        // crop output. The file is returned so it can be wrapped in a Uri.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
