/*
 * Compose top-bar content whose title depends on whether the rounding-increment view is showing.
 * That flag selects one of two string resources. The same flag, the screen and the dismiss action
 * are passed into a DismissSheetAction handed to AppTopBar, so the title and the bar's action come
 * from the same state.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposablesKt;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoundingIncrementContent implements Function2 {
    public final boolean showRoundingIncrement;
    public final GeneralPreferenceScreen screen;
    public final Function0<Unit> dismissAction;

    public RoundingIncrementContent(boolean z, GeneralPreferenceScreen generalPreferenceScreen, Function0 function0) {
        this.showRoundingIncrement = z;
        this.screen = generalPreferenceScreen;
        this.dismissAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body when the changed bits equal 2 and the composer allows skipping, the same
        // test the other content classes use.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // When the flag is true the title is the rounding-increment string; when it is false
            // the title is the general preferences string.
            String stringResource = StringResources_androidKt.stringResource(this.showRoundingIncrement ? R.string.zb_android_configure_rounding_increment : R.string.zb_preferences_general, composer, 0);
            // A new DismissSheetAction is built on every recomposition; it carries the flag, the
            // screen and the dismiss action as they are at that moment.
            FinanceComposablesKt.AppTopBar(null, ColorResources_androidKt.colorResource(R.color.zb_setting_status, composer, 0), stringResource, false, null, null, null, new DismissSheetAction(this.showRoundingIncrement, this.screen, this.dismissAction), composer, 0, 121);
        }
        return Unit.INSTANCE;
    }
}
