/*
 * Callback contract for the subscription overview: refresh or close the screen, show details, a
 * titled message, an error or a coded action error, and hide progress.
 */
package modules.subscription.details.overview;

import modules.subscription.model.SubscriptionDetails;

import org.jetbrains.annotations.NotNull;

public interface OverviewCallbacks {
    void refreshDetails();

    void closeScreen();

    void showDetails(@NotNull SubscriptionDetails details);

    void showMessageDialog(@NotNull String title, @NotNull String message);

    void showError(@NotNull String message);

    void onActionError(int errorCode, @NotNull String message);

    void hideProgress();
}
