/*
 * Restarts the app at the login screen whenever a broadcast this receiver is registered for
 * arrives.
 */
package com.ixleto.parent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixleto.common.ui.activity.LoginActivity_;

public class LoginAgainReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("tjy","----LoginAgainReceiver---");
        Intent longin = new Intent(context, LoginActivity_.class);
        // NEW_TASK is required because the receiver's Context is not an activity; CLEAR_TASK
        // removes the existing task, so back cannot return to the old screens.
        longin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(longin);
    }
}
