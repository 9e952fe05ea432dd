/*
 * Callbacks for the outcome of a list network request: reload the data, report a failure by
 * response code and optional message, or show a message to the user.
 */
package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListNetworkCallbacks {
    void refreshData();
    void handleNetworkError(int responseCode, @Nullable String errorMessage);
    void showMessage(@NotNull String message);
}
