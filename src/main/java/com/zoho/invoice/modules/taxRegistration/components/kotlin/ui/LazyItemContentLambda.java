/*
 * Item content for a lazy list. Given a scope, an index, a composer and change flags, it looks up
 * the item at that index and hands it to the captured item content inside a replace group.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyItemContentLambda implements Function4 {
    public final Function3 $itemContent;
    public final ArrayList $items;

    public LazyItemContentLambda(ArrayList arrayList, Function3 function3) {
        this.$items = arrayList;
        this.$itemContent = function3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        final int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fills in change bits for the scope (4 changed, 2 same) and for the index (32 changed, 16
        // same) only when the caller left those slots empty.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Mask 147 keeps the values 1, 2, 16 and 128, and a result of 146 means both inputs are
        // unchanged, 128 is set and the lowest bit is clear. For example, incoming flags 128 with
        // unchanged inputs become 146, so shouldExecute gets false.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, intValue2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            Object item = this.$items.get(intValue);
            // Each startReplaceGroup has a matching endReplaceGroup, and the inner pair wraps
            // nothing.
            composer.startReplaceGroup(797679386);
            Function3 function3 = this.$itemContent;
            function3.invoke(item, composer, 0);
            composer.startReplaceGroup(25732771);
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
