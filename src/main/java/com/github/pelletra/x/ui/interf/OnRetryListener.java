/*
 * Single-method callback that callers implement to react to a retry.
 */
package com.github.pelletra.x.ui.interf;

public interface OnRetryListener {

    /**
     * “重试”按钮被点击.
     */
    void onRetry();
}
