package com.ixleto.common.widget.largepic;

/**
 * The served PhotoView library's attacher, under the name the screens use.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    }
}
