/*
 * Turns an index into a value by taking the captured list's element at that position and returning
 * $transform's result for it; bad indexes throw from List.get.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListItemMapper implements Function1<Integer, Object> {
    public final androidx.compose.material.o $transform;
    public final List $underlyingList;

    public IndexedListItemMapper(androidx.compose.material.o transform, List list) {
        this.$transform = transform;
        this.$underlyingList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        return this.$transform.invoke(this.$underlyingList.get(num.intValue()));
    }
}
