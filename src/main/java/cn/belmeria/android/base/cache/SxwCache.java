/*
 * Maps each string key to a file in a cache folder, named by the lowercase hex MD5 of the key's
 * UTF-8 bytes, and stores the value as that file's UTF-8 bytes. Callers get the shared instance
 * through get, then call put and getAsString. Both methods are synchronized on the instance, so
 * reads and writes through one instance never interleave.
 */
package cn.belmeria.android.base.cache;

import android.content.Context;

import cn.belmeria.android.base.utils.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Small file cache of strings (one file a key) in the app's cache folder, used to show the last
 * loaded data before the network answers. Clearing the app cache clears it too.
 */
public class SxwCache {

    /**
     * Writing and reading both use this charset, so non-ASCII text comes back unchanged.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The shared instance; get replaces it when it is called with a context whose cache folder
     * differs.
     */
    private static SxwCache sInstance;

    private final File mCacheDir;

    private SxwCache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static synchronized SxwCache get(Context context) {
        File dir = new File(context.getCacheDir(), AppConstants.CACHE_NAME);
        // A new instance is made when none exists or the resolved folder differs. Otherwise
        // callers share one instance and its lock.
        if (sInstance == null || !sInstance.mCacheDir.equals(dir)) {
            sInstance = new SxwCache(dir);
        }
        return sInstance;
    }

    /**
     * Stores value under key; a null value removes the entry.
     */
    public synchronized void put(String key, String value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        // The folder is created on the first write; if it cannot be made, the value is dropped
        // without a trace.
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write deletes the partial file, so a later read returns null instead of
            // cut-off text.
            file.delete();
        } finally {
            close(out);
        }
    }

    /**
     * The stored value, or null when there is none.
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        // A missing file means there was never an entry, or it was removed by put(key, null) or by
        // clearing the app cache.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until end of stream, so the whole file is gathered before
            // it is decoded.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            return new String(buf.toByteArray(), UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private File fileOf(String key) {
        return new File(mCacheDir, md5(key));
    }

    private static String md5(String key) {
        try {
            // Each digest byte becomes two hex characters, so a name is always 32 characters long.
            // The mask keeps values in 0..255, e.g. byte -1 prints as "ff".
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, the key's hashCode in decimal names the file instead.
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * A failed close is ignored, so it never replaces the result or the exception of the read or
     * write.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
