/*
 * Callback contract for attachment work: network errors as code plus optional message, the chosen
 * attachment, and progress display.
 */
package app.attachments;

import com.zoho.finance.model.AttachmentDetails;

import org.jetbrains.annotations.Nullable;

public interface AttachmentCallbacks {
    void handleNetworkError(int i, @Nullable String str);

    void onAttachmentSelected(@Nullable AttachmentDetails attachmentDetails);

    void showProgressBar(boolean z);
}
