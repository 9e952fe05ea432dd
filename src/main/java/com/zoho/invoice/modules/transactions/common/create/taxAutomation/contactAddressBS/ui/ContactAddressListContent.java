/*
 * Composable callback that draws the address list header from the UI state's title, subtitle and
 * address count, and passes on the selection callback.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.model.settings.misc.Address;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uistate.ContactAddressUiState;

public final class ContactAddressListContent implements Function2 {

    public final ContactAddressUiState state;

    public final DismissSheetAction onAddressSelected;

    public ContactAddressListContent(ContactAddressUiState uiState, DismissSheetAction onAddressSelected) {
        this.state = uiState;
        this.onAddressSelected = onAddressSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 11 and getting 2 means no input changed, so a skipping composer skips the
        // group. For example, 2 skips and 3 (3 & 11 = 3) renders.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContactAddressUiState uiState = this.state;
            String title = uiState.getTitle();
            String subtitle = uiState.getSubtitle();
            List<Address> addresses = uiState.getAddresses();
            // A null address list counts as 0 addresses.
            AddressHeaderKtKt.addressHeader(title, subtitle, addresses != null ? addresses.size() : 0, this.onAddressSelected, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
