// Stand-in for the share module's OnekeyShare. show() opens no platform and always reports CANCEL
// (onCancel(null, Platform.ACTION_SHARE)): no share target exists here, so the user never picks one.
package com.android.sxt.sharelibrary;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    /** No platform is chosen, so the customize callback is not called and the share is cancelled. */
    public void show(Context context) {
        if (callback != null) {
            callback.onCancel(null, Platform.ACTION_SHARE);
        }
    }
}
