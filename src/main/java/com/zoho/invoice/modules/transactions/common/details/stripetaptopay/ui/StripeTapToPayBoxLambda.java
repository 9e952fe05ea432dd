/*
 * Composable content for a box scope that draws the tap-to-pay screen's bottom action bar from the
 * captured UI state, current event, dependencies and event callback.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StripeTapToPayBoxLambda implements Function2 {
    public final com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 dependencies;
    public final BoxScope boxScope;
    public final taptopaystate.StripeTapToPayEvent event;
    public final Function1 onEvent;
    public final taptopaystate.StripeTapToPayUiState uiState;

    public StripeTapToPayBoxLambda(BoxScopeInstance boxScopeInstance, taptopaystate.StripeTapToPayUiState stripeTapToPayUiState, taptopaystate.StripeTapToPayEvent stripeTapToPayEvent, com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 dependencies, Function1 function1) {
        this.boxScope = boxScopeInstance;
        this.uiState = stripeTapToPayUiState;
        this.event = stripeTapToPayEvent;
        this.dependencies = dependencies;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Compose changed bits: the group is skipped only when masking with 11 leaves exactly 2
        // and the composer allows skipping. For example, 2 skips, while 3 gives 3 and composes.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Two booleans are derived here: the second argument is true when the amount string is
            // empty (for example ""), and the third is true only when the event is Processing.
            StripeTapToPayScreenKt.BottomActionBar(this.boxScope, this.uiState.amount.length() == 0, this.event instanceof taptopaystate.StripeTapToPayEvent.Processing, this.dependencies, this.onEvent, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
