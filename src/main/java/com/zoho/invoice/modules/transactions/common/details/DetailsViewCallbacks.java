/*
 * Callbacks the details view exposes: showing loading, refresh and messages, toggling the fab and
 * tabs, handling a result bundle, refreshing, and reporting network errors with an optional
 * message.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailsViewCallbacks {
    void showLoadingIndicator();
    void handleResultBundle(@NotNull Bundle bundle);
    void setFabVisible(boolean visible);
    void handleNetworkError(int errorCode, @Nullable String message);
    void setRefreshing(boolean refreshing);
    void showMessage(@NotNull String message);
    void refreshView();
    void setTabsEnabled(boolean enabled);
}
