/*
 * Restart lambda that calls ValueLayout again with the captured amount, currency symbol, items and
 * click handler whenever its scope recomposes.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StripeTapToPayScreenLambda implements Function2 {
    public final String amount;
    public final int changedFlags;
    public final String currencySymbol;
    public final List items;
    public final Function1 onClick;

    public StripeTapToPayScreenLambda(String str, String str2, List list, Function1 function1, int i) {
        this.amount = str;
        this.currencySymbol = str2;
        this.items = list;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The saved flags get their lowest bit set before
        // updateChangedFlags adjusts them; for example, a saved 0 becomes 1 and 4 becomes 5.
        StripeTapToPayScreenKt.ValueLayout(this.amount, this.currencySymbol, this.items, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
