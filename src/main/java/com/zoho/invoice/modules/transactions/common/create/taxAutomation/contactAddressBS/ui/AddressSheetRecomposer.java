/*
 * Compose's restart callback for the address sheet: when the runtime calls it with a composer and
 * an int, it renders renderAddressSheet again with the captured address, list, selectable flag,
 * animation spec and state.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.animation.core.VerifiedAddressAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.z;

import com.zoho.invoice.model.settings.misc.Address;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSheetRecomposer implements Function2 {
    public final Address $address;
    public final List $addresses;
    public final boolean $selectable;
    public final VerifiedAddressAction $animationSpec;
    public final z $state;
    public final int $$changed;

    public AddressSheetRecomposer(Address address, List list, boolean z, VerifiedAddressAction animationSpec, z state, int i) {
        this.$address = address;
        this.$addresses = list;
        this.$selectable = z;
        this.$animationSpec = animationSpec;
        this.$state = state;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The captured changed flags are reused with the low bit set, which Compose reads as a
        // request to run the body again rather than skip it.
        AddressSheetComposables.renderAddressSheet(this.$address, this.$addresses, this.$selectable, this.$animationSpec, this.$state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
