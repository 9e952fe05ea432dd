/*
 * Callbacks a retainers and credits screen implements so loading, empty state, errors with code
 * and message, refreshes and deletions can be reported to it.
 */
package com.zoho.invoice.ui.retainersCredits;

import org.jetbrains.annotations.NotNull;

public interface RetainersCreditsView {
    void handleNetworkError(int errorCode, @NotNull String errorMessage);

    void onDataRefreshed();

    void onRecordDeleted();

    void onRetryClicked();

    void showEmptyState(boolean isEmptyState);

    void showErrorMessage(@NotNull String errorMessage);

    void showProgressBar(boolean isLoading);
}
