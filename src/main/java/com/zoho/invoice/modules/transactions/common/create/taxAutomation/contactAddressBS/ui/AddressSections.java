/*
 * Builds the billing and shipping address slots from one UI state. Both slots take the state's
 * verify, validation-in-progress and add-address flags.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import com.zoho.zsm.R;

import uistate.ContactAddressUiState;

public final class AddressSections {

    /**
     * Billing uses a 10dp corner dimension, the key "billing_address" and the trailing flags true,
     * false.
     */
    public static final AddressViewSlot toBillingSection(ContactAddressUiState uiState) {
        int titleResId = R.string.zohoinvoice_android_common_customer_billingaddress;
        int cornerResId = R.dimen.zb_dimen_10dp;
        return new AddressViewSlot(uiState.getBillingAddress(), titleResId, cornerResId, uiState.getCanVerifyAddress(),
                uiState.isAddressValidationInProgress(), uiState.getCanAddAdditionalAddress(), "billing_address", true, false);
    }

    /**
     * Shipping differs from billing only in its address, title, a 16dp corner dimension, the key
     * "shipping_address" and the trailing flags reversed to false, true.
     */
    public static final AddressViewSlot toShippingSection(ContactAddressUiState uiState) {
        int titleResId = R.string.zohoinvoice_android_common_customer_shippingaddress;
        int cornerResId = R.dimen.zb_dimen_16dp;
        return new AddressViewSlot(uiState.getShippingAddress(), titleResId, cornerResId, uiState.getCanVerifyAddress(),
                uiState.isAddressValidationInProgress(), uiState.getCanAddAdditionalAddress(), "shipping_address", false, true);
    }

}
