/*
 * Reruns showUpgradeTodayBanner with the LicenseDetails and flags captured at construction
 * whenever the Compose runtime restarts that scope; invoke receives only a Composer and an
 * Integer.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LicenseDetailsFlagRecomposeLambda implements Function2 {
    public final int changedFlags;
    /**
     * Passed unchanged to every rerun; since the field is final, the banner only sees different
     * license details through a new lambda instance.
     */
    public final LicenseDetails licenseDetails;

    public LicenseDetailsFlagRecomposeLambda(LicenseDetails licenseDetails, int i) {
        this.licenseDetails = licenseDetails;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SubscriptionPlanScreenKtKt.showUpgradeTodayBanner(this.licenseDetails, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
