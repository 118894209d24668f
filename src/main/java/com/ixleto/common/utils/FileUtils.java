package com.ixleto.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.ixleto.common.mvp.model.bean.CompressInfoBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's folders on external storage (every path ends with "/") and file helpers.
 */
public class FileUtils {

    public static final String rootpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sxw/sxt/common/";
    public static final String tempPath = rootpath + "temp/";
    public static final String htmlPath = rootpath + "html/";
    public static final String cacheFileSavePath = rootpath + "cache/";
    public static final String crashPath = rootpath + "crash/";
    public static final String sqlitePath = rootpath + "sqlite/";
    public static final String zipFileSavePath = rootpath + "zip/";
    public static final String logSavePath = rootpath + "log/";

    private FileUtils() {
    }

    public static boolean isSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void mkDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void delFile(File file) {
        if (file != null && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes the folder with everything in it (or the file, if it is one).
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * Total bytes of the files in the folder and its sub-folders; 0 when it does not exist.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 0 gives "0B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Zips the file or folder at sourcePath (with its sub-folders) into zipPath.
     */
    public static void compress(String sourcePath, String zipPath) throws IOException {
        File source = new File(sourcePath);
        if (!source.exists()) {
            throw new IOException("not found: " + sourcePath);
        }
        File zipFile = new File(zipPath);
        if (zipFile.getParentFile() != null) {
            zipFile.getParentFile().mkdirs();
        }
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            addToZip(out, source, source.getName());
        } finally {
            out.close();
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                out.putNextEntry(new ZipEntry(entryName + "/"));
                out.closeEntry();
                return;
            }
            for (File child : children) {
                addToZip(out, child, entryName + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(entryName));
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /**
     * A new video file name in dir (the folder is created), e.g. dir/VID_20240102_030405.mp4.
     */
    public static File generateVideoName(String dir) {
        mkDir(dir);
        return new File(dir, "VID_" + JDateKit.getTimeforPicName(System.currentTimeMillis()) + ".mp4");
    }

    /**
     * Upload description of a local file: its path, its suffix (extension without the dot, lower
     * case) and the file type found from the suffix (FileInfoBean.FILE_TYPE).
     */
    public static FileInfoBean getFileInfoBean(String filePath) {
        FileInfoBean bean = new FileInfoBean();
        bean.setFilePath(filePath);
        String suffix = "";
        if (filePath != null) {
            String name = new File(filePath).getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0 && dot < name.length() - 1) {
                suffix = name.substring(dot + 1).toLowerCase(Locale.US);
            }
        }
        bean.setSuffix(suffix);
        bean.setFileType(fileTypeOf(suffix));
        return bean;
    }

    private static int fileTypeOf(String suffix) {
        switch (suffix) {
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "gif":
            case "webp":
                return FileInfoBean.FILE_TYPE.TYPE_PIC;
            case "mp3":
            case "amr":
            case "aac":
            case "m4a":
            case "wav":
                return FileInfoBean.FILE_TYPE.TYPE_AUDIO;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
                return FileInfoBean.FILE_TYPE.TYPE_VIDEO;
            case "doc":
            case "docx":
                return FileInfoBean.FILE_TYPE.TYPE_WORD;
            default:
                return FileInfoBean.FILE_TYPE.TYPE_TEXT;
        }
    }

    /**
     * Prepares a video for upload on a background thread: takes its first frame as the cover
     * picture (saved under tempPath/picture/). No transcoder is bundled, so the video itself is
     * uploaded as it is. The result is sent to handler as a CompressInfoBean in msg.obj; the
     * cover path is null when no frame could be read.
     */
    public static void compressVideoFile(final String videoPath, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CompressInfoBean bean = new CompressInfoBean();
                bean.setVideoPath(videoPath);
                bean.setPicPath(saveVideoCover(videoPath));
                Message msg = handler.obtainMessage();
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private static String saveVideoCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            String coverPath = tempPath + "picture/" + new File(videoPath).getName() + "_cover.jpg";
            return BitmapUtil.saveBitmap(frame, coverPath) ? coverPath : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
