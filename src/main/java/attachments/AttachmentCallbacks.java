/*
 * Callbacks a host implements to receive attachment results: loaded lists, added items, network
 * errors with a code, messages, and loading-state changes.
 */
package attachments;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface AttachmentCallbacks {
   void handleNetworkError(int errorCode, @Nullable String message);

   void onAttachmentAdded(@Nullable String first, @Nullable String second);

   void onAttachmentsLoaded(@Nullable ArrayList<AttachmentDetails> attachments);

   void setLoading(boolean loading);

   void showMessage(@Nullable String message);
}
