/*
 * Callbacks a create screen's view implements: clear its data, report a network error with a code
 * and optional message, and toggle a progress bar.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import org.jetbrains.annotations.Nullable;

public interface CreateHandlerView {

    void clearData();

    void handleNetworkError(int val, @Nullable String errorMessage);

    void showProgressBar(boolean shouldShow);
}
