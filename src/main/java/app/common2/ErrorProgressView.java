/*
 * Callback contract for a screen that reports plain messages, messages with a long-toast flag,
 * network errors by code, and the loading and progress state.
 */
package app.common2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorProgressView {
    void showMessage(@NotNull String message);
    void showMessageWithStatus(@Nullable String message, boolean isLongToast);
    void hideLoading();
    void handleNetworkError(int code, @Nullable String message);
    void showProgressBar(boolean value);

}
