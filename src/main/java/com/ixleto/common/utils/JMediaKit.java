/*
 * Produces scaled video thumbnails with a disk cache. Each thumbnail is stored as a JPEG on
 * external storage under a name made from the MD5 of its video path. bindVideoThumbnail checks the
 * cache on the caller's thread; on a miss it grabs a frame on a new thread and posts the bitmap
 * back through a static handler that sets it on the ImageView. createLocalVideoThumbnail does the
 * work synchronously and returns the bitmap. Each new thumbnail is written on its own background
 * thread, so a lookup made just after creation can still miss.
 */
package com.ixleto.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;

import org.xutils.x;

public class JMediaKit {

    private static final String TAG = "JMediaKit";
    private static final String THUMB_DIR = Environment.getExternalStorageDirectory().getPath() + "/swkwstu/thumb/";
    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that loads the
     * class. Its message object is a two-element array holding the ImageView and the Bitmap.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object[] obj = (Object[]) msg.obj;
            ImageView img = (ImageView) obj[0];
            if (img != null){
                img.setImageBitmap( (Bitmap) obj[1]);
            }

        }
    };

    /**
     * 绑定视频链接为图片
     * @param imageView
     * @param path
     * @param width
     * @param height
     */
    public static void bindVideoThumbnail(final ImageView imageView, final String path, final int width, final int height) {

        // A cache hit is decoded on the calling thread and set directly, skipping the worker
        // thread.
        Bitmap cacheThumb = JMediaKit.getCacheThumb(path);
        if (cacheThumb != null) {
            imageView.setImageBitmap(cacheThumb);
            return;
        }

        //开启线程进行耗时操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();//获取当前时间毫秒数
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    //设置资源路径
                    retriever.setDataSource(path, new HashMap<String, String>());
                    //获取帧录
                    Bitmap bitmap = retriever.getFrameAtTime();
                    // Center-crops and scales the frame to exactly the requested width and height.
                    Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                    //save to cache
                    saveBitmap(extractThumbnail, path);
                    //回到主线程更新
                    Message msg = handler.obtainMessage();
                    msg.obj = new Object[]{imageView, extractThumbnail};
                    handler.sendMessage(msg);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Release runs in finally so the retriever is freed even when setting the
                        // source or extracting the frame fails.
                        retriever.release();
                    } catch (Exception ex) {
                        // Ignore failures while cleaning up
                    }
                }
                long useTime = System.currentTimeMillis() - startTime;
                Log.d(TAG, "run: useTime="+useTime+"ms");
            }
        }).start();
    }

    /**
     * 创建本地视频路径的图片
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createLocalVideoThumbnail(final String path, final int width, final int height) {
        // Runs entirely on the calling thread; because exceptions are only printed, the returned
        // bitmap can be null on failure.
        Bitmap bitmap = null;
        Bitmap cacheThumb = JMediaKit.getCacheThumb(path);
        if (cacheThumb != null) {
            return cacheThumb;
        }
        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
            // save thumb cache
            saveBitmap(bitmap, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static void saveBitmap(final Bitmap bitmap, final String url) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    String md5 = JMD5Kit.MD5(url);
                    // The name is the MD5 of the source path, so the same source always maps to
                    // the same file, which is the name getCacheThumb looks up.
                    String filePath = THUMB_DIR + md5 + ".jpg";
                    BitmapUtil.saveBitmap(bitmap, filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    private static Bitmap getCacheThumb(final String url) {
        String md5 = JMD5Kit.MD5(url);
        String filePath = THUMB_DIR + md5 + ".jpg";
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // An existing cache file is decoded through BitmapUtil with the application context.
        return BitmapUtil.compressFile(x.app(), filePath);
    }

}
