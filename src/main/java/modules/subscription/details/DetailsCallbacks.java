/*
 * Callback contract for an error-coded message and for a selection with optional code and value.
 */
package modules.subscription.details;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailsCallbacks {
    void onMessage(int errorCode, @NotNull String message);

    void onSelection(@Nullable Integer code, @Nullable Object value);
}
