/*
 * Callback that reports a result with an optional integer code, or shows a titled dialog.
 */
package app.paymentgateway;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActionCallback {
   void onResult(@Nullable Integer code, @Nullable Object result);

   void showDialog(@NotNull String title, @NotNull String message);
}
