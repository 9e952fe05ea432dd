/*
 * Draws the currency form's top bar, titled for editing or for creating depending on whether a
 * currency code is present, and passes the click callback through to AppTopBar.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposablesKt;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrencySaveButton implements Function2 {
    public final String $currencyCode;
    public final Function0<Unit> $onClick;

    public CurrencySaveButton(String currencyCode, Function0<Unit> onClick) {
        this.$currencyCode = currencyCode;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An empty code means a new currency, so "" picks zb_new_currency, while a code such
            // as "EUR" picks the edit title.
            boolean isEdit = this.$currencyCode.length() > 0;
            int i = isEdit ? R.string.zohoinvoice_android_currency_edit : R.string.zb_new_currency;
            // Each branch uses its own group key, so switching between edit and new replaces the
            // title's group instead of reusing the other branch's slots.
            String title = com.google.android.gms.internal.play_billing.a_2.b(composer, isEdit ? 822845626 : 822847656, i, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            FinanceComposablesKt.AppTopBar(null, ColorResources_androidKt.colorResource(R.color.zb_disabled_btn_color, composer, 0), title, true, centerHorizontally, null, null, this.$onClick, composer, 27648, 97);
        }
        return Unit.INSTANCE;
    }
}
