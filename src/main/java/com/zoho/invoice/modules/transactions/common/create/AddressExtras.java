/*
 * Reads the Address stored under the selected_address key of a Bundle, using the class-checked
 * getSerializable overload.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.os.Bundle;

import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;

public final class AddressExtras {
    public static Serializable getSelectedAddress(Bundle bundle) {
        return bundle.getSerializable("selected_address", Address.class);
    }
}
