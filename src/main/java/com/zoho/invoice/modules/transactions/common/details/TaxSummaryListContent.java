/*
 * Compose content for the tax summary bottom sheet. When the captured summary list is present, it
 * renders TaxSummaryContent with the title, the subtitle and an action built from the owning
 * TaxSummaryBottomSheetFragment. When nothing changed and the composer may skip, the group is
 * skipped.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;
import androidx.window.embedding.TransactionActionsFunction0;

import com.zoho.invoice.model.transaction.TaxSummaryDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaxSummaryListContent implements Function2 {
    public final List<TaxSummaryDetails> $taxSummaries;
    public final String $title;
    public final String $subtitle;
    public final TaxSummaryBottomSheetFragment $callback;

    public TaxSummaryListContent(List<TaxSummaryDetails> list, String str, String str2, TaxSummaryBottomSheetFragment taxSummaryBottomSheetFragment) {
        this.$taxSummaries = list;
        this.$title = str;
        this.$subtitle = str2;
        this.$callback = taxSummaryBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List<TaxSummaryDetails> list = this.$taxSummaries;
            // A null list draws nothing, while an empty list is still passed on and rendered.
            if (list != null) {
                // The action wraps the fragment in a TransactionActionsFunction0 tagged 3, so
                // invoking it calls back into the fragment that owns this sheet.
                TaxSummaryComposablesKt.TaxSummaryContent(list, this.$title, this.$subtitle, (kotlin.jvm.functions.Function0) new TransactionActionsFunction0(this.$callback, 3), composer, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
