/*
 * Reads the "violation_type" Bundle entry as a ViolationType using the class-typed getSerializable
 * overload, which needs API level 33.
 */
package app.transactions.violation;

import android.os.Bundle;

import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType;

import java.io.Serializable;

public final class ViolationTypeBundles {
    public static Serializable getViolationType(Bundle bundle) {
        return bundle.getSerializable("violation_type", ViolationType.class);
    }
}
