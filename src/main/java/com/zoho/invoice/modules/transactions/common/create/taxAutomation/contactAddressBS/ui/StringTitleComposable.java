/*
 * Restart callback that re-runs the verification status composable with the stored text.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringTitleComposable implements Function2 {

    public final String text;

    public final int changedFlags;

    public StringTitleComposable(String text, int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the force bit on the stored flags and ignores the incoming changed value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContactAddressUiKt.renderVerificationStatus(this.text, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
