/*
 * Declares the callbacks that the code driving a contact create or edit screen uses on it. They
 * cover loading and progress state, loaded and saved contacts, single form fields, metafield
 * display, dialogs and error reporting.
 */
package com.zoho.invoice.modules.contact.create.contact;

import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.modules.common.metafields.MetafieldDetails;
import com.zoho.invoice.modules.common.metafields.MetafieldItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactFormView {


    void refreshView();
    void hideKeyboard();
    void setLoading(boolean isSalutationLoading);
    void showProgressBar(boolean isSalutationLoading);

    void onContactLoaded(@Nullable ContactDetails contact);
    void onContactSaved(@Nullable ContactDetails contact);
    void setSaveEnabled(boolean enabled);
    void setContactName(@NotNull String text);
    @NotNull
    String getContactType();
    void setCustomerDetails(@Nullable String id, @Nullable String name);
    void setTaxEnabled(boolean enabled);

    /**
     * Takes both the items to render and their details, while showMetafieldDetails passes only the
     * details.
     */
    void showMetafields(@NotNull List<MetafieldItem> items, @NotNull MetafieldDetails details);

    void showMetafieldDetails(@NotNull MetafieldDetails details);

    void showContactTypes();
    void dismissDialog();
    void showValidationError();
    void showError(@NotNull String errorMessage);
    /**
     * Reports a numeric error code with an optional message, unlike showError, which needs a
     * non-null message.
     */
    void handleNetworkError(int errorCode, @Nullable String errorMessage);
    void showDiscardDialog();
}
