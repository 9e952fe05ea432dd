/*
 * Maps a list position to a value: it fetches the captured list's element at that index and passes
 * it to $transform, returning the result.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemTransformer implements Function1<Integer, Object> {
    public final androidx.compose.material.p $transform;
    public final List $underlyingList;

    public IndexedItemTransformer(androidx.compose.material.p transform, List list) {
        this.$transform = transform;
        this.$underlyingList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        return this.$transform.invoke(this.$underlyingList.get(num.intValue()));
    }
}
