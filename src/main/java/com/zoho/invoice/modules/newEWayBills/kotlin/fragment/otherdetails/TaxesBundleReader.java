package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class TaxesBundleReader {
    // Reads the "taxes" list stored in the bundle.
    public static Serializable getTaxesFromBundle(Bundle bundle) {
        // Returns null when the key is absent or the stored value is not an ArrayList.
        return bundle.getSerializable("taxes", ArrayList.class);
    }
}
