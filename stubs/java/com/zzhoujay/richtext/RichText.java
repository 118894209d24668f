// Stand-in for zzhoujay RichText's cache setup: only creates and remembers the cache directory.
package com.zzhoujay.richtext;

import java.io.File;

public class RichText {

    private static File cacheDir;

    public static void initCacheDir(File dir) {
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            cacheDir = dir;
        }
    }
}
