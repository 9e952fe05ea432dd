/*
 * Screen callbacks to toggle progress, report a network error with an optional message, and retry.
 */
package app.ui.callbacks;

import org.jetbrains.annotations.Nullable;

public interface ProgressErrorView {
    void showProgressBar(boolean show);

    void handleNetworkError(int errorCode, @Nullable String errorMessage);

    void onRetry();
}
