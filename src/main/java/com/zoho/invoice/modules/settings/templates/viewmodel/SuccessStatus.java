/*
 * Holds three yes/no outcomes of a template action, built from one bit mask, with equality and
 * hashing over all three flags.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SuccessStatus {
    public final boolean deleted;
    public final boolean setAsDefault;
    public final boolean templateUpdatedForTransaction;

    // A set bit in the mask leaves the matching flag false, a clear bit makes it true.
    public SuccessStatus(int i) {
        // Bit value 1 drives setAsDefault, 2 drives deleted and 4 drives
        // templateUpdatedForTransaction. Mask 5 gives false, true, false, and mask 0 gives all
        // true.
        this.setAsDefault = (i & 1) == 0;
        this.deleted = (i & 2) == 0;
        this.templateUpdatedForTransaction = (i & 4) == 0;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessStatus)) {
            return false;
        }
        SuccessStatus successStatus = (SuccessStatus) obj;
        return this.setAsDefault == successStatus.setAsDefault && this.deleted == successStatus.deleted && this.templateUpdatedForTransaction == successStatus.templateUpdatedForTransaction;
    }

    @Override
    public final int hashCode() {
        // Combines the flags in the same order that equals compares them, so equal instances get
        // equal hashes. Each step multiplies the running value by 31 before adding the next flag's
        // hash.
        return (Boolean.hashCode(this.setAsDefault) * 31 + Boolean.hashCode(this.deleted)) * 31 + Boolean.hashCode(this.templateUpdatedForTransaction);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SuccessStatus(setAsDefault=" + this.setAsDefault + ", deleted=" + this.deleted
                + ", templateUpdatedForTransaction=" + this.templateUpdatedForTransaction + ")";
    }
}
