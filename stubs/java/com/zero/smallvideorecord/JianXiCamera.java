// Stand-in for the small-video-record module's JianXiCamera setup (debug flag and log path only).
package com.zero.smallvideorecord;

public class JianXiCamera {

    private static boolean debug;
    private static String logPath;

    public static void initialize(boolean isDebug, String path) {
        debug = isDebug;
        logPath = path;
    }
}
