/*
 * Carries a fixed flag telling subscribers whether the network is connected after a connectivity
 * change.
 */
package com.ixleto.common.event;

/**
 * 网络状态改变 事件
 */

public class NetChangeEvent {

    // 网络是否连接
    private boolean isConnected;

    public NetChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * 网络是否连接
     *
     * @return
     */
    public boolean isConnected() {
        return isConnected;
    }
}
