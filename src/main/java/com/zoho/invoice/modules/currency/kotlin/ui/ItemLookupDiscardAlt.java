/*
 * Fetches the captured list's element at the given index, ignores it and always returns null, so
 * the only effect is that List.get throws for a bad index.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemLookupDiscardAlt implements Function1<Integer, Object> {
    public final List $underlyingList;

    public ItemLookupDiscardAlt(List list) {
        this.$underlyingList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        this.$underlyingList.get(num.intValue());
        return null;
    }
}
