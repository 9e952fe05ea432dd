/*
 * Callbacks for a status change at a given position in the list, or for a request that failed with
 * a response code and optional message.
 */
package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.Nullable;

public interface ListStatusCallbacks {
    void onStatusChanged(int position);
    void handleNetworkError(int responseCode, @Nullable String errorMessage);
}
