/*
 * Renders an HTML string into a TextView with the rich-text library, setting the cache directory
 * first. Images whose source contains base64 are enlarged by SCALE_VALUE and given a fixed scale
 * type; all other images are left to the library's automatic sizing.
 */
package com.ixleto.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.oldrich.ImageHolder;
import com.zzhoujay.richtext.oldrich.RichImgText;
import com.zzhoujay.richtext.oldrich.callback.ImageFixCallback;

import java.io.File;

public class HtmlUtils {

    /**
     * This field is public and mutable, so changing it affects every later render; for example, a
     * 100×50 inline image becomes 180×90.
     */
    public static float SCALE_VALUE = 1.8f;

    public static void loadHtml(TextView textview, String htmlcontent) {

        RichText.initCacheDir(new File(FileUtils.cacheFileSavePath));

        RichImgText.from(htmlcontent)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {

                        String src = holder.getSrc();
                        if (!TextUtils.isEmpty(src) && src.indexOf("base64") != -1) {
                            holder.setWidth((int) (holder.getWidth() * SCALE_VALUE));
                            holder.setHeight((int) (holder.getHeight() * SCALE_VALUE));
                            holder.setScaleType(1);
                        } else {
                            holder.setAutoFix(true);
                        }
                    }
                })
                .into(textview);
    }
}
