/*
 * Declares how a record is shared from an activity: building the message, subject, text and link
 * strings, deciding from a status and a flag whether sharing is allowed, and either showing a
 * share sheet that reports back through a no-argument callback or starting a share with a push
 * action.
 */
package app.einvoice;

import android.content.Context;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.transactions.common.details.PushToIrpAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareActions {
   @NotNull
   String buildShareMessage(@NotNull Context context, @Nullable String first, @Nullable String second, @Nullable String third);

   @NotNull
   String getShareLink(@NotNull BaseActivity activity, @Nullable String id);

   @NotNull
   String getShareSubject(@NotNull Context context);

   @NotNull
   String getShareText(@NotNull Context context);

   boolean isShareable(@Nullable String status, boolean flag);

   void showShareSheet(@Nullable String id, @NotNull BaseActivity activity, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> callback);

   void startShare(@Nullable String id, @NotNull BaseActivity activity, boolean flag, @NotNull PushToIrpAction action);
}
