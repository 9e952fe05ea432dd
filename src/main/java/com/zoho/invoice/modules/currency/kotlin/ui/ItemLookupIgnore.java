/*
 * Reads the element at the given position from the captured list without using it and always
 * returns null; an invalid index throws from List.get.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemLookupIgnore implements Function1<Integer, Object> {
    public final List $underlyingList;

    public ItemLookupIgnore(List list) {
        this.$underlyingList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        this.$underlyingList.get(num.intValue());
        return null;
    }
}
