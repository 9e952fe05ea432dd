/*
 * Dialog content lambda that, unless skipped, places ProgressInvoiceColumnLambda for the fragment
 * inside the theme's surface. The inner lambda is remembered under a fixed key.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressInvDialogLambda implements Function2 {
    public final ProgressInvoiceFragment fragment;

    public ProgressInvDialogLambda(ProgressInvoiceFragment progressInvoiceFragment) {
        this.fragment = progressInvoiceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed bits masked by 11 equal 2 and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            theme.ComposeTheme.INSTANCE.SurfaceComponent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(376493455, true, new ProgressInvoiceColumnLambda(this.fragment), composer, 54), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
