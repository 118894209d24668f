/*
 * Produces Uris for local files on either side of API 24. Below API 24 it returns plain file Uris;
 * from API 24 on it returns content Uris from the app's FileProvider or, for pictures, from
 * MediaStore. The provider authority is the package name plus .fileProvider, which must match the
 * provider declared in the manifest.
 */
package com.ixleto.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 适配android N 7.0 FileProvider兼容的Uri处理工具包
 *
 */

public class JUriUtil {

    //android7.0以上统一使用此方法获取当前应用的provider
    public static String getCurrentProviderName(Context context) {

        return "" + context.getPackageName() + ".fileProvider";
    }

    //android 7.0以上统一使用此方法获取文件的uri
    public static Uri getUriForFile(Context context, String filePath){

        File file = new File(filePath);
        return getUriForFile(context, file);
    }

    //android 7.0以上统一使用此方法获取文件的uri
    public static Uri getUriForFile(Context context, File file){

        Uri fileUri;

        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(file);
        } else {
            // The file must lie under a path the provider is configured to share, otherwise
            // FileProvider throws.
            fileUri = FileProvider.getUriForFile(context, getCurrentProviderName(context), file);
        }

        return fileUri;
    }

    /**
     * 通过MediaStore添加图片，传入图片文件路径，返回添加的图片Uri
     * 适配android 7.0 FileProvider使用
     * 仅仅适用于图片，avi,mp3等数据格式无法使用
     */
    public static Uri getPictureUri(Context context, String filePath){

        Uri uri;

        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(new File(filePath));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, filePath);
            // Registers the path as a new image row and returns its content Uri, which is null if
            // the insert fails.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        return uri;
    }
}
