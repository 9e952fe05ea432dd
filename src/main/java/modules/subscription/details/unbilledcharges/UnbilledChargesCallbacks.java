/*
 * Callback contract for the unbilled charges view: loading, error, message, coded action error,
 * empty state and retry.
 */
package modules.subscription.details.unbilledcharges;

import org.jetbrains.annotations.NotNull;

public interface UnbilledChargesCallbacks {
    void showLoading();

    void showError(@NotNull String message);

    void showMessage(@NotNull String message);

    void onActionError(int errorCode, @NotNull String message);

    void showEmptyState();

    void hideLoading();

    void onRetry();
}
