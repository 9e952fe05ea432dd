/*
 * Composable body that draws a top app bar titled with the sender email preferences string on the
 * setting status colour, with the held onClick passed into the bar. Its argument layout matches
 * DeliveryMethodLabel and the bar inside DomainStatusColumn.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SenderEmailPreferencesTitle implements Function2 {
    public final Function0<Unit> onClick;

    public SenderEmailPreferencesTitle(Function0<Unit> function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the masked value equals 2 on a skipping composer. For
        // example, 10 (10 & 11 = 10) still draws.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            String title = StringResources_androidKt.stringResource(com.zoho.zsm.R.string.zb_sender_email_preferences, composer, 0);
            FinanceComposablesKt.AppTopBar(null, ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_setting_status, composer, 0), title, false, null, null, null, this.onClick, composer, 0, 121);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
