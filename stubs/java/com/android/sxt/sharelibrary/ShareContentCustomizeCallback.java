// Stand-in for the share module's ShareContentCustomizeCallback (edits params per platform).
package com.android.sxt.sharelibrary;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
