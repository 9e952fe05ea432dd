/*
 * Callback contract for a users screen: other code drives its loading indicator, empty state,
 * country list, messages, warnings and network failures through it.
 */
package com.zoho.invoice.modules.users.ui;

import com.zoho.invoice.model.common.Country;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserListView {

    void showProgressBar(boolean show);

    void hideProgressBar();

    void showEmptyState();

    void showCountries(@Nullable ArrayList<Country> countries);

    void showMessage(@NotNull String message);

    void showWarning(@NotNull String message);

    /**
     * Receives the HTTP status code and an error text that may be null.
     */
    void handleNetworkError(int httpCode, @Nullable String errorMessage);
}
