/*
 * Screen contract for subscription details: calls that move the display between loading, empty and
 * content states, set whether it can be edited, and put messages and a title on it.
 */
package modules.product.details;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionDetailsView {
    void refresh();

    void setEditable(boolean editable);

    void showEmptyState();

    void showLoading();

    void showMessage(int i, @NotNull String str);

    void showTitle(@NotNull String str);
}
