package com.ixleto.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import cn.belmeria.android.base.utils.JFileKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Decodes the picture at filePath scaled down to about the screen size; null when it cannot
     * be decoded.
     */
    public static Bitmap compressFile(Context context, String filePath) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return compressFile(context, filePath, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Decodes the picture at filePath, sampled down so that it is not much larger than
     * reqWidth x reqHeight; null when it cannot be decoded.
     */
    public static Bitmap compressFile(Context context, String filePath, float reqWidth, float reqHeight) {
        if (filePath == null || !new File(filePath).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Local path of a picked picture; null when it has none.
     */
    public static String getFilePath(Context context, Uri uri) {
        // Pictures and videos resolve the same way.
        return JFileKit.getVideoPath(context, uri);
    }

    /**
     * Decodes a drawable resource with RGB_565 to save memory (e.g. full-screen guide pictures).
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the bitmap to filePath as JPEG (PNG when the name ends with .png), creating the
     * folder; true on success.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        if (bitmap == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = filePath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Scales the bitmap down so its longer side is at most maxSize pixels, then saves it.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, float maxSize) {
        if (bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = maxSize / Math.max(w, h);
        Bitmap target = bitmap;
        if (scale < 1) {
            target = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return saveBitmap(target, filePath);
    }
}
