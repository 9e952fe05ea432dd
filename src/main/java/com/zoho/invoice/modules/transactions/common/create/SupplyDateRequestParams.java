/*
 * An immutable pair of flags saying whether the supply date and the service period may be sent,
 * with equality, hashing and text output based on both values.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SupplyDateRequestParams {
    public final boolean canSendServicePeriod;
    public final boolean canSendSupplyDate;

    /**
     * The constructor takes the supply-date flag first and the service-period flag second, which
     * is the reverse of the field declaration order.
     */
    public SupplyDateRequestParams(boolean canSendSupplyDate, boolean canSendServicePeriod) {
        this.canSendSupplyDate = canSendSupplyDate;
        this.canSendServicePeriod = canSendServicePeriod;
    }

    public final boolean getCanSendServicePeriod() {
        return this.canSendServicePeriod;
    }

    public final boolean getCanSendSupplyDate() {
        return this.canSendSupplyDate;
    }

    @Override
    public final int hashCode() {
        // Example: supply date true and service period false give 1231 * 31 + 1237 = 39398, using
        // Boolean's hash values.
        return Boolean.hashCode(this.canSendServicePeriod) + (Boolean.hashCode(this.canSendSupplyDate) * 31);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SupplyDateRequestParams)) {
            return false;
        }
        SupplyDateRequestParams supplyDateRequestParams = (SupplyDateRequestParams) other;
        // Both flags must match; this agrees with hashCode, which combines the same two fields.
        return this.canSendSupplyDate == supplyDateRequestParams.canSendSupplyDate && this.canSendServicePeriod == supplyDateRequestParams.canSendServicePeriod;
    }

    @Override
    @NotNull
    public final String toString() {
        // Example output: SupplyDateRequestParams(canSendSupplyDate=true,
        // canSendServicePeriod=false).
        return "SupplyDateRequestParams(canSendSupplyDate=" + this.canSendSupplyDate + ", canSendServicePeriod=" + this.canSendServicePeriod + ')';
    }
}
