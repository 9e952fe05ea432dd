/*
 * Returns the Serializable stored under the key tax in a Bundle, or null when that key has no
 * entry.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.os.Bundle;

import java.io.Serializable;

public final class TaxBundleReader {

    public static Serializable getTax(Bundle bundle) {
        return bundle.getSerializable("tax");
    }
}
