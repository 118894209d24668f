// Stand-in for the Getui push SDK's PushManager: local registration only, no push server.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Keeps the registered GTIntentService class and a client id made on this device (kept in
 * SharedPreferences). Messages reach the service only through {@link #deliver}.
 */
public class PushManager {

    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_PUSH_ON = "push_on";

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Creates the client id on first use; the push service class is not started here. */
    public synchronized void initialize(Context context, Class<?> pushServiceClass) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_CLIENT_ID, null) == null) {
            sp.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        sendClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
        sendClientId(context);
    }

    /** Null until {@link #initialize} has run on this device. */
    public String getClientid(Context context) {
        return prefs(context).getString(KEY_CLIENT_ID, null);
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, false).apply();
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, true).apply();
    }

    /** Hands a transmit message to the registered service; false when none is registered or push is off. */
    public boolean deliver(Context context, GTTransmitMessage message) {
        Intent intent = serviceIntent(context);
        if (intent == null || !prefs(context).getBoolean(KEY_PUSH_ON, true)) {
            return false;
        }
        context.startService(intent.putExtra(GTIntentService.EXTRA_MESSAGE, message));
        return true;
    }

    private void sendClientId(Context context) {
        String clientId = getClientid(context);
        Intent intent = serviceIntent(context);
        if (clientId != null && intent != null) {
            context.startService(intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }

    private synchronized Intent serviceIntent(Context context) {
        return intentServiceClass == null ? null : new Intent(context, intentServiceClass);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
