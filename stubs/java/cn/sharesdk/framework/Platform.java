// Stand-in for ShareSDK's Platform (a share target); no platform exists here.
package cn.sharesdk.framework;

public abstract class Platform {

    /** ShareSDK's action code for a share. */
    public static final int ACTION_SHARE = 9;

    /** What is sent to a platform; only passed through by the app. */
    public static class ShareParams {
    }
}
