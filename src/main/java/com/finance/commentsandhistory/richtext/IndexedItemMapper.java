/*
 * Turns a list index into a value by fetching that element of the captured ArrayList and passing
 * it to the ItemFieldSelector; for list [a, b], index 1 yields the selector's result for b, and
 * index 2 throws.
 */
package com.finance.commentsandhistory.richtext;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final ItemFieldSelector $mapper;
    public final ArrayList $this_indexedItems;

    public IndexedItemMapper(ItemFieldSelector itemFieldSelector, ArrayList arrayList) {
        this.$mapper = itemFieldSelector;
        this.$this_indexedItems = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        ArrayList arrayList = this.$this_indexedItems;
        Object obj2 = arrayList.get(i);
        return this.$mapper.invoke(obj2);
    }
}
