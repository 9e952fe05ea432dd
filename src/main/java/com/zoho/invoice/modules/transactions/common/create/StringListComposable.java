/*
 * Compose content that shows the exception revisit banner for the stored string list and flag, and
 * draws nothing when the list is null.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import exception.revisit.banner.ExceptionRevisitBanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListComposable implements Function2 {
    public final boolean flag;
    public final ArrayList<String> values;

    public StringListComposable(ArrayList<String> values, boolean flag) {
        this.values = values;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // Skipping happens only when the masked change bits equal 2 and the composer allows it.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            ArrayList<String> values = this.values;
            // A null list means no banner is drawn; the group is still entered rather than
            // skipped.
            if (values != null) {
                ExceptionRevisitBanner.showExceptionRevisitBanner(values, this.flag, composer, 64);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
