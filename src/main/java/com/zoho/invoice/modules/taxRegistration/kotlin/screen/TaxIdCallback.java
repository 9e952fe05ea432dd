/*
 * A no-argument callback that sends the stored tax registration's id to the submit action, using
 * an empty string when the id is null.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaxIdCallback implements Function0 {
    public final androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction onSubmit;
    public final TaxRegistration taxRegistration;

    public TaxIdCallback(androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction onSubmit, TaxRegistration taxRegistration) {
        this.onSubmit = onSubmit;
        this.taxRegistration = taxRegistration;
    }

    @Override
    public final Object invoke() {
        String taxRegistrationId = this.taxRegistration.getTaxRegistrationId();
        // A null id is replaced with an empty string, so the action receives a non-null String in
        // both cases.
        if (taxRegistrationId == null) {
            taxRegistrationId = "";
        }
        this.onSubmit.invoke(taxRegistrationId);
        // The Unit return satisfies the Function0 contract.
        return Unit.INSTANCE;
    }
}
