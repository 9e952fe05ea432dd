/*
 * Function that takes an index, reads the element at that position in the captured list, discards
 * it and returns null; an index outside the list makes get throw.
 */
package com.zoho.invoice.modules.transactions.common.details;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda implements Function1 {
    public final List $items;

    public ListIndexLambda(List list) {
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.$items.get(intValue);
        return null;
    }
}
