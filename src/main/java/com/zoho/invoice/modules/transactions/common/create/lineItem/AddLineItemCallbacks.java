/*
 * Callbacks the line-item editor sends back to its host. They report item details and FIFO price
 * loads, item clearing or type changes, category choice, text updates and save completion. They
 * also toggle discount, search and tax controls and the progress bar, report network and
 * tracking-detail errors, select a warehouse location and update price-list rates.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import com.zoho.invoice.model.items.FIFOPriceDetails;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddLineItemCallbacks {

    void onFifoPriceLoaded(@Nullable FIFOPriceDetails p1);

    void onItemCleared();

    void onItemDetailsLoaded(@NotNull ItemDetails p1);

    void onItemDetailsUpdated(@NotNull ItemDetails p1, boolean p2);

    void onItemTypeChanged(int p1);

    void onProductCategorySelected(@Nullable ProductCategory p1, boolean p2);

    void onSaveComplete();

    void onTextUpdated(@Nullable String p1, boolean p2);

    void setDiscountVisible(boolean p1);

    void setSearchEnabled(boolean p1);

    void setTaxEnabled(boolean p1);

    void showProgressBar(boolean p1);

    void handleNetworkError(int p1, @Nullable String p2);

    void showInvalidTrackingDetailsError(boolean isSerialNumber);

    void updateWarehouseLocationSelection(int locationIndex);

    /** The price list's rate for the row's item. */
    void updatePriceListRates(@NotNull LineItem item, boolean isQuantityChange);

}
