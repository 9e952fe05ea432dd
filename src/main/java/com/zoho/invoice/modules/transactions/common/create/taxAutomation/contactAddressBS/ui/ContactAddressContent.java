/*
 * Restart callback that re-runs the original-address composable with the stored address, ID and
 * flags.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.misc.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactAddressContent implements Function2 {

    public final Address address;

    public final long addressId;

    public final int changedFlags;

    public ContactAddressContent(Address address, long addressId, int changedFlags) {
        this.address = address;
        this.addressId = addressId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the lowest changed bit, which Compose uses to force the call to run; the
        // incoming changed value is read but not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AddressSheetComposables.renderOriginalAddress(this.address, this.addressId, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
