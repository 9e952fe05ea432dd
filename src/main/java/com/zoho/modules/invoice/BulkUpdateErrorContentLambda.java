/*
 * Compose content lambda that renders BulkUpdateErrorScreen for the stored error rows. It also
 * hands that screen a callback built from the bottom sheet and remembered across recompositions.
 * The callback is rebuilt only when the sheet instance changes.
 */
package com.zoho.modules.invoice;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BulkUpdateErrorContentLambda implements Function2 {
    public final List<BulkUpdateErrorRow> errorRows;
    public final BulkUpdateErrorBottomSheet startupTask;

    public BulkUpdateErrorContentLambda(List<BulkUpdateErrorRow> errorRows, BulkUpdateErrorBottomSheet startupTask) {
        this.errorRows = errorRows;
        this.startupTask = startupTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking the changed argument with 11 and finding 2 means no input changed, and if the
        // composer is also skipping, the whole body is skipped. Any other value, or a non-skipping
        // composer, runs the body.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-897665462);
            BulkUpdateErrorBottomSheet bulkUpdateErrorBottomSheet = this.startupTask;
            boolean changedInstance = composer.changed(bulkUpdateErrorBottomSheet);
            Object rememberedValue = composer.rememberedValue();
            // A new callback is built only when the sheet instance differs from the last
            // composition or nothing has been remembered yet. Otherwise the same Function0 object
            // is reused, so the screen does not see a changed argument.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new com.stripe.android.paymentsheet.verticalmode.l_2(bulkUpdateErrorBottomSheet, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The remembered value is cast to Function0 here, so whatever is stored must implement
            // it.
            BulkUpdateErrorScreenKt.BulkUpdateErrorScreen(this.errorRows, (Function0) rememberedValue, composer, 8);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
