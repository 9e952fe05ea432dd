package com.zoho.invoice.modules.contact.create.contact;

import android.content.Intent;

import com.zoho.invoice.modules.taxes.model.Tax;

import java.io.Serializable;

/** Reads the "tax" extra of an {@link Intent} as a {@link Tax}. */
public final class IntentTaxHelper {

    /**
     * The typed overload of getSerializableExtra exists only from API 33 onward; the result is
     * null when the extra is absent.
     */
    public static Serializable getTaxExtra(Intent intent) {
        return intent.getSerializableExtra("tax", Tax.class);
    }
}
