/*
 * Composable body that places a SnackbarHost for the given host state and renders each snackbar
 * with a shared composable lambda kept in a singleton.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SnackbarHostContent implements Function2 {
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostContent(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;

        // Stability check for Composer + int
        if ((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {

            // The singleton lambda is the same instance on every run, so no new content lambda is
            // created when this body recomposes.
            ComposableLambda snackbarContent = CustomModuleDetailComposableSingletons.snackbarContent;

            // The modifier is null; snackbars are shown whenever the host state is given one to
            // display.
            SnackbarHostKt.SnackbarHost(
                    snackbarHostState,
                    null, // modifier
                    (Function3) snackbarContent,
                    it,
                    390,
                    2
            );
        }

        return Unit.INSTANCE;
    }
}
