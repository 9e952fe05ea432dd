/*
 * Composable lambda that places a material3 SnackbarHost bound to the captured SnackbarHostState.
 * Snackbars shown through that state appear wherever this lambda is composed.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2<Composer, Integer, Unit> {
    public final SnackbarHostState $snackbarHostState;

    public SnackbarHostContent(SnackbarHostState snackbarHostState) {
        this.$snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        if ((num.intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Only the host state is given; the two null arguments leave the modifier and the
            // snackbar content to SnackbarHost's own choices.
            SnackbarHostKt.SnackbarHost(this.$snackbarHostState, null, null, composer2, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
