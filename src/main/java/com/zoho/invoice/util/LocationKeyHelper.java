package com.zoho.invoice.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper for choosing between the location and the warehouse key.
 */
@StabilityInferred(parameters = 0)
public final class LocationKeyHelper {

    @NotNull
    public static String getLocationKey() {
        // Selects the column name used for lookups: location_id when locations are on,
        // warehouse_id otherwise.
        if (isLocationEnabled()) {
            return "location_id";
        } else {
            return "warehouse_id";
        }
    }

    /** The label of a transaction's location: "Location" when locations are on, "Branch" otherwise. */
    @NotNull
    public static String getLocationOrBranchLabel(@NotNull android.content.Context context) {
        return context.getString(isLocationEnabled() ? com.zoho.zsm.R.string.zohoinvoice_location : com.zoho.zsm.R.string.zb_branch);
    }

    public static boolean isLocationEnabled() {
        // Cached once known; looked up again while still null.
        if (locationEnabled == null) {
            // A null lookup result is not cached, so the next call tries again and until then the
            // method returns false.
            locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.INSTANCE);
        }
        return locationEnabled != null ? locationEnabled.booleanValue() : false;
    }

    @Nullable
    public static Boolean locationEnabled;
}
