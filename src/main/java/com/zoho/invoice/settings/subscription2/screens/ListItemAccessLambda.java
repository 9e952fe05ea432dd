/*
 * Maps a lazy-list index to a value by reading that index from the captured list and returning
 * null for it.
 */
package com.zoho.invoice.settings.subscription2.screens;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessLambda implements Function1 {
    public final ArrayList items;

    public ListItemAccessLambda(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        // Always null; the get above still throws for an out-of-range index.
        return null;
    }
}
