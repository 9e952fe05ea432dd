/*
 * Restarts PlatformNotice for the captured LicenseDetails: invoke casts its first argument to
 * Composer, unboxes and discards the second, and reruns PlatformNotice with bit 0 set on the
 * stored flags.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LicenseDetailsRecomposeLambda implements Function2 {
    public final int changedFlags;
    public final LicenseDetails licenseDetails;

    public LicenseDetailsRecomposeLambda(LicenseDetails licenseDetails, int i) {
        this.licenseDetails = licenseDetails;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing 1 forces the rerun; updateChangedFlags then transforms the stored bits before
        // PlatformNotice reads them.
        SubscriptionPlanScreenKtKt.PlatformNotice(this.licenseDetails, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
