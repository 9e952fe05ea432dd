/*
 * Composable body that draws a top app bar with the vendor portal settings title on a colour
 * resource, aligned to the horizontal centre, with the held onClick passed into the bar.
 */
package com.zoho.modules.settings.preference.vendorPortal.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZenmeRaSettingsTitle implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onClick;
    public ZenmeRaSettingsTitle(Function0<Unit> function0) {
        this.onClick = function0;
    }

    public Unit invoke(Composer composer, Integer num) {
        if ((num.intValue() & 11) != 2 || !composer.getSkipping()) {
            String title = StringResources_androidKt.stringResource(com.zoho.zsm.R.string.zb_vendor_portal_settings, composer, 0);
            // The true flag and the centre alignment set this bar apart from the sender email
            // bars, which pass false and leave alignment null.
            FinanceComposablesKt.AppTopBar(null, ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_org_creation_info_bg, composer, 0), title, true, Alignment.Companion.getCenterHorizontally(), null, null, this.onClick, composer, 27648, 97);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
