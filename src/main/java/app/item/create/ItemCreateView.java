/*
 * Sets the contract an item-creation screen implements so other code can fill its form and report
 * progress. Through it that code pushes item details, package details, custom fields and
 * attachments, toggles the save and inventory controls and the progress bar, and shows errors
 * either for one field or for the whole form. Several setters take nullable data, so an
 * implementation must handle null for each of them.
 */
package app.item.create;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.model.items.ItemPackageDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemCreateView {
    void clearFields();

    /**
     * Receives a numeric error code with an optional message, which may be null.
     */
    void handleNetworkError(int errorCode, @Nullable String message);

    void setAttachments(@Nullable ArrayList<AttachmentDetails> attachments);

    void setCustomFields(@Nullable ArrayList customFields);

    void setCustomFieldsVisible(boolean visible);

    void setInventoryEnabled(boolean enabled);

    void setItemDetails(@Nullable ItemDetails itemDetails);

    void setItemDetailsPreview(@Nullable ItemDetails itemDetails);

    void setPackageDetails(@Nullable ItemPackageDetails itemPackageDetails);

    void setSaveEnabled(boolean enabled);

    /**
     * A null index is allowed, so implementations cannot assume a selection exists.
     */
    void setSelectedIndex(@Nullable Integer index);

    void showError(@Nullable String message);

    void showMessage(@NotNull String message);

    void showProgressBar(boolean show);

    /**
     * Marks one field, found by its tag, with an error, unlike showError, which carries only a
     * message.
     */
    void updateField(@NotNull String tag, @NotNull String errorMessage);
}
