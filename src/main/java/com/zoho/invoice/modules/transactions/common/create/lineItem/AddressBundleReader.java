/*
 * Reads the "address" entry from a bundle with the typed getSerializable overload, which returns
 * null when the key is missing or holds another type.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.Bundle;

import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;

public final class AddressBundleReader {

    public static Serializable getAddress(Bundle bundle) {
        return bundle.getSerializable("address", Address.class);
    }

}
