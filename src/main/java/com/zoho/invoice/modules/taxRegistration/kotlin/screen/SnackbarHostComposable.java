/*
 * Compose content that draws a Material 3 SnackbarHost bound to the stored SnackbarHostState, so
 * snackbars shown through that state appear wherever this content is placed.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostComposable implements Function2 {
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostComposable(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // The body runs unless the masked change bits equal 2 and the composer reports it may
        // skip; in that case the whole group is skipped.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
