/*
 * Looks up the element at a given index in the captured list but discards it and always returns
 * null; an out-of-range index makes List.get throw.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemLookupDiscard implements Function1<Integer, Object> {
    public final List $underlyingList;

    public ItemLookupDiscard(List list) {
        this.$underlyingList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        this.$underlyingList.get(num.intValue());
        return null;
    }
}
