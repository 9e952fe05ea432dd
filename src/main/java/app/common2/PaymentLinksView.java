/*
 * Callback contract for a screen that displays a loaded PaymentLinks object; its other four
 * methods, covering messages, network errors and loading state, match NetworkErrorView's.
 */
package app.common2;

import com.zoho.invoice.model.payments.PaymentLinks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentLinksView {
    void showPaymentLinks(@NotNull PaymentLinks links);

    void showMessage(@NotNull String message);

    void hideLoading();

    void handleNetworkError(int code, @Nullable String message);

    void showProgressBar(boolean value);

}
