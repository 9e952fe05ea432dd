/*
 * View contract for the payment edit screen. Its caller pushes loaded payment details, the
 * exchange rate, custom fields and draft or editable modes into it. It also switches progress
 * indicators and the save button, and shows network errors, messages and save success to the user.
 */
package payment;

import com.zoho.invoice.model.common.ExchangeRate;
import com.zoho.invoice.model.organization.metaparams.LocationDetails;
import com.zoho.invoice.model.payments.PaymentsEditPage;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentsEditView {
    void clearSelection();

    void finishEditing();

    @Nullable
    LocationDetails getLocationDetails();

    /**
     * Takes an error code with an optional message that may be null.
     */
    void handleNetworkError(int error, @Nullable String errorMessage);

    void refreshView();

    void resetForm();

    void setCustomFields(@Nullable HashMap<String, Object> customFieldHash);

    void setDraftMode(boolean draftMode);

    void setEditable(boolean editable);

    void setExchangeRate(@Nullable ExchangeRate rate);

    /**
     * Accepts null, so implementations must handle the case where no payment is loaded.
     */
    void setPaymentDetails(@Nullable PaymentsEditPage item);

    void setSaveEnabled(boolean enabled);

    void showMessage(@NotNull String message);

    void showProgressBar(boolean show);

    /**
     * Shown while the exchange rate of the payment's currency and date is being fetched.
     */
    void showExchangeRateProgress(boolean show);

    void showSaveSuccess();
}
