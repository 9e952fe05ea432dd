/*
 * Draws the plan status content by forwarding thirteen captured values to planStatusContent,
 * unless the incoming flags and the Composer allow the group to be skipped. The constructor stores
 * those values in final fields, so every invoke passes the same values and new values need a new
 * instance.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.material3.SelectPlanToExploreAction;
import androidx.compose.runtime.Composer;

import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions;
import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import subscription.ui.InAppSubscribeUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkippableContentLambda implements Function2 {
    public final boolean $enabled;
    public final GettingStartedAndSubscribeActions $features;
    public final InAppSubscribeUiState $modelState;
    public final LicenseDetails $plan;
    public final int $subDescRes;
    public final String $subtitleText;
    public final int $titleRes;
    public final Function0<String> $titleToImage;
    public final boolean $visible;
    public final SelectPlanToExploreAction $appearance;
    public final boolean $withEnabled;
    public final Function0<String> onResult;
    public final Function0<Unit> onAction;

    /**
     * Each argument is assigned to the field matching its position in planStatusContent's argument
     * list; the field declarations above follow a different order.
     */
    public SkippableContentLambda(InAppSubscribeUiState inAppSubscribeUiState, GettingStartedAndSubscribeActions features, LicenseDetails licenseDetails, boolean z, boolean z2, Function0 function0, SelectPlanToExploreAction appearance, Function0 function02, int i, int i2, String str, Function0 function03, boolean z3) {
        this.$modelState = inAppSubscribeUiState;
        this.$features = features;
        this.$plan = licenseDetails;
        this.$withEnabled = z;
        this.$visible = z2;
        this.$titleToImage = function0;
        this.$appearance = appearance;
        this.onAction = function02;
        this.$titleRes = i;
        this.$subDescRes = i2;
        this.$subtitleText = str;
        this.onResult = function03;
        this.$enabled = z3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masks bits 0, 1 and 3 (value 11) and skips only when bit 1 alone is set and the Composer
        // is skipping: flags 2 skips, flags 3 has bit 0 set and runs, flags 10 has bit 3 set and
        // runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            // skipToGroupEnd keeps the previously composed content in place instead of re-running
            // planStatusContent.
            composer.skipToGroupEnd();
        } else {
            // The fields in constructor order are planStatusContent's parameters in order ($withEnabled is
            // isPAgeNeedToSet, $visible isUserSurvey, $titleToImage orgDateFormat, $appearance setSelectedPlanToExplore,
            // onAction onCancelPlanClick, $titleRes trialDaysLeft, $subDescRes planType, $subtitleText orgMode, onResult
            // orgCurrencyFormat, $enabled isCloudInvoiceTSCancelled); 520 and 0 are its two changed-flag arguments.
            SubscriptionPlanScreenKtKt.planStatusContent(this.$modelState, this.$features, this.$plan, this.$withEnabled, this.$visible, this.$titleToImage, this.$appearance, this.onAction, this.$titleRes, this.$subDescRes, this.$subtitleText, this.onResult, this.$enabled, composer, 520, 0);
        }
        return Unit.INSTANCE;
    }
}
