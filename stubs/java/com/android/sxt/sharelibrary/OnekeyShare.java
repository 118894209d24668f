// Stand-in for the share module's OnekeyShare. show() offers the one share target there is here, Android's
// share sheet: picking it hands title, text and link to another app (COMPLETE, or ERROR when no app takes
// it); closing the list reports CANCEL. The WeChat/QQ/Weibo platforms of ShareSDK are not available.
package com.android.sxt.sharelibrary;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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

    /**
     * The callback is kept but never called, unlike ShareSDK, which lets it edit the share
     * parameters for each platform before sharing.
     */
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context).setTitle("分享到")
                .setItems(new String[]{"其他应用"}, (d, which) -> share(context))
                .setOnCancelListener(d -> {
                    if (callback != null) {
                        callback.onCancel(null, Platform.ACTION_SHARE);
                    }
                }).show();
    }

    private void share(Context context) {
        Object text = params.get("text"), url = params.get("url");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, (String) params.get("title"))
                .putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + " ") + (url == null ? "" : url));
        try {
            context.startActivity(Intent.createChooser(send, (String) params.get("title")));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(null, Platform.ACTION_SHARE, e);
            }
            return;
        }
        // onComplete gets a null platform and runs as soon as the chooser opens, whatever the user
        // then picks; ShareSDK passes the platform and reports after it answers.
        if (callback != null) {
            callback.onComplete(null, Platform.ACTION_SHARE, params);
        }
    }
}
