/*
 * Each start runs on its own thread: download streams the response into the file, then the thread
 * opens the installer on a FileProvider uri, and every path ends with stopSelf for that start's
 * id.
 */
package com.zenmevan.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new version that the user accepted in the update dialog ("down_url", saved as
 * "&lt;app_name&gt;.apk" in the app's files) and then hands it to the package installer.
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("down_url");
        final String appName = intent == null ? null : intent.getStringExtra("app_name");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Network work can't run on the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread() {
            @Override
            public void run() {
                try {
                    File apk = download(url, new File(getFilesDir(), (appName == null ? "update" : appName) + ".apk"));
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed to start an activity from a service, and the grant lets
                    // the installer read the content uri.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority must match a FileProvider in the manifest whose paths cover
                    // getFilesDir(); otherwise getUriForFile throws IllegalArgumentException,
                    // which the catch logs.
                    Uri uri = FileProvider.getUriForFile(UpdateService.this, getPackageName() + ".fileprovider", apk);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    startActivity(install);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                } finally {
                    // stopSelf(startId) stops the service only if no later start has come in, so a
                    // second download still running keeps it alive.
                    stopSelf(startId);
                }
            }
        }.start();
        return START_NOT_STICKY;
    }

    private static File download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each timeout limits a single connect or read wait of 5 s, not the whole download.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        // FileOutputStream replaces any earlier file of that name, and both streams close before
        // the finally disconnects.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return target;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
