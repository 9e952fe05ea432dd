/*
 * Callback contract for reporting a network failure by code with an optional message, toggling the
 * progress bar, showing a message and hiding loading.
 */
package app.errors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NetworkErrorView {
    void handleNetworkError(int code, @Nullable String message);
    void showProgressBar(boolean value);
    void showMessage(@NotNull String message);
    void hideLoading();
}
