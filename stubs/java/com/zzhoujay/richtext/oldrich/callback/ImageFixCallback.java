// Stand-in for the old RichText image size callback.
package com.zzhoujay.richtext.oldrich.callback;

import com.zzhoujay.richtext.oldrich.ImageHolder;

public interface ImageFixCallback {
    void onFix(ImageHolder holder, boolean imageReady);
}
