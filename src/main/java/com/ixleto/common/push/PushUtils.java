/*
 * Pulls the "notification" parcelable out of an activity's launch intent, returning early when
 * that intent carries no extras.
 */
package com.ixleto.common.push;

import android.app.Activity;
import android.os.Bundle;

public class PushUtils {

    public static void whenReceivedPushNotification(Activity context) {
        Bundle bundle = context.getIntent().getExtras();
        // getExtras() yields null when nothing was put on the intent, so the parcelable lookup
        // below is skipped.
        if (bundle == null)
            return;
        NotificationBean notificationBean = bundle.getParcelable("notification");
    }

    private static void enterExamDetail(Activity context, NotificationBean notificationBean) {
    }

    private static void enterExamEvaluateDetail(Activity context) {
    }

    private static void enterSuperStu(Activity context) {
    }
}
