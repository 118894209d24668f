package com.ixleto.common.widget.statuslayout;

/**
 * Called when the user taps retry on a {@link StatusLayout}.
 */
public interface OnRetryListener {
    void onRetry();
}
