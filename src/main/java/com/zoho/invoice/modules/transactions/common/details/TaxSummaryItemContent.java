package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.compose.components.VerticalSpacer;
import com.zoho.invoice.model.transaction.TaxSummaryDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Item lambda for an indexed lazy list. It draws one tax summary row and a divider between rows.
 */
public final class TaxSummaryItemContent implements Function4 {
    public final List<TaxSummaryDetails> $summaries;
    public final List<TaxSummaryDetails> $allSummaries;

    public TaxSummaryItemContent(List<TaxSummaryDetails> list, List<TaxSummaryDetails> list2) {
        this.$summaries = list;
        this.$allSummaries = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller gave no change info for the scope or index, the composer compares them
        // itself. It sets the changed bit (4 or 32) or the unchanged bit (2 or 16).
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Masking with 147 and getting 146 means neither input changed. Execution can then be
        // skipped unless forced.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, intValue2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            TaxSummaryDetails taxSummaryDetails = this.$summaries.get(intValue);
            composer.startReplaceGroup(-783492612);
            TaxSummaryComposablesKt.TaxSummaryItem(taxSummaryDetails, composer, 0);
            composer.startReplaceGroup(-1826387754);
            // No divider follows the last row. The index is checked against the size of
            // $allSummaries, not $summaries, so the two lists must stay the same length. For
            // example, with 3 rows, dividers follow indexes 0 and 1.
            if (intValue != this.$allSummaries.size() - 1) {
                VerticalSpacer.render$default(0.0f, 0L, composer, 0, 3);
            }
            // The end calls close the two replace groups in reverse order of opening.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
