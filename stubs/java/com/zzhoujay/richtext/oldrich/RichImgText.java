// Stand-in for the old RichText RichImgText: HTML via android.text.Html; only inline base64 images are drawn.
package com.zzhoujay.richtext.oldrich;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.widget.TextView;

import com.zzhoujay.richtext.oldrich.callback.ImageFixCallback;

public class RichImgText {

    private final String html;
    private boolean autoFix = true;
    private ImageFixCallback fixCallback;

    private RichImgText(String html) {
        this.html = html;
    }

    public static RichImgText from(String html) {
        return new RichImgText(html);
    }

    public RichImgText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichImgText fix(ImageFixCallback callback) {
        this.fixCallback = callback;
        return this;
    }

    /** Remote images are not fetched (no network); the callback still sees them as not ready. */
    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        // Images are resolved synchronously while Html parses the text, unlike RichText, which
        // loads images in the background and redraws the text when each one arrives.
        textView.setText(Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(textView, source);
            }
        }, null));
    }

    private Drawable loadImage(TextView textView, String src) {
        Bitmap bitmap = decodeInline(src);
        ImageHolder holder = new ImageHolder(src, bitmap == null ? 0 : bitmap.getWidth(),
                bitmap == null ? 0 : bitmap.getHeight(), autoFix);
        if (fixCallback != null) {
            fixCallback.onFix(holder, bitmap != null);
        }
        if (bitmap == null) {
            return null;
        }
        int w = holder.getWidth();
        int h = holder.getHeight();
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (holder.isAutoFix() && maxWidth > 0 && w > 0) {
            h = h * maxWidth / w;
            w = maxWidth;
        }
        Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }

    /** Decodes "data:image/...;base64,..." sources; null for anything else. */
    private static Bitmap decodeInline(String src) {
        int comma = src == null || !src.startsWith("data:") ? -1 : src.indexOf("base64,");
        if (comma < 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(src.substring(comma + "base64,".length()), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
