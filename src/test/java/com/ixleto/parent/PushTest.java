/*
 * Checks that push messages become notifications whose tap opens the right screen. setUp builds
 * the splash screen and then runs any service that was started. push delivers a payload through
 * PushManager and runs the started services again so that SxtParentIntentService handles it. It
 * then returns the first notification shown, or null. tap reads the intent wrapped in the
 * notification's PendingIntent rather than firing it.
 */
package com.ixleto.parent;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.SplashActivity_;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity_;
import com.ixleto.parent.service.SxtParentIntentService;
import com.ixleto.parent.ui.activity.superstudent.ParentShowSuperStuActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages (S1): the splash registers the app's intent service; each message type's notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend and the guide flag are set before the splash is built.
        AppTestSupport.backend();
        AppTestSupport.guideSeen();
        app = AppTestSupport.app();
        Robolectric.buildActivity(SplashActivity_.class).setup();
        runStartedServices();
    }

    /** Runs the services the app or the push stand-in started, as Android would. */
    private void runStartedServices() {
        Intent started;
        // Robolectric only records started services; the loop builds each recorded
        // SxtParentIntentService and runs one start command, and skips every other service.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (SxtParentIntentService.class.getName().equals(started.getComponent().getClassName())) {
                SxtParentIntentService service = Robolectric.buildService(SxtParentIntentService.class, started)
                        .create().startCommand(0, 1).get();
                // The wait holds until the service has stopped itself, which marks its work as
                // done.
                AppTestSupport.waitUntil("push service", () -> shadowOf(service).isStoppedBySelf());
            }
        }
    }

    private Notification push(String payload) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first leaves only this message's notification in the list, so index 0 is that
        // notification.
        manager.cancelAll();
        // The payload is passed as UTF-8 bytes so the Chinese titles arrive intact.
        PushManager.getInstance().deliver(app, new GTTransmitMessage("m1", payload.getBytes(StandardCharsets.UTF_8)));
        runStartedServices();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private Intent tap(Notification notification) {
        // getSavedIntent returns the wrapped intent without starting anything.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        // messageType 1 opens the web page for the exam given in contentId, together with its
        // name.
        Notification grades = push("{\"messageType\":1,\"title\":\"成绩发布\",\"content\":\"期中考试成绩已发布\",\"contentId\":\"501\",\"contentName\":\"期中考试\"}");
        assertEquals("成绩发布", shadowOf(grades).getContentTitle());
        Intent open = tap(grades);
        assertEquals(BannerActivity_.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("banner_url").endsWith("/page/consult/detail_student/?examId=501&examName=期中考试"));

        // Type 2 opens the super-student screen with a bean extra.
        open = tap(push("{\"messageType\":2,\"title\":\"学霸\",\"content\":\"c\",\"contentId\":\"501\",\"contentName\":\"期中考试\"}"));
        assertEquals(ParentShowSuperStuActivity_.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getSerializableExtra("bean"));

        open = tap(push("{\"messageType\":4,\"title\":\"每周分析\",\"content\":\"c\",\"contentId\":\"77\"}"));
        assertTrue(open.getStringExtra("banner_url").endsWith("/page/consult/analysis/?id=77"));

        // Type 5 goes by linkType: 2 builds a topic page using linkPath as the id, and 1 uses
        // linkPath as the whole URL.
        open = tap(push("{\"messageType\":5,\"title\":\"话题\",\"content\":\"c\",\"linkType\":2,\"linkPath\":\"701\"}"));
        assertTrue(open.getStringExtra("banner_url").endsWith("/page/topic/detail/?id=701"));
        open = tap(push("{\"messageType\":5,\"title\":\"链接\",\"content\":\"c\",\"linkType\":1,\"linkPath\":\"http://127.0.0.1:18080/sxt-h5/page/x\"}"));
        assertEquals("http://127.0.0.1:18080/sxt-h5/page/x", open.getStringExtra("banner_url"));

        // Type 6 opens the teacher comment screen and passes contentId through as a string.
        open = tap(push("{\"messageType\":6,\"title\":\"老师评论\",\"content\":\"c\",\"contentId\":\"9\"}"));
        assertEquals(TeacherCommentInfoActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("contentId"));
    }

    @Test
    public void emptyPayloadShowsNoNotification() {
        // An empty payload must show no notification, so push returns null.
        assertEquals(null, push(""));
    }
}
