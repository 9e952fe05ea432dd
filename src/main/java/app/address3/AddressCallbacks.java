/*
 * Callback contract through which address logic reports to its screen: network errors as a code
 * plus optional message, progress and editable state, four field-visibility flags, the company or
 * dispatcher address, a country list, and a detail list with three flags.
 */
package app.address3;

import com.zoho.invoice.model.common.CommonDetails;
import com.zoho.invoice.model.common.Country;
import com.zoho.invoice.model.settings.misc.Address;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddressCallbacks {
    void handleNetworkError(int i, @Nullable String str);

    void setEditable(boolean z);

    void setFieldVisibility(boolean z, boolean z2, boolean z3, boolean z4);

    void showCompanyAddress(@Nullable Address address);

    void showCountries(@Nullable ArrayList<Country> arrayList);

    void showDetailsList(@Nullable ArrayList<CommonDetails> arrayList, boolean z, boolean z2, boolean z3);

    void showDispatcherAddress(@Nullable Address address);

    void showMessage(@NotNull String str);

    void showProgressBar(boolean z);
}
