/*
 * Compose content lambda that renders the captured string list through StringListComponent, and
 * skips the group when nothing changed and the composer allows skipping.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;

import stringlist.StringListComponent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListContent implements Function2 {
    public final ArrayList<String> $items;

    public StringListContent(ArrayList<String> arrayList) {
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With flags masked by 11 equal to 2 and skipping allowed, nothing is redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StringListComponent.render(this.$items, composer, 64);
        }
        return Unit.INSTANCE;
    }
}
