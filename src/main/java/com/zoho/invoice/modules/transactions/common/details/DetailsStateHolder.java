/*
 * Mutable holder for an optional DetailsFragmentRef, marked for Compose as stable with zero
 * parameters.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DetailsStateHolder {
    @Nullable
    public DetailsFragmentRef holder;
}
