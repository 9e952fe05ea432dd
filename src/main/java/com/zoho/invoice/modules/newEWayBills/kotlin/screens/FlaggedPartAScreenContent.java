/*
 * Restart lambda for one address card. When the card's scope is invalidated, it calls
 * renderAddressSection again with the enabled flag, title resource, position, address, lock state
 * and label stored at the first call. The flags the composer passes in are ignored.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.address.dataclass.AddressCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes an address card with the arguments it was first called with.
 */
public final class FlaggedPartAScreenContent implements Function2 {
    public final boolean enabled;
    public final int titleResId;
    public final int index;
    public final AddressCache address;
    public final boolean isLocked;
    public final String label;
    /**
     * Flags from the first call; each restart passes them on with bit 0 set.
     */
    public final int changed;

    public FlaggedPartAScreenContent(boolean enabled, int titleResId, int index, AddressCache address, boolean isLocked,
            String label, int changed) {
        this.enabled = enabled;
        this.titleResId = titleResId;
        this.index = index;
        this.address = address;
        this.isLocked = isLocked;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With bit 0 forced on, the card recomposes instead of skipping; for stored flags 0, the
        // value passed to updateChangedFlags is 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EWayBillPartAScreenKt.renderAddressSection(enabled, titleResId, index, address, isLocked, label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
