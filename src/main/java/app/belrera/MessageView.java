/*
 * Callback contract for a screen that shows messages, network errors, progress and refresh, and
 * hides a dialog.
 */
package app.belrera;

import org.jetbrains.annotations.NotNull;

public interface MessageView {
    void showMessage(@NotNull String errorMessage);
    void handleNetworkError(int errorCode, @NotNull String errorMessage);
    void onRefresh();
    void hideDialog();

    void showProgressBar(boolean show);
}
