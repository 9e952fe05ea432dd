/*
 * Declares the callbacks of a contact details screen. They cover loading, refresh, empty and
 * content states, attachments, the contact name, delete confirmation text, custom button results,
 * opening a URL for a contact and network errors.
 */
package com.zoho.invoice.modules.contact.details;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactDetailsView {
    void showLoading();
    void hideProgress();
    void showDetails();

    void showAttachments(@Nullable ArrayList<AttachmentDetails> attachments);

    void showMessage(@NotNull String message);
    void showEmptyState();
    void showContactName(@Nullable String contactName);

    void showDeleteConfirmation(@NotNull String formattedMessage);
    void onCustomButtonExecuted(@NotNull ExecuteCustomButtonResponse response);
    void openUrl(@NotNull String url, @NotNull String contactId);

    void handleNetworkError(int errorCode, @Nullable String message);
    /**
     * Takes two separate flags: whether the actions are assignable, and whether their buttons are
     * enabled.
     */
    void setActionsVisible(boolean assignable, boolean enableButtons);

    void setAttachmentsEnabled(boolean enabled);
    void setRefreshing(boolean refreshing);
    void showContent();
}
