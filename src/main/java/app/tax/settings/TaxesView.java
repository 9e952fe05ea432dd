/*
 * Screen operations a tax editor drives: show a possibly null tax, toggle saving, show messages or
 * progress, set up the country spinner, close dialogs, report network errors and supply custom
 * fields.
 */
package app.tax.settings;

import com.zoho.invoice.common.CustomHashMap;
import com.zoho.invoice.modules.taxes.model.Tax;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TaxesView {
    void showTax(@Nullable Tax tax);
    void setSaveButtonEnabled(boolean state);
    void showMessage(@NotNull String message);
    void setupCountrySpinner();
    void refreshView();
    void showProgressBar(boolean show);
    void hideDialog();
    @NotNull
    CustomHashMap<String,String> getCustomFields();
    void handleNetworkError(int errorCode, @Nullable String message);
}
