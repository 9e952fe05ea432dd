/*
 * Restarts the address details section after invalidation. It calls the render function again with
 * the four addresses, the read-only flag and the content lambda captured at the first call. The
 * flags the composer passes in are ignored, and the stored changed flags are used instead.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.address.dataclass.AddressCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the address details section with the arguments it was first called with.
 */
public final class AddressPartAScreenContent implements Function2 {
    public final AddressCache firstAddress;
    public final AddressCache secondAddress;
    public final AddressCache thirdAddress;
    public final AddressCache fourthAddress;
    public final boolean readOnly;
    public final Function2 content;
    /**
     * Changed flags of the original call, reused on every restart so parameters are compared as
     * they were the first time.
     */
    public final int changed;

    public AddressPartAScreenContent(AddressCache firstAddress, AddressCache secondAddress, AddressCache thirdAddress,
            AddressCache fourthAddress, boolean readOnly, Function2 content, int changed) {
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.thirdAddress = thirdAddress;
        this.fourthAddress = fourthAddress;
        this.readOnly = readOnly;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing in 1 sets bit 0, which forces the restart to recompose rather than skip; for
        // example, stored flags 6 become 7 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EWayBillPartAScreenKt.renderAddressDetails(firstAddress, secondAddress, thirdAddress, fourthAddress,
                readOnly, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
