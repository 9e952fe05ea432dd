/*
 * Renders one row of a lazy list. Given the item scope, an index, a Composer and changed flags, it
 * fetches the Pair at that index from the captured list and draws a vertical spacer followed by
 * FeatureBulletRow. It first merges whether the scope and index changed into the flags, so the
 * Composer can skip unchanged rows.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.compose.components.VerticalSpacer;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyItemContentLambda implements Function4 {
    /**
     * Backing list for the rows; every index passed to invoke must be within its bounds or get
     * throws.
     */
    public final ArrayList items;

    public LazyItemContentLambda(ArrayList list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Merge the scope's and index's changed state into the incoming flags
        int dirty;
        if ((intValue2 & 6) == 0) {
            // With no incoming information on the scope (bits 1 and 2 both clear), the Composer is
            // asked: 4 marks it changed, 2 unchanged.
            dirty = (composer.changed(items) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            // Same for the index in bits 4 and 5: 32 marks it changed, 16 unchanged.
            dirty |= composer.changed(intValue) ? 32 : 16;
        }
        // The body is skippable only when the masked flags equal 146 with bit 0 clear: incoming
        // 128 with an unchanged scope (2) and index (16) gives 146, while incoming 0 gives 18 and
        // runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            Pair pair = (Pair) this.items.get(intValue);
            // The replace group opened here must be closed by endReplaceGroup before returning, so
            // the two calls stay paired.
            composer.startReplaceGroup(1413660422);
            VerticalSpacer.Spacer(0, 0, composer, 1);
            SubscriptionScreensKt.FeatureBulletRow(pair, composer, 0);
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
