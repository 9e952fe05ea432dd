/*
 * Declares the callbacks for a contact's comments and transactions. They cover toggling and
 * refreshing comments, showing the list, reporting added or deleted counts as strings, and
 * general, comment-specific and network errors.
 */
package com.zoho.invoice.modules.contact.details;

import com.zoho.invoice.modules.common.metafields.MetafieldEntry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactDetailsListView {
    void setCommentsEnabled(boolean b);
    void showTransactionDetails(@Nullable String moduleName, @Nullable String transactionId);
    void handleNetworkError(int errorCode, @Nullable String message);
    void refreshComments();
    void showCommentList(@NotNull List<MetafieldEntry> commentsList);
    void hideComments();
    void showCommentAdded(@Nullable String totalComments);
    void showError(@NotNull String message);
    void showCommentDeleted(@Nullable String totalDeletedComments);
    void hideProgress();
    void showCommentError(@NotNull String message);
    void showComments(@Nullable String message);
}
