/*
 * Declares what a transaction create or edit screen exposes to its logic: loading and progress
 * control, alerts, confirmations and messages, form switches such as read-only, tax-inclusive and
 * discount, updates to line items, prices and custom fields, and queries such as edit mode,
 * request code, next number, selected location and transaction date. A nested helper gives
 * updateCustomFields a default-argument form, taking the null map and the boolean from a bit mask
 * instead of explicit arguments.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.invoice.model.common.ExchangeRate;
import com.zoho.invoice.model.creditNote.SalesReturnItems;
import com.zoho.invoice.model.items.FIFOPriceDetails;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.organization.metaparams.LocationDetails;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.taxes.model.TaxAuthority;
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemBuildContext;
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionsCallbacks {
    public static final class TransactionsCallbacksDefaults {
        // Bit 1 of the mask passes a null map, bit 2 passes false for the flag.
        public static void updateCustomFields$default(TransactionsCallbacks transactionsCallbacks, HashMap customFields, int mask) {
            // The boolean has no parameter here; it is true whenever bit 2 is clear. For example,
            // mask 0 passes the given map and true, mask 2 passes the map and false, and mask 3
            // passes null and false.
            transactionsCallbacks.updateCustomFields((mask & 1) != 0 ? null : customFields, (mask & 2) == 0);
        }
    }

    /**
     * The item list is annotated non-null, so callers with nothing to add pass an empty list
     * rather than null.
     */
    void addItemsToLineItems(@NotNull ArrayList<ItemDetails> items, boolean flag);

    void clearErrors();

    void clearLineItems();

    void dismissLoading();

    /**
     * The message is nullable, so implementations must handle an error code with no text.
     */
    void handleNetworkError(int errorCode, @Nullable String errorMessage);

    void hideLoading();

    void hideProgressBar();

    void hideSoftKeyboard();

    boolean isEditMode();

    boolean isTaxEnabled();

    void notifyDataChanged();

    void onBackPressed();

    /**
     * The details argument is nullable, so implementations must accept a call with null.
     */
    void onDetailsLoaded(@Nullable Details details);

    void onSaveClicked();

    void refreshLineItems();

    void refreshTotals();

    void setActionsVisible(boolean showPrimary, boolean showSecondary);

    void setCustomerName(@NotNull String customerName);

    void setDiscountEnabled(boolean enabled);

    /**
     * The rate may be null, and the two booleans are passed independently of it.
     */
    void setExchangeRate(@Nullable ExchangeRate exchangeRate, boolean refresh, boolean notifyChange);

    void setFifoPriceDetails(@Nullable ArrayList<FIFOPriceDetails> priceDetails, boolean refresh);

    void setNotes(@Nullable String notes);

    void setReadOnly(boolean readOnly);

    void setSalesReturnItems(@NotNull ArrayList<SalesReturnItems> items);

    void setShowCustomFields(boolean show);

    /**
     * Nullable, unlike setSalesReturnItems above, whose list must be non-null.
     */
    void setTaxAuthorities(@Nullable ArrayList<TaxAuthority> taxAuthorities);

    void setTaxInclusive(boolean taxInclusive);

    void showAddressPicker();

    /**
     * Both title and message are nullable here, as in showConfirmation and showWarning, while
     * showMessage and showToast require non-null text.
     */
    void showAlert(@Nullable String title, @Nullable String message);

    void showAttachments();

    void showConfirmation(@Nullable String title, @Nullable String message);

    void showCurrencySelector();

    void showCustomerSelector();

    void showDatePicker();

    void showDiscardDialog();

    void showDiscountSection();

    void showEmptyState();

    void showMessage(@NotNull String message);

    void showPaymentTerms();

    void showTaxSection();

    void showToast(@NotNull String message);

    void showWarning(@Nullable String title, @Nullable String message);

    void updateButtonStates(boolean enabled, boolean visible);

    void updateCustomFields(@Nullable HashMap<String, Object> customFields, boolean refresh);

    /**
     * Both the request list and its build context are required non-null.
     */
    void updateLineItems(@NotNull ArrayList<LineItemRequest> requests, @NotNull LineItemBuildContext buildContext);

    int getRequestCode();

    /**
     * Annotated to return non-null text, so implementations must return a string even when none is
     * available.
     */
    @NotNull
    String getNextNumber(boolean refresh);

    /**
     * May return null, so callers must check the result before use.
     */
    @Nullable
    LocationDetails getSelectedLocation();

    void resetFields();

    void resetForm();

    /** The saved record as the server returned it. */
    void onTransactionSaved(@Nullable Details transaction);

    /** The date chosen on the form, in yyyy-MM-dd when standardFormat is set. */
    @Nullable
    String getTransactionDate(boolean standardFormat);

    /**
     * Both the path and the URI are nullable, so either may be absent.
     */
    void onFileDownloaded(@Nullable String filePath, @Nullable String fileUri);

    /** The price list's rates for the rows' items (each entry: an item id and its rate). */
    void updateItemPrices(@NotNull ArrayList<LineItem> items, boolean isDateChangeRequest);
}
