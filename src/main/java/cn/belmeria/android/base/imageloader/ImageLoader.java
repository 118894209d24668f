/*
 * Wraps the process-wide Universal Image Loader singleton. The constructor initialises it once,
 * with an unlimited disk cache and three loader threads. Each display method builds
 * DisplayImageOptions and hands the URL, view and options to the library. displayImage and
 * displayCircleImage share the options helper, which shows one placeholder while loading, for an
 * empty URL and on failure. displayImageWithProgress sets no placeholder and instead forwards the
 * library's callbacks to a ProgressLoadListener.
 */
package cn.belmeria.android.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.belmeria.android.base.imageloader.glideprogress.ProgressLoadListener;
import cn.belmeria.android.base.utils.JFileKit;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * The app's image loader, on top of Universal Image Loader: memory and disk cache (disk cache in
 * JFileKit.getDiskCacheDir), a placeholder shown while loading and on failure.
 */
public class ImageLoader {

    /**
     * The library's singleton, so every instance of this class shares one configuration, cache and
     * thread pool.
     */
    private final com.nostra13.universalimageloader.core.ImageLoader mLoader;

    public ImageLoader(Context context) {
        mLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // A second ImageLoader, e.g. from another component, skips init and keeps the first
        // configuration.
        if (!mLoader.isInited()) {
            // Passing the application context keeps the configuration from holding the caller's
            // activity.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .diskCache(new UnlimitedDiskCache(new File(JFileKit.getDiskCacheDir(context))))
                    .threadPoolSize(3)
                    .build();
            mLoader.init(config);
        }
    }

    public void displayImage(String url, int placeholderResId, ImageView imageView) {
        mLoader.displayImage(url, imageView, options(placeholderResId, false));
    }

    /**
     * Shows the picture cut to a circle, e.g. an avatar.
     */
    public void displayCircleImage(String url, int placeholderResId, ImageView imageView) {
        mLoader.displayImage(url, imageView, options(placeholderResId, true));
    }

    /**
     * Shows the picture and reports download progress, success and failure to the listener.
     */
    public void displayImageWithProgress(String url, ImageView imageView, final ProgressLoadListener listener) {
        // Unlike options(), this sets no placeholder, empty-URL image or failure image.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        mLoader.displayImage(url, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // listener may be null; the callbacks then do nothing, and the image still loads.
                if (listener != null) {
                    listener.onResourceReady();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (listener != null) {
                    listener.onException();
                }
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Passes the library's current and total counts through as bytesRead and
                // contentLength, in that order.
                if (listener != null) {
                    listener.update(current, total);
                }
            }
        });
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four and drops alpha; considerExifParams rotates
     * photos by their EXIF orientation.
     */
    private static DisplayImageOptions options(int placeholderResId, boolean circle) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // Only the circle variant swaps in CircleBitmapDisplayer; the other images keep the
        // default displayer.
        if (circle) {
            builder.displayer(new CircleBitmapDisplayer());
        }
        return builder.build();
    }
}
