/*
 * Reads the billing address out of a saved-state Bundle under the key billing_address, using the
 * class-typed lookup for Address.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm;

import android.os.Bundle;

import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;

public final class BillingAddressArgs {

    public static Serializable getBillingAddress(Bundle savedStateHandle) {
        return savedStateHandle.getSerializable("billing_address", Address.class);
    }
}
