/*
 * Callbacks that report a list load: when it starts, whether the progress indicator shows and a
 * network failure with its response code and optional message.
 */
package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.Nullable;

public interface ListLoadingCallbacks {
    void onLoadingStarted();
    void setProgressVisible(boolean isVisible);
    void handleNetworkError(int responseCode, @Nullable String errorMessage);
}
