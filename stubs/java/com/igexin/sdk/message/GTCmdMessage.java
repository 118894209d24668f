// Stand-in for the Getui push SDK's GTCmdMessage (a command result; the app only logs it).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
