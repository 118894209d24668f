// Stand-in for the Getui push SDK's GTIntentService: receives what PushManager hands over.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/** Each intent from PushManager carries a client id or a transmit message, passed to the callbacks. */
public abstract class GTIntentService extends IntentService {

    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    static final String EXTRA_MESSAGE = "com.igexin.sdk.TRANSMIT_MESSAGE";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onReceiveServicePid(this, Process.myPid());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId != null) {
            onReceiveClientId(this, clientId);
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    /**
     * The stub's onHandleIntent never calls this or the three callbacks below, while the Getui SDK
     * does report online state, command results, and notification arrivals and clicks.
     */
    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
