package com.ixleto.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service (handed to PushManager.initialize). It keeps the push connection's
 * process alive: restarted by the system when killed, and not bindable.
 */
public class SxtPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
