/*
 * Callbacks for the progress, failure and success of one image load.
 */
package cn.belmeria.android.base.imageloader.glideprogress;

/**
 * 图片加载进度回调
 */
public interface ProgressLoadListener {

    void update(int bytesRead, int contentLength);

    void onException();

    void onResourceReady();
}
