package com.ixleto.common.update;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ixleto.common.utils.JUriUtil;

import java.io.File;

/**
 * Opens a downloaded file with the system, e.g. an APK with the package installer.
 */
public class FileHelper {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Application mApp;

    public FileHelper(Application app) {
        mApp = app;
    }

    /**
     * Hands the file to the app that shows its type (the installer for .apk). Returns false when
     * the file is missing or nothing can open it.
     */
    public boolean openFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // From Android 7 on a file must be shared through the app's FileProvider.
        Uri uri = JUriUtil.getUriForFile(mApp, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeOf(file));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mApp.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String mimeOf(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".apk")) {
            return APK_MIME;
        }
        String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mime = ext == null ? null : android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "*/*" : mime;
    }
}
