/*
 * Adapts an index-based lookup: given a position, it takes that element of the captured list and
 * returns what $transform produces for it.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1<Integer, Object> {
    public final androidx.savedstate.serialization.ExchangeRateRowKey $transform;
    public final List $underlyingList;

    public IndexedItemMapper(androidx.savedstate.serialization.ExchangeRateRowKey transform, List list) {
        this.$transform = transform;
        this.$underlyingList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        // An out-of-range index throws from List.get before the transform is reached.
        return this.$transform.invoke(this.$underlyingList.get(num.intValue()));
    }
}
