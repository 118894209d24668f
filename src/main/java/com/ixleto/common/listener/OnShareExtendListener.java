package com.ixleto.common.listener;

/**
 * 分享回调
 */

public interface OnShareExtendListener {

    /**
     * 分享成功以后
     *
     * @param shareLabel 分享标签
     * @param callback   回调
     */
    void shareSuccess(String shareLabel, String callback);

}
