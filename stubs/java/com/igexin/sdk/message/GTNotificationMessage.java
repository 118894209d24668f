// Stand-in for the Getui push SDK's GTNotificationMessage (a notification event; the app only logs it).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
