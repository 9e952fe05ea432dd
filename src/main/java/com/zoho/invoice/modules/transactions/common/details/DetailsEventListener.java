/*
 * Callback contract the details screen logic uses to drive its UI: loading and progress state,
 * fetched, updated or previewed details, deletion and conversion results, sharing, dialogs,
 * snackbars and errors, attachments, SMS details, status changes and item selection.
 */
package com.zoho.invoice.modules.transactions.common.details;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.model.transaction.SmsNotifyDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailsEventListener {
    void onLoadingChanged(boolean isLoading);
    /**
     * Details are declared nullable, so implementations must cope with a fetch that produced no
     * details.
     */
    void onDetailsFetched(@Nullable Details details);
    void onDetailsUpdated(@Nullable Details details);
    void onDeleteSuccess();
    void showEmptyState();
    void showShareLink(@NotNull String link);
    void showWarning(@NotNull String message);
    void hideKeyboard();
    void showSnackbar(@Nullable String message);
    void onRetry();
    void setMenuVisible(boolean visible);
    void onCustomButtonExecuted(@NotNull ExecuteCustomButtonResponse response);
    void onConvertSuccess();
    /**
     * Only the title may be null; body and url are declared non-null.
     */
    void onShareRequested(@Nullable String title, @NotNull String body, @NotNull String url);
    void onPreviewLoaded(@Nullable Details details);
    void showErrorMessage(@NotNull String message);
    void onSmsDetailsLoaded(@NotNull SmsNotifyDetails smsNotifyDetails);
    void onStatusChanged(@NotNull String newStatus);
    void showDialog(@NotNull String title, @NotNull String msg);
    /**
     * Takes a numeric error code with an optional message, matching the method of the same name on
     * DetailsViewCallbacks.
     */
    void handleNetworkError(int errorCode, @Nullable String message);
    void openUrl(@NotNull String url);
    void onAttachmentsCleared();
    void dismissDialog();
    void setTitle2(@Nullable String title);
    void updateAttachments(@Nullable ArrayList<AttachmentDetails> attachments);
    void setProgressVisible(boolean visible);
    void updateButtons(boolean pdf, boolean copy);
    void updateDisplay(boolean primary);
    void onItemsSelected(int transactionID, @NotNull ArrayList<String> itemRefs);
}
