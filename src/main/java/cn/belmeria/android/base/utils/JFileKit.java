package cn.belmeria.android.base.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

public class JFileKit {

    /**
     * The subfolder under the chosen cache directory, which keeps images apart from other cache
     * files.
     */
    private static final String IMAGE_CACHE_DIR = "imageloader";

    private JFileKit() {
    }

    /**
     * Disk cache folder of the image loader: in the external cache when storage is mounted,
     * otherwise in the internal cache.
     */
    public static String getDiskCacheDir(Context context) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage is mounted, so the internal cache
        // is the fallback.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, IMAGE_CACHE_DIR).getAbsolutePath();
    }

    /**
     * Local file path of a picked media item (file:// or content:// uri, including document
     * uris of the system picker); null when it has none.
     */
    public static String getVideoPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document URIs exist only from KitKat on; older devices go straight to the content query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest", e.g. "image:42" gives split = ["image",
            // "42"].
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume maps to the external storage root, e.g.
                // "primary:DCIM/a.mp4" gives <root>/DCIM/a.mp4. Ids from other volumes return
                // null.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Downloads document ids are numeric row ids appended to the public downloads
                    // URI; a non-numeric id returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Any type other than image or video is looked up among the audio items.
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Selects the row whose _ID equals the id part, e.g. "42".
                return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        }
        // Also reached by a document URI from another provider, or a media document id with no
        // part after the colon.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested. A provider without it makes getColumnIndexOrThrow
            // throw, which is caught below and gives null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
