/*
 * Declares sixteen void callbacks with no implementation shown. Among the string parameters, the
 * network error message and the shown error may be null, while the title may not.
 */
package com.zoho.invoice.modules.settings.organizationProfile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrganizationProfileCallbacks {

    void refreshProfile();

    /**
     * The status code is passed along with the message, so an implementer can react to the code
     * even when the message is null.
     */
    void handleNetworkError(int statusCode, @Nullable String errorMessage);

    void showContent();

    void setEditable(boolean isEdit);

    void showProgressBar(boolean visible);

    void setLoading(boolean isLoading);

    void setTitle(@NotNull String title);

    void updateToolbar(boolean isEditMode, boolean dismisableIfModified);

    void setSaveEnabled(boolean enabled);

    void onInitialDataLoaded();

    void setDirty(boolean isDirty);

    void showAutocompleteOptions();

    void showEmptyState();

    void onProfileSaved();

    void navigateBack();

    void showError(@Nullable String message);

}
