/*
 * Reads a Details object from a Bundle under a key chosen by the caller, with getSerializable
 * checking its class.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.os.Bundle;

import com.zoho.invoice.model.transaction.Details;

import java.io.Serializable;

public final class DetailsExtras {
    public static Serializable getDetails(Bundle bundle, String key) {
        return bundle.getSerializable(key, Details.class);
    }
}
