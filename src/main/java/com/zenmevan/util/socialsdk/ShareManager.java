/*
 * Builds a OnekeyShare panel for a link with a title, text and the app icon, and shows it. The
 * panel's callback forwards completion, error and cancel to one static listener. That listener is
 * read when the callback fires, not when the share starts, so whichever listener is set last gets
 * the outcome.
 */
package com.zenmevan.util.socialsdk;

import android.app.Activity;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.sxt.sharelibrary.OnekeyShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Shares a link with the program's share panel ({@link OnekeyShare}) and reports the outcome to
 * the listener set last (it may be set after the share starts).
 */
public class ShareManager {

    public interface onShareExtendListener {
        void onResult(SHARE_MEDIA share_media);

        void onError(SHARE_MEDIA share_media, Throwable throwable);

        void onCancel(SHARE_MEDIA share_media);
    }

    /**
     * This single slot is shared by all shares. A new listener replaces the old one, and null
     * silences the reports.
     */
    private static onShareExtendListener sListener;

    private ShareManager() {
    }

    public static void setOnShareExtendListener(onShareExtendListener listener) {
        sListener = listener;
    }

    /** Shares url with title and text, and the app's icon as picture. */
    public static void shareContentWithDefaultIcon(Activity activity, String url, String title, String text) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(title);
        share.setTitleUrl(url);
        share.setText(text);
        share.setUrl(url);
        // The picture is decoded from the app's launcher icon resource, taken from the application
        // info.
        share.setImageData(BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon));
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (sListener != null) {
                    // The reported medium is OTHER_APPS in all three callbacks, whatever platform
                    // the panel actually used.
                    sListener.onResult(SHARE_MEDIA.OTHER_APPS);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (sListener != null) {
                    sListener.onError(SHARE_MEDIA.OTHER_APPS, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (sListener != null) {
                    sListener.onCancel(SHARE_MEDIA.OTHER_APPS);
                }
            }
        });
        share.show(activity);
    }
}
